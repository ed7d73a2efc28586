/*
 * Turns a serialized criteria state into query text, using a CriteriaModel to resolve the indexes
 * stored in the state. The state is split on " #", " ;", " ," and " :" (each delimiter is a space
 * followed by a character). Each "key : value" entry whose key contains "Cond" becomes a Condition
 * built from an attribute index, an operator index and data values; any other entry keeps its raw
 * value. Parsing is lazy and cached until setState is called again, and toString joins all parts
 * in order.
 */
package myws.tapestry.components.criteria.model;

import java.util.ArrayList;
import java.util.List;

import myws.tapestry.components.criteria.CriteriaLexicon;
import myws.tapestry.components.criteria.CriteriaModel;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Util;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.form.IPropertySelectionModel;
import org.apache.tapestry.form.StringPropertySelectionModel;

import test.uimodel.SampleSearchCriteriaModel;

public class NestedCriteriaLexicon implements CriteriaLexicon
{

   /**
    * Clearing the parsed parts makes the next toString parse the new state; setModel does not
    * clear them.
    */
   public void setState(String state)
   {
     _state = state;
     _criteriaParts = null;
   }
   public void setModel(CriteriaModel model)
   {
     _model = model;
   }
   
   private String _state;
   private CriteriaModel _model;
   private List _criteriaParts;
   
   /**
    * Conditions render through their own toString, and other entries such as " AND " are appended
    * as they are, spaces included.
    */
   public String toString()
   {
      parseState();
      StringBuffer sb = new StringBuffer();
      for(int i = 0; i < _criteriaParts.size(); i++)
      {
        sb.append(_criteriaParts.get(i));
      
      }
      return sb.toString();
  }
  private static final String CONDITION = "Cond";
  
   /**
    * Holds the attribute, operator and data parts of one condition together with the raw data
    * strings from the state, one per data part.
    */
   private static class Condition
   {
     private SearchAttributePart _attrPart;
     private SearchOperatorPart _oprPart;
     private SearchDataPart[] _dataParts;
     private List _data;
     
     private String _condition;
     
     Condition(SearchAttributePart attrPart,
       SearchOperatorPart oprPart,
       SearchDataPart[] dataParts,
       List data)
     {
          _attrPart = attrPart;
          _oprPart = oprPart;
          _dataParts = dataParts;
          _data = data;
 
     }
      /**
       * List parts hold an option index, so the text "2" becomes the list model's value at index
       * 2. Every other part, literal parts included, uses its state string with Java escapes
       * undone. The suffix is appended for every part, list or not, because only the line just
       * before it belongs to the else branch.
       */
      private void buildCondition()
      {
          StringBuffer sb = new StringBuffer();
          for (int i = 0; i < _dataParts.length; i++)
          {
            sb.append(_dataParts[i].getDataPrefix());
            if (_dataParts[i].getDataType().equals(SearchDataType.LIST))
            {
      
             
              SearchDataListPart listData =
                (SearchDataListPart)_dataParts[i];
              int datIdx = Integer.parseInt((String)_data.get(i));
              sb.append(listData.getDataModel().getValue(datIdx));
            }
            else
             sb.append(StringEscapeUtils.unescapeJava((String)_data.get(i)));
             sb.append(_dataParts[i].getDataSuffix());
          
          }
         // The attribute prefix is joined directly to the attribute value with no space, while the
         // operator value is set off by single spaces.
         _condition =  _attrPart.getAttributePrefix() + 
            _attrPart.getAttribute().getValue() +
            " " +
            _oprPart.getOperator().getValue() +
            " " +
            sb.toString();
      
      }
      public String toString()
      {
        // The condition text is built once and then reused.
        if (_condition == null)
          buildCondition();
        return _condition;
      
      }
   }
   /**
    * One matcher serves every split done by this instance.
    */
   private      PatternMatcher _matcher = new Perl5Matcher();

