/*
 * Describes a settings section header that has a single title, drawn with the
 * model_setting_common_header layout. setTitle, or title(String), which forwards to it, writes the
 * field. Binding sends the title to the layout together with a marginTop variable that is always
 * null. A rebind against an earlier header touches only the title, and equals and hashCode compare
 * nothing but the title beyond the superclass state.
 */
package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SettingCommonHeaderModel extends DataBindingEpoxyModel implements GeneratedModel, SettingCommonHeaderBuilder {
    /**
     * Bound to variable 149. It is written by setTitle and by title(String), which calls setTitle.
     */
    public String title;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    /**
     * The title check runs first, so a layout that lacks title fails before marginTop is tried.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // marginTop is always bound as null. The model has no field for it, and
        // setDataBindingVariables(binding, previousModel) never rebinds it.
        if (!viewDataBinding.setVariable(149, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(93, null)) {
            throw new IllegalStateException("The attribute marginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type gets a full bind through
        // setDataBindingVariables(binding). Otherwise only a changed title is rebound, including a
        // change to or from null.
        if (!(previousModel instanceof SettingCommonHeaderModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SettingCommonHeaderModel settingCommonHeaderModel = (SettingCommonHeaderModel) previousModel;
        String str = this.title;
        if (str != null) {
            if (!str.equals(settingCommonHeaderModel.title)) {
                viewDataBinding.setVariable(149, this.title);
            }
        } else if (settingCommonHeaderModel.title != null) {
            viewDataBinding.setVariable(149, this.title);
        }
    }

    @Override
    public SettingCommonHeaderBuilder setTitleText(CharSequence charSequence) {
        // This passes the text to id(CharSequence) and leaves title unchanged. Use setTitle to
        // change the shown text.
        id(charSequence);
        return this;
    }

    /**
     * Two headers are equal when the superclass agrees and their titles are equal or both null.
     * Headers built separately with the same id and the same title therefore compare equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingCommonHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SettingCommonHeaderModel settingCommonHeaderModel = (SettingCommonHeaderModel) obj;
        Objects.requireNonNull(settingCommonHeaderModel);
        String str = this.title;
        if (str == null ? settingCommonHeaderModel.title == null : str.equals(settingCommonHeaderModel.title)) {
            return true;
        }
        return false;
    }

    @Override
    public SettingCommonHeaderBuilder setTitle(String str) {
        // onMutation runs before the field is written, as in every setter on these models. Keep
        // that order when adding setters.
        onMutation();
        this.title = str;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        // Throws, through Epoxy's validation, if the title changed after the model was added to a
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the hash that the pre-bind and post-bind checks compare
        // against.
        addWithDebugValidation(controller);
    }

    /**
     * The result works out to the superclass hash times 31 to the sixth power, plus the title's
     * String hash times 31, in wrapping int arithmetic. A null title contributes 0.
     */
    public int hashCode() {
        int hashCode = (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
        String str = this.title;
        int titleHash = 0;
        if (str != null) {
            titleHash = str.hashCode();
        }
        return (((hashCode * 31) + titleHash) * 31) + 0;
    }

    @Override
    public SettingCommonHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        // marginTop is always printed as null, matching the value that the full bind sends.
        StringBuilder builder = new StringBuilder("SettingCommonHeaderBindingModel_{title=");
        builder.append(this.title);
        builder.append(", marginTop=");
        builder.append((Object) null);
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
        // By Epoxy's default, this layout also serves as the header's view type.
        return R.layout.model_setting_common_header;
    }

    @Override
    public SettingCommonHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Delegates to setTitle, so onMutation runs here too, and the concrete model is returned for
     * chaining.
     */
    @Override
    public SettingCommonHeaderModel title(String value) {
        setTitle(value);
        return this;
    }
}
