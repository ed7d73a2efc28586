package myws.tapestry.components.criteria.model;

/**
 * Group of data parts related to one operator. 
 */
public class SearchOperatorPart {
    
    /**
     * Search operator.
     */
    private SearchOperator _operator;
    
    /**
     * Datapart(s) related to the operator.
     */
    private SearchDataPart[] _dataParts;
    
    public SearchOperatorPart(SearchOperator operator, SearchDataPart [] dataParts) {
        
        _operator = operator;

        // Keeps the caller's array itself, not a copy, and accepts null unchecked.
        _dataParts = dataParts;
 
    }

    /**
     * Returns operator
     */
    public SearchOperator getOperator() {
        return _operator;
    }

	/**
     * Returns the dataParts
     * */
    public SearchDataPart[] getDataParts() {
        // Returns the stored array, so edits by any holder are shared.
        return _dataParts;
    }
    
    
}
