/*
 * Describes a search form as nested, index-addressed lists: attributes indexed by attrIdx, the
 * operators of each attribute indexed by oprIdx, the data fields of each operator indexed by
 * fldIdx, and, for list fields, options indexed by datIdx. Each field is queried for its kind
 * (list, text, date or literal) and for the text placed before and after its value.
 */
package myws.tapestry.components.criteria;

public interface CriteriaModel 
{

  /**
   * The length of each returned array gives the count for the next index level.
   */
  public Object[] getSearchAttributes();
  public String getSearchAttributeLabel(int idx);
  public String getSearchAttributeValue(int idx);
  public String getSearchAttributeValuePrefix(int idx);
  public Object[] getOperators(int idx);
  public String getOperatorLabel(int attrIdx, int oprIdx);
  public String getOperatorValue(int attrIdx, int oprIdx);
  
  public Object[] getSearchDataTypes(int attrIdx, int oprIdx);
  public boolean isListDataType(int attrIdx, int oprIdx, int fldIdx);
  /**
   * The array's length is the number of options that datIdx can address.
   */
  public Object[] getListData(int attrIdx, int oprIdx, int fldIdx);
  public String getListDataLabel(int attrIdx, int oprIdx, int fldIdx, int datIdx);
  public String getListDataValue(int attrIdx, int oprIdx, int fldIdx, int datIdx);
  
  public boolean isTextDataType(int attrIdx, int oprIdx, int fldIdx);

  public boolean isDateDataType(int attrIdx, int oprIdx, int fldIdx);
  public String getSearchDataPrefix(int attrIdx, int oprIdx, int fldIdx);
  public String getSearchDataSuffix(int attrIdx, int oprIdx, int fldIdx);
  
  public boolean isLiteralDataType(int attrIdx, int oprIdx, int fldIdx);
  public String getLiteralData(int attrIdx, int oprIdx, int fldIdx);
  
  public String getSubmitTag(int attrIdx, int oprIdx, int fldIdx);
  public String getSearchDataStyleClass(int attrIdx, int oprIdx, int fldIdx);

}
