/*
 * Describes one editable text row in an Epoxy list, drawn with the model_setting_common_edit_text
 * layout. Chained setters such as hint, maxLength and onTextChanged call onMutation and then write
 * a public field, and addTo registers the model with a controller. On the first bind all five
 * fields are pushed into the layout's data variables, and the bind fails fast if one is absent. On
 * a rebind against an earlier model of this class, only the variables whose values changed are
 * set. equals and hashCode read the same fields as that diff, and Epoxy uses them to decide
 * whether a row needs rebinding.
 */
package app.epoxy.models;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Data-binding row for a settings text field. Its fields are public and have no setters, so callers
 * assign them directly. setDataBindingVariables(binding) requires model_setting_common_edit_text to
 * declare all five variables.
 */
public class SettingCommonEditTextModel extends DataBindingEpoxyModel implements GeneratedModel, SettingCommonEditTextModelBuilder {
    /**
     * Bound to variable 42. A null hint is passed to the layout as null, and the diff treats null
     * and non-null as different.
     */
    public String hint;

    public String text;

    /**
     * Written by minHeight and bound to variable 40, so the builder name and the field name
     * differ.
     */
    public Integer height;

    /**
     * Written by maxLength and bound to variable 94 under the name maxCount.
     */
    public Integer maxCount;

