package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.player.option.Quality;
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
 * Binds quality, checked and listener into model_player_option_quality; the layout must declare
 * all three variables.
 */
public class QualityOptionModel extends j  implements e0, PlayerOptionQualityModelBuilder {

    @Override
    public int n0() {
        return R.layout.model_player_option_quality;
    }

    @Override
    public void A0(Object object) {
        super.J0((a) object);
    }

    public Quality quality;

    public Boolean checked;

    public View.OnClickListener listener;

    @Override
    public void A0(s holder) {
        super.J0((a) holder);
    }

    /**
     * Each check throws on its own, so a missing quality variable leaves checked and listener
     * unset. Id 51 is the same one SkipOptionModel uses for checked.
     */
    @Override
    public void H0(ViewDataBinding binding) {
        if (!binding.setVariable(129, quality)) {
            throw new IllegalStateException("The attribute quality was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(51, checked)) {
            throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from H0. Otherwise quality and checked
     * are set again only when they changed, with null matching null.
     */
    @Override
    public void I0(ViewDataBinding binding, u previousModel) {
        if (!(previousModel instanceof QualityOptionModel)) {
            this.H0(binding);
        } else {
            QualityOptionModel that = (QualityOptionModel)previousModel;
            if (quality != null ? !quality.equals(that.quality) : that.quality != null) {
                binding.setVariable(129, quality);
            }

            if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
                binding.setVariable(51, checked);
            }

            // Listeners are compared only by whether one is set
            if ((this.listener == null) != (that.listener == null)) {
                // When both models have a listener, the binding keeps the one set earlier.
                binding.setVariable(86, this.listener);
            }

        }
    }

    /**
     * This method is not part of PlayerOptionQualityModelBuilder, and that type has no members. A
     * call chain can go no further after it without a cast.
     */
    public PlayerOptionQualityModelBuilder setListener(s0<QualityOptionModel, j.a> listener) {
        w0();
        this.listener  = new a1_2<>(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QualityOptionModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            QualityOptionModel that = (QualityOptionModel)o;
            Objects.requireNonNull(that);

            if (quality != null ? !quality.equals(that.quality) : that.quality != null) {
                return false;
            } else if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
                return false;
            } else {
                // Listeners count as equal when both are null or both are non-null, matching I0
                // and hashCode.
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
        // Four zero steps scale super.hashCode() by 31⁴ = 923521 before quality, checked and
        // listener presence are mixed in.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.quality != null ? this.quality.hashCode() : 0);
        result = 31 * result + (this.checked != null ? this.checked.hashCode() : 0);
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
        return "PlayerOptionQualityBindingModel_{" + "quality=" + quality + ", isChecked=" + checked + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public void u(Object object, int position) {
        a dataBindingHolder = (a)object;
        super.B0("The model was changed during the bind call.", position);
    }

}
