/*
 * Describes a line row drawn with the model_setting_common_line layout, whose only adjustable
 * value is its start margin. setMarginStart, or height, which forwards to it, writes marginStart.
 * The full bind also sets backgroundColor, marginEnd, marginTop and marginBottom, each always
 * null, and fails if the layout lacks any of the five. A rebind against another line model updates
 * only marginStart, and equals and hashCode compare only marginStart beyond the superclass state.
 * setKey and setKeys pass their keys to id.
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

public class SettingCommonLineModel extends DataBindingEpoxyModel implements GeneratedModel, SettingCommonLineBuilder {
    /**
     * Bound to variable 92. A null value is passed to the layout unchanged, because the model sets
     * no default.
     */
    public Integer marginStart;

    /**
     * onMutation runs before the field changes, and the builder type is returned for chaining.
     */
    @Override
    public SettingCommonLineBuilder setMarginStart(Integer num) {
        onMutation();
        this.marginStart = num;
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    /**
     * Variables are bound in the order backgroundColor, marginStart, marginEnd, marginTop,
     * marginBottom. Four of them are fixed at null, and the first variable that is missing throws
     * before the rest are set.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        if (!viewDataBinding.setVariable(5, null)) {
            throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(92, this.marginStart)) {
            throw new IllegalStateException("The attribute marginStart was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(91, null)) {
            throw new IllegalStateException("The attribute marginEnd was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(93, null)) {
            throw new IllegalStateException("The attribute marginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(90, null)) {
            throw new IllegalStateException("The attribute marginBottom was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Without a line model to compare against, the full bind runs and sets all five variables.
        if (!(previousModel instanceof SettingCommonLineModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SettingCommonLineModel settingCommonLineModel = (SettingCommonLineModel) previousModel;
        Objects.requireNonNull(settingCommonLineModel);
        Integer num = this.marginStart;
        // marginStart is rebound on any change, for example from 16 to 24 or from 16 to null. The
        // four null-only variables cannot change, so this path does not revisit them.
        if (num != null) {
            if (!num.equals(settingCommonLineModel.marginStart)) {
                viewDataBinding.setVariable(92, this.marginStart);
            }
        } else if (settingCommonLineModel.marginStart != null) {
            viewDataBinding.setVariable(92, this.marginStart);
        }
        Objects.requireNonNull(settingCommonLineModel);
        Objects.requireNonNull(settingCommonLineModel);
        Objects.requireNonNull(settingCommonLineModel);
    }

    @Override
    public SettingCommonLineBuilder setKey(CharSequence charSequence) {
        // This only calls id(CharSequence) and writes no bound field.
        id(charSequence);
        return this;
    }

    /**
     * Passes the first key and the remaining keys to id(CharSequence, CharSequence...), which
     * Epoxy combines into one id.
     */
    @Override
    public SettingCommonLineBuilder setKeys(CharSequence charSequence, CharSequence[] charSequenceArr) {
        id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * Two line rows are equal when the superclass agrees and their marginStart values are equal or
     * both null.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingCommonLineModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SettingCommonLineModel settingCommonLineModel = (SettingCommonLineModel) obj;
        Objects.requireNonNull(settingCommonLineModel);
        Integer num = this.marginStart;
        if (num == null ? settingCommonLineModel.marginStart != null : !num.equals(settingCommonLineModel.marginStart)) {
            return false;
        }
        return true;
    }

    /**
     * Throws, through Epoxy's validation, if marginStart or another hashed value changed after
     * addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The result works out to super times 31^9, plus marginStart times 31^3, in wrapping int
     * arithmetic. For example, a marginStart of 16 adds 16 × 29791 = 476656, and a null margin
     * adds nothing.
     */
    public int hashCode() {
        int hashCode = (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31) + 0;
        Integer num = this.marginStart;
        return ((((((hashCode * 31) + (num != null ? num.hashCode() : 0)) * 31) + 0) * 31) + 0) * 31;
    }

    @Override
    public SettingCommonLineModel id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        // All four fixed margins and backgroundColor are printed as null, matching what the full
        // bind sends.
        StringBuilder builder = new StringBuilder("SettingCommonLineBindingModel_{backgroundColor=");
        builder.append((Object) null);
        builder.append(", marginStart=");
        builder.append(this.marginStart);
        builder.append(", marginEnd=");
        builder.append((Object) null);
        builder.append(", marginTop=");
        builder.append((Object) null);
        builder.append(", marginBottom=");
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
        // By Epoxy's default, this layout also serves as the line's view type.
        return R.layout.model_setting_common_line;
    }

    @Override
    public SettingCommonLineModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SettingCommonLineModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * The settings screens call the line's start inset its height.
     */
    public SettingCommonLineModel height(Integer marginStart) {
        setMarginStart(marginStart);
        return this;
    }
}
