package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.p0;
import x0.a.a.s;
import x0.a.a.u;

/**
 * Spacer row with one bound value, height, shown with R.layout.model_spacing.
 */
public class SpacingBindingModel extends j implements e0, ContentModelBuilder {
    public p0<SpacingBindingModel, j.a> callback;
    public Float height;

    @Override
    public void H0(ViewDataBinding binding) {
        // A false result from binding.y aborts the bind with the message below. The layout must
        // declare the variable that uses id 40.
        if (!binding.y(40, height)) {
            throw new IllegalStateException(
                    "The attribute height was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(final ViewDataBinding binding, u previousModel) {
        // If the previous model is of any other type, there is nothing to diff against, so H0
        // binds every value.
        if (!(previousModel instanceof SpacingBindingModel)) {
            H0(binding);
            return;
        }
        final SpacingBindingModel that = (SpacingBindingModel) previousModel;
        // This is a null-safe comparison: height is pushed only when it differs, and two nulls
        // count as equal. The id must stay the same as in H0.
        if (height != null ? !height.equals(that.height) : that.height != null) {
            binding.y(40, this.height);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_spacing;
    }

    @Override
    public ContentModelBuilder id(CharSequence id) {
        super.r0(id);
        return this;
    }

    @Override
    public ContentModelBuilder idVarargs(CharSequence id, CharSequence[] otherIds) {
        super.s0(id, otherIds);
        return this;
    }

    @Override
    public ContentModelBuilder weight(Float height) {
        // w0() runs before the field changes, as in every other setter in these models.
        w0();
        this.height = height;
        return this;
    }

    @Override
    public ContentModelBuilder onBind(p0<SpacingBindingModel, j.a> callback) {
        w0();
        this.callback = callback;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpacingBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpacingBindingModel that = (SpacingBindingModel) o;
        // callback counts only by presence, so two models holding different non-null callbacks are
        // equal.
        if (callback == null != (((SpacingBindingModel) o).callback == null)) {
            return false;
        }
        if (height != null ? !height.equals(that.height) : that.height != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with super.hashCode() 0, callback set and height null, the result is
        // 31^4 = 923521. Each +0 line still multiplies by 31, so removing one changes every hash.
        result = 31 * result + (callback != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (height != null ? height.hashCode() : 0);
        return result;
    }

    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public void f0(d0 model, Object object, int position) {
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void A0(Object object) {
        super.J0((j.a) object);
    }

    @Override
    public void u(Object object, int position) {
        // The callback runs before B0, with the holder cast to j.a. A holder of any other type
        // throws ClassCastException.
        if (callback != null) {
            callback.a(this, (j.a) object, position);
        }
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void A0(s holder) {
        super.J0((j.a) holder);
    }

    @Override
    public String toString() {
        return "SpacingBindingModel_{"
                + "height=" + height
                + "}" + super.toString();
    }

    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }
}
