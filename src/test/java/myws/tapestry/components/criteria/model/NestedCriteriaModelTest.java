/*
 * Tests NestedCriteriaModel's index-based queries against the sample model. These cover attribute
 * labels, column values and prefixes, operators, data-field types, list entries and submit tags,
 * addressed by attribute, operator, field and entry index. A local SearchAttribute subclass with
 * an in-memory bundle checks how label and value are looked up when keys are missing.
 */
package myws.tapestry.components.criteria.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.apache.tapestry.form.StringPropertySelectionModel;
import org.junit.Test;

import test.uimodel.SampleSearchCriteriaModel;

public class NestedCriteriaModelTest
{
  /**
   * The grade list holds A, B and C, so its list values are their positions as strings; entry 1 is
   * "B" with value "1".
   */
  private NestedCriteriaModel _model = new SampleSearchCriteriaModel(
    new StringPropertySelectionModel(new String[] {"10", "20"}),
    new StringPropertySelectionModel(new String[] {"A", "B", "C"}));

  @Test
  public void answersAttributesAndOperators()
  {
    assertEquals(6, _model.getSearchAttributes().length);
    assertEquals("Hire date", _model.getSearchAttributeLabel(5));
    assertEquals("HIREDATE", _model.getSearchAttributeValue(5));
    assertEquals("", _model.getSearchAttributeValuePrefix(0));
    assertEquals("t.", _model.getSearchAttributeValuePrefix(2));
    assertEquals(5, _model.getOperators(1).length);
    assertEquals("less than", _model.getOperatorLabel(1, 1));
    assertEquals("(+) =", _model.getOperatorValue(1, 4));
  }

  @Test
  public void answersDataFieldsByType()
  {
    // Hire date's between operator has three fields: a date, the literal AND and a second date.
    assertEquals(3, _model.getSearchDataTypes(5, 0).length);
    assertTrue(_model.isDateDataType(5, 0, 0));
    assertFalse(_model.isTextDataType(5, 0, 0));
    assertTrue(_model.isLiteralDataType(5, 0, 1));
    assertEquals("AND", _model.getLiteralData(5, 0, 1));
    assertTrue(_model.isTextDataType(4, 0, 0));
    // Job's like operator wraps text as '%...%', as in JOB LIKE '%dfgdf%'.
    assertEquals("'%", _model.getSearchDataPrefix(4, 0, 0));
    assertEquals("%'", _model.getSearchDataSuffix(4, 0, 0));

    assertTrue(_model.isListDataType(2, 0, 0));
    assertFalse(_model.isLiteralDataType(2, 0, 0));
    assertEquals(3, _model.getListData(2, 0, 0).length);
    assertEquals("B", _model.getListDataLabel(2, 0, 0, 1));
    assertEquals("1", _model.getListDataValue(2, 0, 0, 1));
    assertEquals(SampleSearchCriteriaModel.GRADE_TAG, _model.getSubmitTag(2, 0, 0));
    // The department list carries no tag, so it returns null and does not submit on change.
    assertNull(_model.getSubmitTag(0, 0, 0));
    assertTrue(_model.isSubmitOnChange(2, 0, 0));
    assertFalse(_model.isSubmitOnChange(0, 0, 0));
  }

  private static class Column extends SearchAttribute
  {
    static final Column BOTH = new Column("both");
    static final Column LABEL_ONLY = new Column("labelOnly");
    static final Column BARE = new Column("bare");

    /**
     * The name key gives the label and name + ".value" gives the column value; "bare" has neither
     * key.
     */
    private static final ResourceBundle _props = new ListResourceBundle()
    {
      protected Object[][] getContents()
      {
        return new Object[][] {
          {"both", "Both"}, {"both.value", "BOTH_COL"}, {"labelOnly", "Label only"}};
      }
    };

    Column(String name)
    {
      super(name);
    }

    protected ResourceBundle getBundle()
    {
      return _props;
    }
  }

  @Test
  public void optionsFallBackToNameThenLabel()
  {
    // The value falls back to the label when only the label is set. When neither key exists, both
    // fall back to the name.
    assertEquals("Both", Column.BOTH.getLabel());
    assertEquals("BOTH_COL", Column.BOTH.getValue());
    assertEquals("Label only", Column.LABEL_ONLY.getValue());
    assertEquals("bare", Column.BARE.getLabel());
    assertEquals("bare", Column.BARE.getValue());
  }
}
