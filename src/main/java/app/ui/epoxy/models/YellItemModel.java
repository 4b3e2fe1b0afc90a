package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.channel.model.Channel;
import app.yell.model.YellProduct;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.s;
import x0.a.a.s0;
import x0.a.a.u;

/**
 * Binds channel, yell and listener into model_yell_item; the layout must declare all three as
 * variables.
 */
public class YellItemModel extends j  implements e0, YellItemModelBuilder {

    public Channel channel;

    public YellProduct yell;

    public View.OnClickListener listener;

    @Override
    public int n0() {
        return R.layout.model_yell_item;
    }

    @Override
    public void A0(Object object) {
        super.J0((a) object);
    }

    @Override
    public void A0(s holder) {
        super.J0((a) holder);
    }

    /**
     * Checks run in order and stop at the first missing variable, so a failure on channel leaves
     * yell and listener unset.
     */
    @Override
    public void H0(ViewDataBinding binding) {
        if (!binding.setVariable(15, this.channel)) {
            throw new IllegalStateException("The attribute channel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(161, this.yell)) {
            throw new IllegalStateException("The attribute yell was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(86, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from H0. Otherwise each field is set
     * again only when it differs, with null matching null.
     */
    @Override
    public void I0(ViewDataBinding binding, u previousModel) {
        if (!(previousModel instanceof YellItemModel)) {
            this.H0(binding);
        } else {
            YellItemModel that = (YellItemModel)previousModel;
            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                binding.setVariable(15, this.channel);
            }

            if (yell != null ? !yell.equals(that.yell) : that.yell != null) {
                binding.setVariable(161, this.yell);
            }

            // Listeners are compared only by whether one is set
            if ((this.listener == null) != (that.listener == null)) {
                // When both models have a listener, the binding keeps the one set earlier.
                binding.setVariable(86, this.listener);
            }

        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof YellItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            YellItemModel that = (YellItemModel)o;
            Objects.requireNonNull(that);

            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                return false;
            } else if (yell != null ? !yell.equals(that.yell) : that.yell != null) {
                return false;
            } else {
                // Matches I0: listeners count as equal whenever both are null or both are
                // non-null.
                return !((this.listener == null) != (that.listener == null));
            }
        }
    }

    @Override
    public void f0(d0 holder, Object object, int position) {
        a dataBindingHolder = (a) object;
        super.B0("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four zero steps scale super.hashCode() by 31⁴ = 923521 before the fields are mixed in.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.channel != null ? this.channel.hashCode() : 0);
        result = 31 * result + (this.yell != null ? this.yell.hashCode() : 0);
        // Adds 1 or 0 instead of the listener's own hash, so models that are equal under equals
        // also hash equally.
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }
    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "YellItemBindingModel_{" + "channel=" + this.channel + ", yell=" + this.yell + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void u(Object object, int position) {
        a dataBindingHolder = (a)object;
        super.B0("The model was changed during the bind call.", position);
    }

    @Override
    public YellItemModelBuilder setYell(YellProduct yell) {
        w0();
        this.yell = yell;
        return this;
    }

    /**
     * Title goes through r0 and is kept in no field of this class.
     */
    @Override
    public YellItemModelBuilder setTitle(CharSequence title) {
        r0(title);
        return this;
    }

    /**
     * Each call stores a new a1_2 instance, so listener identity changes on every build. equals,
     * hashCode and I0 look only at whether a listener is present.
     */
    @Override
    public YellItemModelBuilder setListener(s0<YellItemModel, j.a> listener) {
        w0();
        this.listener  = new a1_2<>(listener);
        return this;
    }

    @Override
    public YellItemModelBuilder setChannel(Channel channel) {
        w0();
        this.channel = channel;
        return this;
    }
}