    /**
     * The diff, equals and hashCode look only at whether this is null. Replacing one non-null
     * listener with another leaves the two rows equal and does not rebind variable 86.
     */
    public androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged listener;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Adds nothing to the superclass unbind, and this class clears no field when the row is
        // recycled.
        super.unbind(obj);
    }

    /**
     * The variables are set in the order hint, text, height, maxCount, listener. Because the
     * else-if chain stops at the first variable the layout rejects, the variables after it are
     * never set before the exception is thrown.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A false result from setVariable means the layout lacks that variable, so the bind stops
        // with an exception instead of leaving a field unset. Each field's id must match the id
        // used for it in setDataBindingVariables(binding, previousModel).
        if (!viewDataBinding.setVariable(42, this.hint)) {
            throw new IllegalStateException("The attribute hint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(144, this.text)) {
            throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(40, this.height)) {
            throw new IllegalStateException("The attribute height was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(94, this.maxCount)) {
            throw new IllegalStateException("The attribute maxCount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(86, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A nullable value field is rebound when it goes from null to set, from set to null, or to an
     * unequal value. For example, a previous maxCount of 100 and a new one of 200 calls
     * setVariable(94, 200), while two nulls or two 100s skip the call. Unlike the full bind, this
     * path ignores the result of setVariable.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With a previous model of another type there is nothing to compare against, so every
        // variable is bound again through setDataBindingVariables(binding).
        if (!(previousModel instanceof SettingCommonEditTextModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SettingCommonEditTextModel settingCommonEditTextModel = (SettingCommonEditTextModel) previousModel;
        String str = this.hint;
        if (str != null) {
            if (!str.equals(settingCommonEditTextModel.hint)) {
                viewDataBinding.setVariable(42, this.hint);
            }
        } else if (settingCommonEditTextModel.hint != null) {
            viewDataBinding.setVariable(42, this.hint);
        }
        String str2 = this.text;
        if (str2 != null) {
            if (!str2.equals(settingCommonEditTextModel.text)) {
                viewDataBinding.setVariable(144, this.text);
            }
        } else if (settingCommonEditTextModel.text != null) {
            viewDataBinding.setVariable(144, this.text);
        }
        Integer num = this.height;
        if (num != null) {
            if (!num.equals(settingCommonEditTextModel.height)) {
                viewDataBinding.setVariable(40, this.height);
            }
        } else if (settingCommonEditTextModel.height != null) {
            viewDataBinding.setVariable(40, this.height);
        }
        Integer num2 = this.maxCount;
        if (num2 != null) {
            if (!num2.equals(settingCommonEditTextModel.maxCount)) {
                viewDataBinding.setVariable(94, this.maxCount);
            }
        } else if (settingCommonEditTextModel.maxCount != null) {
            viewDataBinding.setVariable(94, this.maxCount);
        }
        // The listener is rebound only when it appears or disappears, not when one non-null
        // listener takes the place of another.
        if ((this.listener == null) != (settingCommonEditTextModel.listener == null)) {
            viewDataBinding.setVariable(86, this.listener);
        }
    }

    /**
     * Two rows are equal when the superclass agrees, hint, text, height and maxCount are each
     * equal or both null, and both rows have a listener or both lack one.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingCommonEditTextModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SettingCommonEditTextModel settingCommonEditTextModel = (SettingCommonEditTextModel) obj;
        Objects.requireNonNull(settingCommonEditTextModel);
        String str = this.hint;
        if (str == null ? settingCommonEditTextModel.hint != null : !str.equals(settingCommonEditTextModel.hint)) {
            return false;
        }
        String str2 = this.text;
        if (str2 == null ? settingCommonEditTextModel.text != null : !str2.equals(settingCommonEditTextModel.text)) {
            return false;
        }
        Integer num = this.height;
        if (num == null ? settingCommonEditTextModel.height != null : !num.equals(settingCommonEditTextModel.height)) {
            return false;
        }
        Integer num2 = this.maxCount;
        // This test is the reverse of the three before it: it is true when maxCount matches, and
        // only then does the listener check decide the result.
        if (num2 == null ? settingCommonEditTextModel.maxCount == null : num2.equals(settingCommonEditTextModel.maxCount)) {
            return (this.listener == null) == (settingCommonEditTextModel.listener == null);
        }
        return false;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        // Through Epoxy's validation, this throws if a hashed field changed after addTo. Setters
        // must not run on a model once it has been added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller before addWithDebugValidation runs with it.
        super.addTo(controller);
        // addWithDebugValidation records the state that handlePreBind and handlePostBind later
        // compare against.
        addWithDebugValidation(controller);
    }

    /**
     * The superclass hash is multiplied by 31 at each step, and each field's hash is added at its
     * step. The zero terms only add factors of 31. For example, with every field null and no
     * listener the result is the superclass hash times 31 to the ninth power, in wrapping int
     * arithmetic. Setting only a listener raises that result by exactly 1.
     */
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        String str = this.hint;
        int maxCountHash = 0;
        int hashCode2 = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.text;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.height;
        int hashCode4 = (hashCode3 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.maxCount;
        if (num2 != null) {
            maxCountHash = num2.hashCode();
        }
        return ((hashCode4 + maxCountHash) * 31) + (this.listener != null ? 1 : 0);
    }

    /**
     * Narrows the return type so that a chain of calls keeps the concrete model type.
     */
    @Override
    public SettingCommonEditTextModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The label begins with SettingCommonEditTextBindingModel_ rather than this class's name, and
     * the superclass string follows the closing brace.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("SettingCommonEditTextBindingModel_{hint=");
        builder.append(this.hint);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", maxCount=");
        builder.append(this.maxCount);
        builder.append(", listener=");
        builder.append(this.listener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // By Epoxy's default, this layout also serves as the view type, so rows of this class can
        // reuse one another's views.
        return R.layout.model_setting_common_edit_text;
    }

    @Override
    public SettingCommonEditTextModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation gives Epoxy the chance to reject a change made after the model was added, before
     * the field is overwritten.
     */
    @Override
    public SettingCommonEditTextModel text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public SettingCommonEditTextModel hint(String hint) {
        onMutation();
        this.hint = hint;
        return this;
    }

    @Override
    public SettingCommonEditTextModel maxLength(Integer maxCount) {
        onMutation();
        this.maxCount = maxCount;
        return this;
    }

    @Override
    public SettingCommonEditTextModel minHeight(Integer height) {
        onMutation();
        this.height = height;
        return this;
    }

    /**
     * The layout's listener variable (86) is the text-changed listener its binding casts to.
     */
    @Override
    public SettingCommonEditTextModel onTextChanged(TextViewBindingAdapter.OnTextChanged listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
