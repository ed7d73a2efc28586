/*
 * Data part of literal type holding fixed text, such as the AND between the two values of a
 * between operator.
 */
package myws.tapestry.components.criteria.model;

public class SearchDataLiteralPart extends SearchDataPart
{
  private String _dataLiteral;
  
    public SearchDataLiteralPart(String literal)
    {
       super(SearchDataType.LITERAL);
       _dataLiteral = literal;
    }
    public String getDataLiteral(){ return _dataLiteral;}

}
