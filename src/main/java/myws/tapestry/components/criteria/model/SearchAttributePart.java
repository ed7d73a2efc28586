/*
 * Pairs one search attribute with the operator parts allowed for it and an optional prefix. The
 * prefix defaults to "", and NestedCriteriaLexicon writes it directly before the attribute value
 * with no space.
 */
package myws.tapestry.components.criteria.model;

public class SearchAttributePart
{
  private SearchAttribute _attribute;
  private String _attributePrefix = "";
  private SearchOperatorPart[] _operators;
  
  public SearchAttributePart(SearchAttribute attr,
    SearchOperatorPart[] operators)
  {
    _attribute = attr;
    _operators = operators;
  }
  
  public SearchAttributePart(SearchAttribute attr,
    String attrPrefix,
    SearchOperatorPart[] operators)
  {
    // The shared constructor sets attribute and operators, and the prefix then replaces the
    // default "".
    this(attr, operators);
     _attributePrefix = attrPrefix;
  }
  
  public SearchAttribute getAttribute(){ return _attribute;}
  public String getAttributePrefix(){return _attributePrefix;}
  public SearchOperatorPart[] getOperatorParts() { return _operators;}

}
