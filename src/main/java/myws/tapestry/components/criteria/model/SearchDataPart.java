/*
 * Describes one value field of an operator: its data type, the text put before and after its
 * value, and an optional submit tag. The prefix and suffix default to "". submitOnChange is true
 * exactly when a non-null submit tag was passed, and the constructors without a tag leave it false
 * with a null tag. No setters exist, so every field is fixed at construction.
 */
package myws.tapestry.components.criteria.model;

public abstract class SearchDataPart
{
  private SearchDataType _dataType;
  private String _dataPrefix = "";
  private String _dataSuffix = "";
  private boolean _submitOnChange;
  private String _submitTag;
   protected SearchDataPart(SearchDataType dataType)
   {
    _dataType = dataType;
   }
   
   protected SearchDataPart(SearchDataType dataType, String submitTag)
   {
     _dataType = dataType;
     _submitTag = submitTag;
     // Passing a null tag here gives the same result as the type-only constructor.
     _submitOnChange = submitTag != null;
   }
   
    protected SearchDataPart(SearchDataType dataType, String prefix,
    String suffix)
   {
    _dataType = dataType;
    _dataPrefix = prefix;
    _dataSuffix = suffix;
   }
    protected SearchDataPart(SearchDataType dataType, String prefix,
    String suffix, String submitTag)
   {
    _dataType = dataType;
    _dataPrefix = prefix;
    _dataSuffix = suffix;
    _submitTag = submitTag;
    _submitOnChange = submitTag != null;
   }
    
  /**
   * Callers compare this with SearchDataType constants using equals to pick list, text, date or
   * literal handling.
   */
  public SearchDataType getDataType(){ return _dataType;}
  
  public String getDataPrefix(){ return _dataPrefix;}
  
  public String getDataSuffix(){ return _dataSuffix;}
  
  public boolean isSubmitOnChange()
  {
    return _submitOnChange;
  }
  
  public String getSubmitTag(){ return _submitTag;}
}
