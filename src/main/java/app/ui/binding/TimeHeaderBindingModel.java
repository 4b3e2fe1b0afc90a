package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Header model with one bound field, text, at layout variable 144.
 */
public class TimeHeaderBindingModel extends x0.a.a.j implements x0.a.a.e0, TimeHeaderBuilder {
    public String text;

    /**
     * Full bind. If the layout has no variable 144, setVariable returns false and this throws.
     */
    @Override
    public void H0(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(144, text)) {
            throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void u(Object holder, int position) {
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void f0(x0.a.a.d0 viewHolder, Object holder, int position) {
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * A previous model of another class gets a full bind. Otherwise text is rebound only when it
     * differs by String.equals, with null counted as a value.
     */
    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
        if (!(previousModel instanceof TimeHeaderBindingModel)) {
            H0(dataBinding);
            return;
        }
        String str = this.text;
        String str2 = ((TimeHeaderBindingModel) previousModel).text;
        if (str == null ? str2 != null : !str.equals(str2)) {
            dataBinding.setVariable(144, this.text);
        }
    }

    @Override
    public void A0(x0.a.a.s holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void A0(Object holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    /**
     * w0() runs before text changes. setTextWithSpans below passes straight to s0 without it.
     */
    @Override
    public TimeHeaderBuilder setText(String text) {
        w0();
        this.text = text;
        return this;
    }

    @Override
    public int n0() {
        return R.layout.model_time_header;
    }

    @Override
    public void h0(x0.a.a.p epoxyController) {
        epoxyController.addInternal(this);
        i0(epoxyController);
    }

    @Override
    public TimeHeaderBuilder setTextWithSpans(CharSequence format, CharSequence[] objs) {
        s0(format, objs);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeHeaderBindingModel)) return false;
        if (!super.equals(o)) return false;

        TimeHeaderBindingModel that = (TimeHeaderBindingModel) o;

        // Equality is super.equals plus text by value, and hashCode uses the same text, so equal
        // models hash alike.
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
        // With super hash 1 and text null, the result is 31^5 = 28629151. A non-null text adds its
        // String hash after the last multiply.
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newStringBuilder("TimeHeaderBindingModel_{text=").append(this.text).append("}").append(super.toString()).toString();
    }
}
