package feature.studio.editor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.studio.uploadnew.game.GameItem;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.s;
import x0.a.a.u;

/**
 * Row model for one GameItem on model_game_row. Unlike the category row it has no setListener and
 * is not a RowBindable. The listener counts only as null or not null.
 */
public class GameRowBindingModel extends j implements e0 {
    public View.OnClickListener clickListener;
    public GameItem data;

    public GameRowBindingModel() {
    }

    @Override
    public void A0(Object obj) {
        super.J0((j.a) obj);
    }

    @Override
    public void A0(s holder) {
        super.J0((j.a) holder);
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // Binds listener (86) and then data (22). A layout lacking either throws, and data is
        // skipped once listener fails.
        if (!dataBinding.y(86, this.clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.y(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding dataBinding, u previousModel) {
        // A previous model of another type gets a full bind.
        if (!(previousModel instanceof GameRowBindingModel)) {
            H0(dataBinding);
            return;
        }
        GameRowBindingModel that = (GameRowBindingModel) previousModel;
        // Only a change to or from a null listener rebinds it. Swapping two non-null listeners
        // does not.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.y(86, this.clickListener);
        }
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.y(22, this.data);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_game_row;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof GameRowBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GameRowBindingModel that = (GameRowBindingModel) o;
        Objects.requireNonNull(that);
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (this.data != null) {
            z = this.data.equals(that.data);
        } else if (that.data != null) {
            z = false;
        }
        return z;
    }

    @Override
    public void f0(d0 controller, Object holder, int position) {
        j.a dataBindingHolder = (j.a) holder;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }

    @Override
    public int hashCode() {
        // Equals h·31⁵ + L·31 + D. For example, super hash 2, no listener and data hash 7 give
        // 2·28629151 + 7 = 57258309.
        int result = ((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.data != null ? this.data.hashCode() : 0));
        return result;
    }

    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GameRowBindingModel_{listener=").append(this.clickListener).append(", data=").append(this.data).append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void u(Object holder, int position) {
        j.a dataBindingHolder = (j.a) holder;
        B0("The model was changed during the bind call.", position);
    }
}
