/*
 * Defines a fixed set of search operator constants, each created once from a name key, and exposes
 * one resource bundle looked up by this class's fully qualified name.
 */
package myws.tapestry.components.criteria.model;

import java.util.ResourceBundle;

/**
 * Simple enumeration of search operators.
 */
public class SearchOperator extends ListOptionEnum {
	
    /**
     * Operators are created only here, in subclasses or in this package, because the constructor
     * is protected.
     */
    public static final SearchOperator EQUAL = 
        new SearchOperator("equal");
    
    public static final SearchOperator LESSER = 
        new SearchOperator("lesser");
    
    public static final SearchOperator GREATER = 
        new SearchOperator("greater");
    
    public static final SearchOperator BETWEEN = 
        new SearchOperator("between");
    
    public static final SearchOperator IS = 
        new SearchOperator("is");
    
    public static final SearchOperator LIKE = 
        new SearchOperator("like");
    
    public static final SearchOperator OUTER_JOIN = 
        new SearchOperator("outerJoin");
    
    public static final SearchOperator OUTER_IS = 
        new SearchOperator("outerIs");
    
    /**
     * If no bundle matches the class name, getBundle throws MissingResourceException and class
     * initialization fails.
     */
    private static final ResourceBundle _props = ResourceBundle.getBundle(SearchOperator.class.getName());
    
    protected SearchOperator(String name) {
        super(name);
    }

    /**
     * Every operator instance returns the same shared bundle.
     */
    protected ResourceBundle getBundle() {
        return _props;
    }

}
