/*
 * Defines the six searchable columns of an employee search and the operators each offers, packed
 * into the array that NestedCriteriaModel reads by index. Labels and column text come from a
 * resource bundle named after this class. The two selection models passed in fill the department
 * and grade drop-downs. The number, text, like and date operator parts come from OracleCriteria.
 */
package test.uimodel;

import java.util.ResourceBundle;

import myws.tapestry.components.criteria.model.NestedCriteriaModel;
import myws.tapestry.components.criteria.model.OracleCriteria;
import myws.tapestry.components.criteria.model.SearchAttribute;
import myws.tapestry.components.criteria.model.SearchAttributePart;
import myws.tapestry.components.criteria.model.SearchDataListPart;
import myws.tapestry.components.criteria.model.SearchDataPart;
import myws.tapestry.components.criteria.model.SearchOperator;
import myws.tapestry.components.criteria.model.SearchOperatorPart;

import org.apache.tapestry.form.IPropertySelectionModel;

/**
 * Sample criteria model over an employee table: two list attributes built
 * from the given selection models (the second one submits the form with the
 * tag "gradeChanged" when changed), and number, text and date attributes
 * built from OracleCriteria's operator parts.
 */
public class SampleSearchCriteriaModel extends NestedCriteriaModel implements OracleCriteria
{
  /**
   * This tag is posted with the form when the grade list changes, and getSubmitTag returns it for
   * that field.
   */
  public static final String GRADE_TAG = "gradeChanged";

  public static class Attribute extends SearchAttribute
  {
    public static final Attribute DEPT = new Attribute("dept");
    public static final Attribute SALARY = new Attribute("salary");
    public static final Attribute GRADE = new Attribute("grade");
    public static final Attribute NAME = new Attribute("name");
    public static final Attribute JOB = new Attribute("job");
    public static final Attribute HIRED = new Attribute("hired");

    /**
     * One bundle is shared by all attributes and loaded when the class initialises. If no bundle
     * has this class's name, that load fails and no attribute can be created.
     */
    private static final ResourceBundle _props =
      ResourceBundle.getBundle(SampleSearchCriteriaModel.class.getName());

    protected Attribute(String name)
    {
      super(name);
    }

    protected ResourceBundle getBundle()
    {
      return _props;
    }
  }

  public SampleSearchCriteriaModel(IPropertySelectionModel deptModel,
    IPropertySelectionModel gradeModel)
  {
    // Each list attribute gets a single EQUAL operator whose only data part is the drop-down. The
    // grade part wraps its value in single quotes and carries GRADE_TAG, so picking a grade
    // submits the form; the department part has no tag and does not.
    SearchOperatorPart deptEqOpr = new SearchOperatorPart(SearchOperator.EQUAL,
      new SearchDataPart[] { new SearchDataListPart(deptModel) });
    SearchOperatorPart gradeEqOpr = new SearchOperatorPart(SearchOperator.EQUAL,
      new SearchDataPart[] { new SearchDataListPart(gradeModel, "'", "'", GRADE_TAG) });

    // Array order is index order: DEPT 0, SALARY 1, GRADE 2, NAME 3, JOB 4, HIRED 5, and operator
    // order gives operator indexes. Reordering therefore changes saved states and page indexes.
    // GRADE's "t." prefix yields "t.GRADE = '2'".
    setCriteriaModel(new SearchAttributePart[] {
      new SearchAttributePart(Attribute.DEPT,
        new SearchOperatorPart[] { deptEqOpr }),
      new SearchAttributePart(Attribute.SALARY,
        new SearchOperatorPart[] { numEqOpr, numLesserOpr, numGreaterOpr,
          numBtwnOpr, numOuterJoinOpr }),
      new SearchAttributePart(Attribute.GRADE, "t.",
        new SearchOperatorPart[] { gradeEqOpr }),
      new SearchAttributePart(Attribute.NAME,
        new SearchOperatorPart[] { strEqOpr, likeOpr }),
      new SearchAttributePart(Attribute.JOB,
        new SearchOperatorPart[] { likeOpr, strEqOpr }),
      new SearchAttributePart(Attribute.HIRED,
        new SearchOperatorPart[] { dateBtwnOpr, dateEqOpr, dateLesserOpr,
          dateGreaterOpr })
    });
  }
}
