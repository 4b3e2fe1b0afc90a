package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;

/**
 * Divider line row. Only marginStart comes from the model; backgroundColor and the other three
 * margins are always bound as null.
 */
public class SettingCommonLineModel extends x0.a.a.j implements e0, SettingCommonLineBuilder {
    public Integer marginStart;

    @Override
    public SettingCommonLineBuilder setMarginStart(Integer num) {
        w0();
        this.marginStart = num;
        return this;
    }

    @Override
    public void A0(Object obj) {
        super.J0((x0.a.a.j.a) obj);
    }

    @Override
    public void A0(x0.a.a.s holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void H0(ViewDataBinding viewDataBinding) {
        // Every variable must exist in model_setting_common_line, even those always bound as null,
        // or the bind throws.
        if (!viewDataBinding.y(5, null)) {
            throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.y(92, this.marginStart)) {
            throw new IllegalStateException("The attribute marginStart was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.y(91, null)) {
            throw new IllegalStateException("The attribute marginEnd was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.y(93, null)) {
            throw new IllegalStateException("The attribute marginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.y(90, null)) {
            throw new IllegalStateException("The attribute marginBottom was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding viewDataBinding, x0.a.a.u previousModel) {
        // A previous model of another type gets a full bind. Otherwise only marginStart can be
        // rebound, and only when it differs, including a change to or from null.
        if (!(previousModel instanceof SettingCommonLineModel)) {
            H0(viewDataBinding);
            return;
        }
        SettingCommonLineModel settingCommonLineModel = (SettingCommonLineModel) previousModel;
        Objects.requireNonNull(settingCommonLineModel);
        Integer num = this.marginStart;
        if (num != null) {
            if (!num.equals(settingCommonLineModel.marginStart)) {
                viewDataBinding.y(92, this.marginStart);
            }
        } else if (settingCommonLineModel.marginStart != null) {
            viewDataBinding.y(92, this.marginStart);
        }
        Objects.requireNonNull(settingCommonLineModel);
        Objects.requireNonNull(settingCommonLineModel);
        Objects.requireNonNull(settingCommonLineModel);
    }

    @Override
    public SettingCommonLineBuilder setKey(CharSequence charSequence) {
        r0(charSequence);
        return this;
    }

    @Override
    public SettingCommonLineBuilder setKeys(CharSequence charSequence, CharSequence[] charSequenceArr) {
        s0(charSequence, charSequenceArr);
        return this;
    }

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
        // Beyond super.equals, marginStart is the only field that decides equality.
        if (num == null ? settingCommonLineModel.marginStart != null : !num.equals(settingCommonLineModel.marginStart)) {
            return false;
        }
        return true;
    }

    @Override
    public void f0(d0 viewHolder, Object obj, int position) {
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void h0(x0.a.a.p controller) {
        controller.addInternal(this);
        i0(controller);
    }

    public int hashCode() {
        // With marginStart null the hash is super.hashCode() times 31 to the ninth power. A set
        // marginStart adds its hash times 31 cubed.
        int hashCode = (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31) + 0;
        Integer num = this.marginStart;
        return ((((((hashCode * 31) + (num != null ? num.hashCode() : 0)) * 31) + 0) * 31) + 0) * 31;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    public String toString() {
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
    public void u(Object obj, int position) {
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public int n0() {
        return R.layout.model_setting_common_line;
    }
}
