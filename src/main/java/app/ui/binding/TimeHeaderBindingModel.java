/*
 * Builds a header row in the model_time_header layout that binds one String to layout variable
 * 144. setText stores it after onMutation(), and setTextWithSpans only sets the model id. On a
 * rebind against another TimeHeaderBindingModel, the text is pushed when it differs by
 * String.equals, with null allowed on either side. equals and hashCode use the same test, and the
 * pre-bind and post-bind hooks check that the hash has not changed since addTo.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TimeHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel, TimeHeaderBuilder {
    /**
     * Bound to variable 144. It is compared by value everywhere.
     */
    public String text;

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // If the layout has no variable 144, setVariable returns false and this throws.
        if (!dataBinding.setVariable(144, text)) {
            throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * After the bind, the hashCode must equal its value at addTo, or this throws.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof TimeHeaderBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        String str = this.text;
        String str2 = ((TimeHeaderBindingModel) previousModel).text;
        // For example, previous text "9:00" and current "10:00" push "10:00". Previous null and
        // current null push nothing.
        if (str == null ? str2 != null : !str.equals(str2)) {
            dataBinding.setVariable(144, this.text);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * onMutation() runs before text changes. setTextWithSpans below passes straight to
     * id(CharSequence, CharSequence...) without it.
     */
    @Override
    public TimeHeaderBindingModel setText(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_time_header;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo to start the state the bind-time checks compare with.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public TimeHeaderBuilder setTextWithSpans(CharSequence format, CharSequence[] objs) {
        id(format, objs);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeHeaderBindingModel)) return false;
        // The base class's comparison runs first, then the text.
        if (!super.equals(o)) return false;

        TimeHeaderBindingModel that = (TimeHeaderBindingModel) o;

        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four fixed slots that always hash as 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Example: super.hashCode() 1 and text "a", which hashes to 97, give 923521 after the zero
        // slots and 31 * 923521 + 97 = 28629248.
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    /**
     * The id overrides return this class so a chain keeps its methods.
     */
    @Override
    public TimeHeaderBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("TimeHeaderBindingModel_{text=").append(this.text).append("}").append(super.toString()).toString();
    }

    @Override
    public TimeHeaderBindingModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }
}
