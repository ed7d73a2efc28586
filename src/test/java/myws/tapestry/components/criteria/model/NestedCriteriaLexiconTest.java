/*
 * Checks NestedCriteriaLexicon on its own. First it captures the SQL and parts that main prints to
 * System.out. Then it checks toString on states loaded by setState against the sample model. In
 * the states, ":", "," and ";" separate values, and a backslash escapes them.
 */
package myws.tapestry.components.criteria.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.tapestry.form.StringPropertySelectionModel;
import org.junit.Test;

import test.uimodel.SampleSearchCriteriaModel;

public class NestedCriteriaLexiconTest
{
  private static final String DEMO_SQL = "DEPT_NO = 0 AND t.GRADE = '2' AND  ( JOB LIKE '%dfgdf%' OR "
    + "HIREDATE BETWEEN '01/06/2004 14:48' AND '01/29/2004 14:48' ) ";

  @Test
  public void demoPrintsStateSqlAndParts() throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // System.out is swapped for a buffer and restored in finally, so later tests keep the console
    // even if main throws.
    System.setOut(new PrintStream(buffer, true, "UTF-8"));
    try
    {
      NestedCriteriaLexicon.main(new String[0]);
    }
    finally
    {
      System.setOut(out);
    }
    // The demo must print exactly three lines: the state, the SQL and the list of parts.
    String[] lines = buffer.toString("UTF-8").split("\r?\n");
    assertEquals(3, lines.length);
    assertTrue(lines[0].startsWith("testCriteria2Cond1 :0 ,0 ,0 ;"));
    assertEquals(DEMO_SQL, lines[1]);
    assertEquals("[DEPT_NO = 0,  AND , t.GRADE = '2',  AND ,  ( , JOB LIKE '%dfgdf%',  OR , "
      + "HIREDATE BETWEEN '01/06/2004 14:48' AND '01/29/2004 14:48',  ) ]", lines[2]);
  }

  @Test
  public void writesOperatorValuesAndUnescapesText()
  {
    String[] options = new String[] {"A", "B"};
    NestedCriteriaLexicon lexicon = new NestedCriteriaLexicon();
    lexicon.setModel(new SampleSearchCriteriaModel(
      new StringPropertySelectionModel(options), new StringPropertySelectionModel(options)));
    // Backslash escapes let "\", ",", ";", "#" and ":" sit inside a text value, and toString
    // removes them, giving a\b,c;d#e:f. The first entry, attribute 1, operator 4 and data 5,
    // becomes "SAL (+) = 5".
    lexicon.setState("cCond1 :1 ,4 ,5 ;or : OR  ;cCond2 :1 ,3 ,1 , AND  ,9 ;and : AND  ;"
      + "cCond3 :3 ,1 ,a\\\\b\\,c\\;d\\#e\\:f ;and : AND  ;cCond4 :5 ,3 ,01/02/2004 ; #4 #0 #0");
    assertEquals("SAL (+) = 5 OR SAL BETWEEN 1 AND 9 AND ENAME LIKE '%a\\b,c;d#e:f%' AND "
      + "HIREDATE > '01/02/2004'", lexicon.toString());

    // The department value is written bare, without quotes.
    lexicon.setState("cCond1 :0 ,0 ,1 ; #1");
    assertEquals("DEPT_NO = 1", lexicon.toString());
  }
}
