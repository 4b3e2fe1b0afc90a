package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.channel.model.Channel;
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
 * Binds channel and listener into model_yell_league_member; the layout must declare both as
 * variables.
 */
public class YellLeagueMemberModel extends j  implements e0, YellLeagueMemberModelBuilder {

    public Channel channel;

    public View.OnClickListener listener;

    @Override
    public int n0() {
        return R.layout.model_yell_league_member;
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
     * Channel is checked first. If it is missing from the layout, the exception fires before
     * listener is set.
     */
    @Override
    public void H0(ViewDataBinding binding) {
        if (!binding.setVariable(15, channel)) {
            throw new IllegalStateException("The attribute channel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from H0. Otherwise channel is set again
     * only when it differs, with null matching null.
     */
    @Override
    public void I0(ViewDataBinding binding, u previousModel) {
        if (!(previousModel instanceof YellLeagueMemberModel)) {
            this.H0(binding);
        } else {
            YellLeagueMemberModel that = (YellLeagueMemberModel)previousModel;
            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                binding.setVariable(15, this.channel);
            }

            // Listeners are compared only by whether one is set
            if ((this.listener == null) != (that.listener == null)) {
                // When both models have a listener, the binding keeps the one set earlier.
                binding.setVariable(86, this.listener);
            }

        }
    }

    @Override
    public YellLeagueMemberModelBuilder setTitle(CharSequence title) {
        r0(title);
        return this;
    }

    /**
     * Each call stores a new a1_2 instance, so identity differs on every build. equals, hashCode
     * and I0 therefore look only at presence.
     */
    @Override
    public YellLeagueMemberModelBuilder setListener(s0<YellLeagueMemberModel, j.a> listener) {
        w0();
        this.listener  = new a1_2<>(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof YellLeagueMemberModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            YellLeagueMemberModel that = (YellLeagueMemberModel)o;
            Objects.requireNonNull(that);

            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                return false;
            } else {
                // Listeners count as equal when both are null or both are non-null, matching I0.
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
        // Four zero steps scale super.hashCode() by 31⁴ = 923521 before channel is mixed in.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.channel != null ? this.channel.hashCode() : 0);
        // Adds 1 or 0 for the listener so equal models hash equally.
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public YellLeagueMemberModelBuilder setChannel(Channel channel) {
        w0();
        this.channel = channel;
        return this;
    }

    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "YellLeagueMemberBindingModel_{" + "channel=" + this.channel + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void u(Object object, int position) {
        a dataBindingHolder = (a)object;
        super.B0("The model was changed during the bind call.", position);
    }
}
