/*
 * Data part of text type, optionally with text placed before and after the entered value.
 */
package myws.tapestry.components.criteria.model;

public class SearchDataTextPart extends SearchDataPart
{
  public SearchDataTextPart()
    {
       super(SearchDataType.TEXT);
    }
    public SearchDataTextPart(String prefix, String suffix)
    {
       super(SearchDataType.TEXT, prefix, suffix);
    }

}
