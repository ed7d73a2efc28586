/*
 * Implements CriteriaModel over an array of SearchAttributePart set through setCriteriaModel.
 * Every lookup walks attribute, then operator part, then data part by plain array indexing, so an
 * index out of range throws ArrayIndexOutOfBoundsException, and any lookup made before
 * setCriteriaModel throws NullPointerException. Type-specific getters cast the data part, so
 * callers check isListDataType or isLiteralDataType first. List option labels and values come from
 * the part's IPropertySelectionModel.
 */
package myws.tapestry.components.criteria.model;

import myws.tapestry.components.criteria.CriteriaModel;

import org.apache.tapestry.form.IPropertySelectionModel;

public class NestedCriteriaModel implements CriteriaModel
{

  private SearchAttributePart[] _model;
    public void setCriteriaModel(SearchAttributePart[] model)
    {
       _model = model;
    }
    
    /**
     * The configured array is returned as is; its entries are SearchAttributePart objects.
     */
    public Object[] getSearchAttributes()
    {
       return _model;
    }
    
    private SearchAttribute getSearchAttribute(int idx)
    {
      return _model[idx].getAttribute();
    }
    
    public String getSearchAttributeLabel(int idx)
    {
      return getSearchAttribute(idx).getLabel();
    }

    public String getSearchAttributeValue(int idx)
    {
     return getSearchAttribute(idx).getValue();
    }

    /**
     * Returns the prefix set on the attribute part, which is "" when none was given.
     */
    public String getSearchAttributeValuePrefix(int idx)
    {
       return _model[idx].getAttributePrefix();
    }

    private SearchOperatorPart[] getOperatorParts(int idx)
    {
      return _model[idx].getOperatorParts();
    
    }
    /**
     * The entries are SearchOperatorPart objects, and their order sets the meaning of oprIdx.
     */
    public Object[] getOperators(int idx)
    {
      return getOperatorParts(idx);
    }

    private SearchOperator getOperator(int attrIdx, int oprIdx)
    {
       SearchOperatorPart entry = getOperatorParts(attrIdx)[oprIdx];
       return entry.getOperator();
    }
    public String getOperatorLabel(int attrIdx, int oprIdx)
    {
      return getOperator(attrIdx, oprIdx).getLabel();
    }

    public String getOperatorValue(int attrIdx, int oprIdx)
    {
      return getOperator(attrIdx, oprIdx).getValue();
    
    }

    private SearchDataPart[] getDataParts(int attrIdx, int oprIdx)
    {
        return getOperatorParts(attrIdx)[oprIdx].getDataParts();
    }

    /**
     * The entries are SearchDataPart objects, one per value field of the chosen operator.
     */
    public Object[] getSearchDataTypes(int attrIdx, int oprIdx)
    {
        return getDataParts(attrIdx, oprIdx);
    }
    
    private SearchDataType getDataType(int attrIdx, int oprIdx, int fldIdx)
    {
       SearchDataPart entry = getDataParts(attrIdx, oprIdx)[fldIdx];
              
       return entry.getDataType();
    }

    public boolean isListDataType(int attrIdx, int oprIdx, int fldIdx)
    {
     SearchDataType dataType = getDataType(attrIdx, oprIdx, fldIdx);
     return dataType.equals(SearchDataType.LIST);
    
    }
  
    private IPropertySelectionModel getListDataModel(
      int attrIdx, int oprIdx, int fldIdx)
    {
   
      // The cast throws ClassCastException unless this field is a SearchDataListPart.
      SearchDataListPart listPart = (SearchDataListPart)getDataParts(attrIdx, oprIdx)[fldIdx];
      return listPart.getDataModel();
    }
    
    // Only the length matters: one empty slot per list option.
    public Object[] getListData(int attrIdx, int oprIdx, int fldIdx)
    {
     
      IPropertySelectionModel model = 
        getListDataModel(attrIdx, oprIdx, fldIdx);
      return new Object[model.getOptionCount()];
    }
    
    public String getListDataLabel(int attrIdx, int oprIdx, 
      int fldIdx, int datIdx)
    {
        IPropertySelectionModel dataModel = 
          getListDataModel(attrIdx, oprIdx, fldIdx);
        // datIdx is passed straight to the list model, so its range is 0 up to getOptionCount()
        // minus one.
        return dataModel.getLabel(datIdx);
    }
    
    public String getListDataValue(int attrIdx, int oprIdx, 
      int fldIdx, int datIdx)
    {
         IPropertySelectionModel dataModel = 
          getListDataModel(attrIdx, oprIdx, fldIdx);
        return dataModel.getValue(datIdx);
    }

    public boolean isTextDataType(int attrIdx, int oprIdx, int fldIdx)
    {
     SearchDataType dataType = getDataType(
       attrIdx, oprIdx, fldIdx);
     return dataType.equals(SearchDataType.TEXT);
    }

    public boolean isDateDataType(int attrIdx, int oprIdx, int fldIdx)
    {
       SearchDataType dataType = getDataType(
       attrIdx, oprIdx, fldIdx);
     return dataType.equals(SearchDataType.DATE);
      
    }
    
    public String getSearchDataPrefix(int attrIdx, int oprIdx, int fldIdx)
    {
       SearchDataPart entry = getDataParts(attrIdx, oprIdx)[fldIdx];
    
        return entry.getDataPrefix();
    }
    
    public String getSearchDataSuffix(int attrIdx, int oprIdx, int fldIdx)
    {
          SearchDataPart entry = getDataParts(attrIdx, oprIdx)[fldIdx];
    
        return entry.getDataSuffix();
    }

    public boolean isLiteralDataType(int attrIdx, int oprIdx, int fldIdx)
    {
     SearchDataType dataType = getDataType(
       attrIdx, oprIdx, fldIdx);
     return dataType.equals(SearchDataType.LITERAL);
    }
    
    public String getLiteralData(int attrIdx, int oprIdx, int fldIdx)
    {
      // This cast is valid only for literal fields, which are SearchDataLiteralPart instances.
      SearchDataLiteralPart literalPart = 
        (SearchDataLiteralPart)getDataParts(attrIdx, oprIdx)[fldIdx];
      return literalPart.getDataLiteral();
    }
    
    public String getSearchDataStyleClass(int attrIdx, int oprIdx, 
      int fldIdx)
    {
       // No style class is given for any field.
       return null;
    }
  public String getSubmitTag(int attrIdx, int oprIdx, int fldIdx)
    {
     SearchDataPart entry = getDataParts(attrIdx, oprIdx)[fldIdx];
      return entry.getSubmitTag();
    
    }
    
    /**
     * Not declared by CriteriaModel; it reports whether the field was given a submit tag.
     */
    public boolean isSubmitOnChange(int attrIdx, int oprIdx, 
      int fldIdx)
    {
       SearchDataPart entry = getDataParts(attrIdx, oprIdx)[fldIdx];
      return entry.isSubmitOnChange();
    }
}
