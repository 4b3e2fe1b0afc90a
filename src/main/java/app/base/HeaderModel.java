package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.s;
import x0.a.a.s0;
import x0.a.a.u;

//テキストたん。＋ボタンあり
public class HeaderModel extends j implements e0, HeaderModelBase {
    /**
     * The four bound values are text (144), buttonText (12), onClickButton (107) and onClickMore
     * (114). H0 and I0 must use the same ids.
     */
    public String text;
    public String buttonText;
    public View.OnClickListener onClickButton;
    public View.OnClickListener onClickMore;

    @Override
    public void I0(final ViewDataBinding binding, u previousModel) {
        if (!(previousModel instanceof HeaderModel)) {
            H0(binding);
            return;
        }
        final HeaderModel that = (HeaderModel) previousModel;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.y(144, this.text);
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            binding.y(12, this.buttonText);
        }
        // Listeners are compared only as null or non-null. Replacing one non-null listener with
        // another is not pushed here; only a change in presence is.
        if (!(onClickButton == null)
                != !(that.onClickButton == null)) {
            binding.y(107, this.onClickButton);
        }
        if (!(onClickMore == null)
                != !(that.onClickMore == null)) {
            binding.y(114, this.onClickMore);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_large_title_grid;
    }

    @Override
    public HeaderModelBase setOnClickMoreCallback(final s0<HeaderModel, j.a> listener) {
        w0();
        // The wrapper is non-null even for a null listener, so equals and hashCode count the click
        // as set, and H0 binds the wrapper.
        this.onClickMore = new a1_2<>(listener);
        return this;
    }

    @Override
    public HeaderModelBase setButtonText(String buttonText) {
        w0();
        this.buttonText = buttonText;
        return this;
    }

    @Override
    public HeaderModelBase setOnClickButtonCallback(final s0<HeaderModel, j.a> listener) {
        w0();
        // Overwrites any listener set through setOnClickButton. Whichever setter is called last
        // wins.
        this.onClickButton = new a1_2<>(listener);
        return this;
    }

    @Override
    public HeaderModelBase setId(CharSequence id) {
        super.r0(id);
        return this;
    }

    @Override
    public HeaderModelBase setIdArray(CharSequence id, CharSequence[] otherIds) {
        super.s0(id, otherIds);
        return this;
    }

    @Override
    public HeaderModelBase setSpanSizeOverride(u.b callback) {
        super.h = callback;
        return this;
    }

    @Override
    public HeaderModelBase setText(String text) {
        w0();
        this.text = text;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderModel that = (HeaderModel) o;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            return false;
        }
        // This is the same presence-only rule as in I0, so models that differ only in which
        // listener they hold are equal.
        if (!(onClickButton == null)
                != !(that.onClickButton == null)) {
            return false;
        }
        if (!(onClickMore == null)
                != !(that.onClickMore == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with super hash 0, text and buttonText null, and both listeners set, the
        // result is 31*1+1 = 32.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
        result = 31 * result + (onClickButton != null ? 1 : 0);
        result = 31 * result + (onClickMore != null ? 1 : 0);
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
    public HeaderModelBase setOnClickButton(View.OnClickListener listener) {
        w0();
        // Overwrites any wrapper set through setOnClickButtonCallback.
        this.onClickButton = listener;
        return this;
    }

    @Override
    public HeaderModelBase setOnClickMore(View.OnClickListener listener) {
        w0();
        // Overwrites any wrapper set through setOnClickMoreCallback.
        this.onClickMore = listener;
        return this;
    }

    @Override
    public void A0(Object object) {
        super.J0((j.a) object);
    }

    @Override
    public void u(Object object, int position) {
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void H0(ViewDataBinding binding) {
        if (!binding.y(144, text)) {
            throw new IllegalStateException(
                    "The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        // Variables are tried in order. The first one the binding rejects throws, and the later
        // ones are not attempted.
        if (!binding.y(12, buttonText)) {
            throw new IllegalStateException(
                    "The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        if (!binding.y(107, onClickButton)) {
            throw new IllegalStateException(
                    "The attribute onClickButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        if (!binding.y(114, onClickMore)) {
            throw new IllegalStateException(
                    "The attribute onClickMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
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
        return "LargeTitleGridBindingModel_{"
                + "text=" + text
                + ", buttonText=" + buttonText
                + ", onClickButton=" + onClickButton
                + ", onClickMore=" + onClickMore
                + "}" + super.toString();
    }

    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }
}
