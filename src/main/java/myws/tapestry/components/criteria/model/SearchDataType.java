/*
 * Defines four data kinds: list, text, date and literal. NestedCriteriaModel compares a part's
 * type against these constants with equals to answer its type queries, and NestedCriteriaLexicon
 * uses the LIST constant to decide how to render a value.
 */
package myws.tapestry.components.criteria.model;

public class SearchDataType extends org.apache.commons.lang.enums.Enum
{
    public static final SearchDataType LIST =
    new SearchDataType("List");
  public static final SearchDataType TEXT =
    new SearchDataType("Text");
  public static final SearchDataType DATE =
    new SearchDataType("Date");
  public static final SearchDataType LITERAL =
    new SearchDataType("Literal");

  protected SearchDataType(String name)
  {
      super(name);
  }


}
