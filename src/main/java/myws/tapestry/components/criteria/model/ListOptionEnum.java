/*
 * Gives enum constants a label and a value looked up in a resource bundle supplied by the
 * subclass, with fallbacks when a key is missing. The label key is the constant's name, and the
 * value key is the name followed by ".value".
 */
package myws.tapestry.components.criteria.model;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class ListOptionEnum extends org.apache.commons.lang.enums.Enum
{
   
  protected ListOptionEnum (String name) 
  {
    super(name);
    
  }
  protected abstract ResourceBundle getBundle();
  
   /**
    * A key that is missing from the bundle yields null rather than an exception.
    */
   private String getPropertyValue(String key)
  {
         String val;
         try
         {
          val = getBundle().getString(key);
         
         }
         catch (MissingResourceException e){val = null;}
        return val;
  }
  public String getLabel()
  {
    // With no bundle entry, the name itself is the label.
    String label = getPropertyValue(getName());
    label = label == null ? getName() : label;
    return label;
    
  }
  public String getValue()
  {
    // Falls back to the label, so a constant named "Equal" with neither key in its bundle gives
    // "Equal" for both label and value.
    String val = 
      getPropertyValue(getName() + ".value");
    val = val == null ? getLabel() : val;
    return val;
  
  }
  

}
