package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;

/**
 * Section header row. Only title is bindable from the model, and its setters return the builder
 * for chaining.
 */
public class SettingCommonHeaderModel extends x0.a.a.j implements e0, SettingCommonHeaderBuilder {
    public String title;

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
        // marginTop is always bound as null. The model has no field for it, and I0 never rebinds
        // it.
        if (!viewDataBinding.y(149, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.y(93, null)) {
            throw new IllegalStateException("The attribute marginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding viewDataBinding, x0.a.a.u previousModel) {
        // A previous model of another type gets a full bind through H0. Otherwise only a changed
        // title is rebound, including a change to or from null.
        if (!(previousModel instanceof SettingCommonHeaderModel)) {
            H0(viewDataBinding);
            return;
        }
        SettingCommonHeaderModel settingCommonHeaderModel = (SettingCommonHeaderModel) previousModel;
        String str = this.title;
        if (str != null) {
            if (!str.equals(settingCommonHeaderModel.title)) {
                viewDataBinding.y(149, this.title);
            }
        } else if (settingCommonHeaderModel.title != null) {
            viewDataBinding.y(149, this.title);
        }
    }

    @Override
    public SettingCommonHeaderBuilder setTitleText(CharSequence charSequence) {
        // This passes the text to r0 and leaves title unchanged. Use setTitle to change the shown
        // text.
        r0(charSequence);
        return this;
    }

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
        // w0 runs before the field is written, as in every setter on these models. Keep that order
        // when adding setters.
        w0();
        this.title = str;
        return this;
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
        // With title null the hash is super.hashCode() times 31 to the sixth power. A title adds
        // its hash times 31.
        int hashCode = (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
        String str = this.title;
        int titleHash = 0;
        if (str != null) {
            titleHash = str.hashCode();
        }
        return (((hashCode * 31) + titleHash) * 31) + 0;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SettingCommonHeaderBindingModel_{title=");
        builder.append(this.title);
        builder.append(", marginTop=");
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
        return R.layout.model_setting_common_header;
    }
}
