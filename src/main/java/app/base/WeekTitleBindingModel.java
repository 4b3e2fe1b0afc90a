package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.s;
import x0.a.a.u;

/**
 * Title row with one bound string, text, under id 144 in R.layout.model_week_title.
 */
public class WeekTitleBindingModel extends j implements e0, WeekTitleModelBuilder {
    public String text;

    @Override
    public void I0(final ViewDataBinding binding, u previousModel) {
        // If the previous model is not a WeekTitleBindingModel, there is nothing to diff, so H0
        // binds text in full.
        if (!(previousModel instanceof WeekTitleBindingModel)) {
            H0(binding);
            return;
        }
        final WeekTitleBindingModel that = (WeekTitleBindingModel) previousModel;
        // text is pushed only when it differs from the previous value, and two nulls count as
        // equal. Keep the id in step with H0.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.y(144, this.text);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_week_title;
    }

    @Override
    public WeekTitleModelBuilder setIdArray(CharSequence id, CharSequence[] otherIds) {
        super.s0(id, otherIds);
        return this;
    }

    @Override
    public WeekTitleModelBuilder setText(String text) {
        // w0() runs before the field changes, matching the other setters.
        w0();
        this.text = text;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeekTitleBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WeekTitleBindingModel that = (WeekTitleBindingModel) o;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four zero terms come before text. For example, with super hash 0 and text null, the
        // result is 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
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
        // No callback runs here. Only B0 is called.
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void H0(ViewDataBinding binding) {
        // Throws when binding.y returns false for id 144.
        if (!binding.y(144, text)) {
            throw new IllegalStateException(
                    "The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
    }

    @Override
    public void A0(s holder) {
        super.J0((j.a) holder);
    }

    @Override
    public String toString() {
        return "WeekTitleBindingModel_{"
                + "text=" + text
                + "}" + super.toString();
    }

    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }
}
