/*
 * Accepts a criteria state string and the CriteriaModel used to interpret it.
 */
package myws.tapestry.components.criteria;

public interface CriteriaLexicon 
{
  public void setState(String state);
  public void setModel(CriteriaModel model);
}
