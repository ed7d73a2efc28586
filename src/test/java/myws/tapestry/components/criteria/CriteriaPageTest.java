/*
 * Starts an embedded Jetty server on a port it picks itself, serving the example web app. HtmlUnit
 * then drives the Home page: it picks attributes and operators by index, fills fields and clicks
 * buttons. The tests check the generated SQL, the readable display and the submit tag. Each test
 * gets a fresh server and client in start, and both are closed in stop. JavaScript alerts are
 * gathered into _alerts so a test can count them.
 */
package myws.tapestry.components.criteria;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.htmlunit.CollectingAlertHandler;
import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextInput;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Serves the example web app and drives its Home page as a browser does. */
public class CriteriaPageTest
{
  private Server _server;
  private WebClient _client;
  /**
   * CollectingAlertHandler fills this list. The first test expects exactly one alert after
   * clicking ")" with no "(" open.
   */
  private List _alerts = new ArrayList();

  @Before
  public void start() throws Exception
  {
    _server = new Server();
    ServerConnector connector = new ServerConnector(_server);
    connector.setHost("127.0.0.1");
    _server.addConnector(connector);
    // Serves the "example" directory as the web app at the root context.
    _server.setHandler(new WebAppContext("example", "/"));
    _server.start();
    _client = new WebClient();
    _client.setAlertHandler(new CollectingAlertHandler(_alerts));
  }

  @After
  public void stop() throws Exception
  {
    _client.close();
    _server.stop();
  }

  private HtmlPage home() throws Exception
  {
    // No port was set on the connector, so the real one is read back from it after start.
    return _client.getPage("http://127.0.0.1:"
      + ((ServerConnector)_server.getConnectors()[0]).getLocalPort() + "/app");
  }

  private static HtmlPage click(HtmlPage page, String button) throws Exception
  {
    // The first input whose value equals the button text is clicked, so button labels must be
    // unique on the page.
    return ((HtmlElement)page.querySelector("input[value='" + button + "']")).click();
  }

  /** Picks an attribute and its operator; returns that operator's data fields. */
  private static DomElement[] pick(HtmlPage page, int attr, int opr)
  {
    ((HtmlSelect)page.querySelector(".criteriaAttr")).setSelectedAttribute("" + attr, true);
    // The operator block is chosen by the attribute index and the field group by the operator
    // index. The page must therefore render one block per attribute and one field group per
    // operator, in model order.
    DomElement block = (DomElement)page.querySelectorAll(".criteriaOprs").get(attr);
    ((HtmlSelect)block.querySelector("select")).setSelectedAttribute("" + opr, true);
    List fields = new ArrayList();
    for (DomElement f : ((DomElement)block.querySelectorAll(".criteriaFields").get(opr)).getChildElements())
      fields.add(f);
    return (DomElement[])fields.toArray(new DomElement[0]);
  }

  private static String text(HtmlPage page, String selector)
  {
    return ((DomElement)page.querySelector(selector)).getTextContent();
  }

  @Test
  public void builtCriteriaReachTheLexiconAndSurviveTheSubmit() throws Exception
  {
    HtmlPage page = home();
    ((HtmlSelect)pick(page, 0, 0)[0]).setSelectedAttribute("1", true);
    page = click(page, "Add condition");
    page = click(page, ")");
    assertEquals(1, _alerts.size());
    page = click(page, "AND");
    page = click(page, "(");
    ((HtmlTextInput)pick(page, 4, 0)[0]).type("dev :ops ,1 ;2 #3 a\\b");
    page = click(page, "Add condition");
    page = click(page, "OR");
    DomElement[] dates = pick(page, 5, 0);
    ((HtmlTextInput)dates[0]).type("01/06/2004 14:48");
    ((HtmlTextInput)dates[2]).type("01/29/2004 14:48");
    page = click(page, "Add condition");
    page = click(page, ")");
    page = click(page, "Search");

    // "(" and ")" tokens carry their own spaces, hence the double space after AND and the space
    // before ")".
    String sql = "DEPT_NO = 1 AND  ( JOB LIKE '%dev :ops ,1 ;2 #3 a\\b%' OR "
      + "HIREDATE BETWEEN '01/06/2004 14:48' AND '01/29/2004 14:48' ) ";
    assertEquals(sql, text(page, "#sql"));
    assertEquals("Department equal to Research AND ( Job like dev :ops ,1 ;2 #3 a\\b OR "
      + "Hire date between 01/06/2004 14:48 AND 01/29/2004 14:48 )", text(page, ".criteriaDisplay"));

    page = click(page, "AND");
    ((HtmlTextInput)pick(page, 1, 4)[0]).type("5");
    page = click(page, "Add condition");
    page = click(page, "Search");
    assertEquals(sql + " AND SAL (+) = 5", text(page, "#sql"));

    // Clear empties the criteria, so the next Search yields empty SQL.
    page = click(page, "Clear");
    page = click(page, "Search");
    assertEquals("", text(page, "#sql"));
  }

  @Test
  public void listWithSubmitTagSubmitsTheTag() throws Exception
  {
    HtmlPage page = home();
    assertEquals(0, page.querySelectorAll("#tag").size());
    // Choosing a grade submits the form at once and returns a new page showing the tag. A later
    // plain Search shows an empty tag.
    page = ((HtmlSelect)pick(page, 2, 0)[0]).setSelectedAttribute("2", true);
    assertEquals("gradeChanged", text(page, "#tag"));
    page = click(page, "Search");
    assertEquals("", text(page, "#tag"));
  }
}
