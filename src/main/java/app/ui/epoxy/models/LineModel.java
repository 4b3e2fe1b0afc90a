package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.s;
import x0.a.a.u;

/**
 * Binds the visible flag into model_player_option_line, where the layout variable is named
 * isVisibleLine.
 */
public class LineModel extends j  implements e0, PlayerOptionLineModelBuilder {
    public Boolean visible;

    @Override
    public int n0() {
        return R.layout.model_player_option_line;
    }

    @Override
    public void A0(Object object) {
        super.J0((a) object);
    }

    @Override
    public PlayerOptionLineModelBuilder setVisible(Boolean isVisibleLine) {
        w0();
        this.visible = isVisibleLine;
        return this;
    }

    @Override
    public void A0(s holder) {
        super.J0((a) holder);
    }

    /**
     * Null is passed on unchanged. The layout needs a variable under id 83, or this throws
     * IllegalStateException.
     */
    @Override
    public void H0(ViewDataBinding binding) {
        if (!binding.setVariable(83, visible)) {
            throw new IllegalStateException("The attribute isVisibleLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Only a changed visible value is set again. Boolean.equals compares values, so two Boolean
     * objects both holding true count as unchanged.
     */
    @Override
    public void I0(ViewDataBinding binding, u previousModel) {
        if (!(previousModel instanceof LineModel)) {
            this.H0(binding);
        } else {
            LineModel that = (LineModel)previousModel;
            if (visible != null ? !visible.equals(that.visible) : that.visible != null) {
                // Keep this id equal to the one used in H0.
                binding.setVariable(83, visible);
            }

        }
    }

    /**
     * Title goes through r0 and is kept in no field of this class.
     */
    @Override
    public PlayerOptionLineModelBuilder setTitle(CharSequence title) {
        r0(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LineModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LineModel that = (LineModel)o;
            Objects.requireNonNull(that);

            if (visible != null ? !visible.equals(that.visible) : that.visible != null) {
                return false;
            } else {
                return true;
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
        // Four zero steps scale super.hashCode() by 31⁴ = 923521. A visible of null then adds 0,
        // the same as for any other model whose flag is null.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (visible != null ? visible.hashCode() : 0);
        return result;
    }


    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    /**
     * Logs the field as isVisibleLine to match the layout variable name.
     */
    @Override
    public String toString() {
        return "PlayerOptionLineBindingModel_{" + "isVisibleLine=" + visible + "}" + super.toString();
    }

    @Override
    public void u(Object object, int position) {
        a dataBindingHolder = (a) object;
        super.B0("The model was changed during the bind call.", position);
    }

}
