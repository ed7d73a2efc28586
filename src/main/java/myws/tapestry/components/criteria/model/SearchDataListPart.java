/*
 * Data part of list type backed by an IPropertySelectionModel. The state stores the chosen
 * option's index, and NestedCriteriaLexicon replaces it with the model's value at that index. The
 * constructors that take a submitTag turn submit-on-change on whenever the tag is non-null.
 */
package myws.tapestry.components.criteria.model;

import org.apache.tapestry.form.IPropertySelectionModel;

public class SearchDataListPart extends SearchDataPart
{
  private IPropertySelectionModel _listModel;
    
  /**
   * Without a prefix or suffix, both stay "".
   */
  public SearchDataListPart(IPropertySelectionModel listModel)
    {
       super(SearchDataType.LIST);
       _listModel = listModel;
    }
      
  public SearchDataListPart(IPropertySelectionModel listModel, String submitTag)
  {
    super(SearchDataType.LIST, submitTag);
    _listModel = listModel;
  }
    public SearchDataListPart(
      IPropertySelectionModel listModel, 
      String prefix , String suffix)
    {
       super(SearchDataType.LIST,prefix, suffix);
         _listModel = listModel;
    }
    
    public SearchDataListPart(
      IPropertySelectionModel listModel, 
      String prefix , String suffix, String submitTag)
    {
       super(SearchDataType.LIST,prefix, suffix, submitTag);
         _listModel = listModel;
    }

  public IPropertySelectionModel getDataModel(){ return _listModel;}

}
