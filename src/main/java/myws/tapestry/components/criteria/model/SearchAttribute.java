/*
 * Base enum type for search attributes; getBundle returns null unless a subclass overrides it.
 */
package myws.tapestry.components.criteria.model;

import java.util.ResourceBundle;

public abstract class SearchAttribute extends ListOptionEnum
{

    public SearchAttribute(String name)
    {
       super(name);
    }
    protected ResourceBundle getBundle()
    {
       return null;
    }
}
