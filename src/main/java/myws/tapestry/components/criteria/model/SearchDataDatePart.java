/*
 * Data part of date type, optionally with text placed before and after the entered date.
 */
package myws.tapestry.components.criteria.model;

public class SearchDataDatePart extends SearchDataPart
{
   public SearchDataDatePart()
    {
       super(SearchDataType.DATE);
    }
    public SearchDataDatePart(String prefix, String suffix)
    {
       super(SearchDataType.DATE, prefix, suffix);
    }

}
