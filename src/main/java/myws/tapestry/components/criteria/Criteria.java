/*
 * Provides a Tapestry form component that must be rendered inside a Form and that carries a
 * criteria state string and a submitted tag. On each render it records the enclosing form,
 * registers itself with that form's validation delegate if there is one, and takes the
 * form-assigned element id as its name before rendering its own template. Setting the state caches
 * it and, when a "state" binding exists, hands both the state and this component's CriteriaModel
 * to the bound CriteriaLexicon. Setting a submitted tag caches it and copies it to the
 * "submittedTag" binding only when the tag is not blank.
 */
package myws.tapestry.components.criteria;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.IBinding;
import org.apache.tapestry.IForm;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.form.Form;
import org.apache.tapestry.form.IFormComponent;
import org.apache.tapestry.valid.IValidationDelegate;

public abstract class Criteria extends BaseComponent implements IFormComponent
{
    
    public abstract String getName();
    public abstract void setName(String name);
    

     public abstract IForm getForm();
    public abstract void setForm(IForm form);

    
    /**
  	 * Overridden to initialize name and form properties.
  	 */

  	protected void renderComponent(IMarkupWriter writer, IRequestCycle cycle)
  	{
   
  		// The form comes from the page's request cycle; null means no Form is rendering around
  		// this component, so rendering stops with an error.
  		IForm form = Form.get(getPage().getRequestCycle());
        if (form == null)
            throw new ApplicationRuntimeException(
                "Criteria component must be wrapped by a Form.",
                this,
                null,
                null);
    
        setForm(form);
        IValidationDelegate delegate = form.getDelegate();
		if (delegate != null)
			delegate.setFormComponent(this);
        // The name is set after the form and delegate so the element id comes from the form just
        // stored.
        setName(form.getElementId(this));
		// The template renders last, once form and name are in place for it to use.
		super.renderComponent(writer, cycle);
  		
  	}
  
  	public abstract void setCriteriaStateCache(String state);
    public abstract String getCriteriaStateCache();
    
    public String getCriteriaState()
    {
       // The state is read back from the cache, not from the "state" binding.
       return getCriteriaStateCache();
    }
    
    public abstract CriteriaModel getModel();
    /**
     * The state is cached first, so getCriteriaState returns it even when no "state" binding
     * exists.
     */
    public void setCriteriaState(String state)
    {
       setCriteriaStateCache(state);
       IBinding binding = getBinding("state");
        if (binding == null)
            return;
       // The bound object must implement CriteriaLexicon, or the cast throws ClassCastException.
       CriteriaLexicon lexicon = (CriteriaLexicon)binding.getObject();
       lexicon.setState(state);
       lexicon.setModel(getModel());
    }
    
    /**
     * No display name is given, and the component never reports itself as disabled.
     */
    public String getDisplayName() { return null; }
    
    public boolean isDisabled()
    {
      return false;
    }
    
    public abstract void setSubmitTagCache(String tag);
  
   public void setSubmittedTag(String  tag)
   {
      setSubmitTagCache(tag);
       IBinding binding = getBinding("submittedTag");
        // A null, empty or whitespace-only tag, for example "  ", leaves the binding unchanged,
        // though it is still cached.
        if (binding == null ||
            tag == null ||
            tag.trim().equals(""))
            return;
      binding.setObject(tag);
   }
  
   /**
    * Always returns null, whatever tag was cached.
    */
   public String getSubmittedTag(){ return null;}
    
}
