/*
 * Describes one Epoxy list row for the model_game_row layout, holding a click listener and a
 * GameItem set through the game and clickListener setters. Binding pushes them as data binding
 * variables 86 and 22. They go all at once, or, given a previous model of this type, only those
 * that changed. equals and hashCode compare the item by equality but the listener only by whether
 * it is set. The pre-bind and post-bind checks use that hash to detect changes made after the
 * model was added.
 */
package feature.studio.editor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.studio.uploadnew.game.GameItem;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class GameRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener;
    public GameItem data;

    public GameRowBindingModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Listener first, then data; a layout without either variable makes the bind throw
        // IllegalStateException.
        if (!dataBinding.setVariable(86, this.clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare with, so the full bind runs.
        if (!(previousModel instanceof GameRowBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        GameRowBindingModel that = (GameRowBindingModel) previousModel;
        // Only a change between a missing and a present listener is pushed; the listener objects
        // themselves are not compared.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(86, this.clickListener);
        }
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, this.data);
        }
    }

    @Override
    public int getDefaultLayout() {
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
    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Fails the bind if the hash has moved since addWithDebugValidation recorded it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Same shape as the category row: 31^6·h + 31·L + D, where L is 1 only when a listener is
        // set. With h 0, no listener and a null item, the result is 0.
        int result = ((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.data != null ? this.data.hashCode() : 0));
        return result;
    }

    @Override
    public GameRowBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GameRowBindingModel_{listener=").append(this.clickListener).append(", data=").append(this.data).append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GameRowBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public GameRowBindingModel game(GameItem data) {
        // Marks the model as mutated before storing; the item is kept as given, null included.
        onMutation();
        this.data = data;
        return this;
    }

    public GameRowBindingModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        // Stored as given, with no wrapping and no null mapping.
        this.clickListener = clickListener;
        return this;
    }
}
