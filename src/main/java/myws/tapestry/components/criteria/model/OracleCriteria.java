/*
 * Defines reusable data parts and operator parts shared as static constants. Text fields are
 * either bare (numbers), wrapped in single quotes (strings), or wrapped in '% and %' (LIKE
 * patterns). Dates are also quoted. Between operators take three data parts: a value, a literal
 * AND and a second value. Through NestedCriteriaLexicon, strEqOpr with data abc renders as the
 * attribute value, a space, the EQUAL value, a space and 'abc'.
 */
package myws.tapestry.components.criteria.model;

public interface OracleCriteria
{
    /**
     * No prefix or suffix is used, so the number is written as entered.
     */
    public static SearchDataPart numFld =
      new SearchDataTextPart();
     
      
    public static SearchDataPart strFld = 
      new SearchDataTextPart("'", "'");
     
    
    /**
     * The entered text x becomes '%x%'.
     */
    public static SearchDataPart likeFld = 
      new SearchDataTextPart("'%","%'");

   public static SearchDataPart andLiteral = 
       new SearchDataLiteralPart("AND");
     
     
        
   public static SearchDataPart dateFld = 
      new SearchDataDatePart("'","'");
   public static SearchDataPart[] numFldParts =
         new SearchDataPart[] {
       numFld
      };
    
   public static SearchDataPart[] strFldParts =
        new SearchDataPart[] {
        strFld
         };
            
    public static SearchDataPart[] likeFldParts =  
       new SearchDataPart[]{ 
      likeFld
       };
    
     public static SearchDataPart[] dateFldParts =
      new SearchDataPart[]{
      dateFld
     };
    
    /**
     * The same dateFld instance fills both value positions, so both dates get identical quoting.
     */
    public static SearchDataPart[] dateBtwnFldParts =
      new SearchDataPart[]{
      dateFld,
       andLiteral,
      dateFld
     };
      
  /**
   * The middle literal part still takes its rendered text from the state data in
   * NestedCriteriaLexicon, not from its stored literal.
   */
  public static SearchDataPart[] numBtwnFldParts =
      new SearchDataPart[]{
      numFld,
      andLiteral,
      numFld
     };
         
   public static SearchOperatorPart numEqOpr = new 
       SearchOperatorPart(SearchOperator.EQUAL, 
      numFldParts);
   
   public static SearchOperatorPart strEqOpr = new 
       SearchOperatorPart(SearchOperator.EQUAL,
      strFldParts);
      
   public static SearchOperatorPart dateEqOpr = new 
       SearchOperatorPart(SearchOperator.EQUAL, 
      dateFldParts);
     
      
    /**
     * Uses the single bare numeric field, like the other numeric comparisons.
     */
    public static SearchOperatorPart numOuterJoinOpr = new 
  SearchOperatorPart(SearchOperator.OUTER_JOIN, numFldParts);
   
   public static SearchOperatorPart numLesserOpr = new 
  SearchOperatorPart(SearchOperator.LESSER,numFldParts);
  
   public static SearchOperatorPart numGreaterOpr = new 
  SearchOperatorPart(SearchOperator.GREATER, numFldParts);
  
  public static SearchOperatorPart dateBtwnOpr = new 
  SearchOperatorPart(SearchOperator.BETWEEN, dateBtwnFldParts);
     
  
  public static SearchOperatorPart dateLesserOpr = new 
    SearchOperatorPart(SearchOperator.LESSER, dateFldParts);
     public static SearchOperatorPart dateGreaterOpr = new 
    SearchOperatorPart(SearchOperator.GREATER, dateFldParts);
     public static SearchOperatorPart numBtwnOpr = new 
    SearchOperatorPart(SearchOperator.BETWEEN, numBtwnFldParts);
     
      public static SearchOperatorPart likeOpr = new 
       SearchOperatorPart(SearchOperator.LIKE,
      likeFldParts);  

}