   private Pattern _hash;
   private Pattern _colon;
   private Pattern _comma;
   private Pattern _semiColon;
   
   /**
    * Each pattern is compiled only once. A delimiter character with no space before it is not
    * split on, so "14\:48" stays whole.
    */
   private void compilePatterns()
   {
    try
     {
       Perl5Compiler compiler = new Perl5Compiler();
       if (_hash == null)
          _hash = compiler.compile(" #");
       if (_colon == null)
          _colon = compiler.compile(" :");
       if (_comma == null)
          _comma = compiler.compile(" ,");
       if (_semiColon == null)
           _semiColon = compiler.compile(" ;");
     }
     catch (MalformedPatternException e)
     {
       throw new ApplicationRuntimeException(e);
     }
   
   }
   private void parseCondition(String state)
   {
      List condParts = new ArrayList();
      // For "0 ,0 ,0" the split gives ["0","0","0"]: attribute 0, operator 0 and one data value
      // "0". The two leading indexes are removed, so the list that is left holds only data values.
      Util.split(condParts, _matcher,_comma,state);
      int attrIdx = Integer.parseInt((String)condParts.get(0));
      SearchAttributePart attrPart = 
        (SearchAttributePart)_model.getSearchAttributes()[attrIdx];
      condParts.remove(0);
      int oprIdx = Integer.parseInt((String)condParts.get(0));
      SearchOperatorPart oprPart = 
         attrPart.getOperatorParts()[oprIdx];
      condParts.remove(0);
      _criteriaParts.add(new Condition(attrPart, oprPart,
        oprPart.getDataParts(),condParts));
   
   }
   // Splits the state into "key : value" entries separated by " ;"; keys
   // containing "Cond" are parsed as conditions, other values are kept as-is.
   private void parseState()
   {
   // Reparses only after setState has cleared the cached parts.
   if (_criteriaParts != null)
    return;
   
    _criteriaParts = new ArrayList();
    compilePatterns();
    List stateList = new ArrayList();
    // Only the text before the first " #" is parsed, and anything after it is ignored.
    Util.split(stateList, _matcher, _hash,_state);
    List condMaps = new ArrayList();
    Util.split(condMaps, _matcher, _semiColon, 
     (String)stateList.get(0));
   
    // The last piece of the " ;" split is not processed.
    for (int i=0; i < condMaps.size()-1; i++)
    {
     
      List condMap = new ArrayList();
      // The entry "and : AND " splits into "and" and " AND ", and the leading space of the value
      // is kept.
      Util.split(condMap, _matcher, _colon,(String)condMaps.get(i));
      String condKey = (String)condMap.get(0);
   
      if (condKey.indexOf(CONDITION) > -1)
       parseCondition((String)condMap.get(1));
      else
        _criteriaParts.add(condMap.get(1));
    }   
   }
   
   /**
    * Parses a sample state against a sample model and prints the raw state, the query text and the
    * parsed parts.
    */
   public static void main(String[] args)
   {
     IPropertySelectionModel op1Model;
      String[] options= new String[]
        {"One", "Two", "Three"}  ;
        op1Model = new StringPropertySelectionModel(options);
       NestedCriteriaLexicon lexicon = new NestedCriteriaLexicon();
       lexicon.setState("testCriteria2Cond1 :0 ,0 ,0 ;and : AND  ;testCriteria2Cond2 :2 ,0 ,2 ;and : AND  ;op : (  ;testCriteria2Cond3 :4 ,0 ,dfgdf ;or : OR  ;testCriteria2Cond4 :5 ,0 ,01/06/2004 14\\:48 , AND  ,01/29/2004 14\\:48 ;cp : )  ; #4 #1 #1");
       lexicon.setModel(new SampleSearchCriteriaModel(op1Model, op1Model));
       System.out.println(lexicon._state);
       lexicon.parseState();
     
       System.out.println(lexicon);
       
      System.out.println(lexicon._criteriaParts); 
   
   }

}
