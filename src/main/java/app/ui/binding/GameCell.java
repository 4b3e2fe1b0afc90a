/*
 * Builds one game cell for an Epoxy list, binding a GameDetail, a SortType and a click listener
 * into the model_game_cell layout. Every write to a bound field goes through setData, setSort or
 * setListener, which call onMutation first. The shorter names data, game, sortType, onClick and
 * onGameClick only forward to those setters. The title and span setters map onto the base model's
 * id and spanSizeOverride. After addTo, binding writes only the variables that differ from the
 * previously bound model, and equals and hashCode compare data and sort by value and the listener
 * by null-ness.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

import app.discover.model.SortType;
import app.game.model.GameDetail;

public class GameCell extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        GameCellModelBuilder {
    /**
     * Bound as data and written only through setData.
     */
    public GameDetail data;
    /**
     * Compared with equals, so a different SortType alone is enough to rebind it.
     */
    public SortType sort;
    public View.OnClickListener listener;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_game_cell;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Variables are set in the order data, sort, listener; the first one the layout lacks
        // stops the bind with an IllegalStateException.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(138, sort)) {
            throw new IllegalStateException("The attribute sort was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Without a previous GameCell, every variable is written as in the full bind.
        if (!(previousModel instanceof GameCell)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        GameCell that = (GameCell) previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // Same null handling as for data: null against null writes nothing.
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) {
            dataBinding.setVariable(138, sort);
        }
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    @Override
    public GameCellModelBuilder setData(GameDetail data) {
        // Each setter of a bound field calls onMutation before writing, so keep that order when
        // adding setters.
        onMutation();
        this.data = data;
        return this;
    }

    public GameCellModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence[] stringResWithArgsOptArgs) {
        // The arguments only set the model id keys; no bound variable changes.
        id(__intrinsic__stringResWithArgs, stringResWithArgsOptArgs);
        return this;
    }

    public GameCellModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        // Only forwards to spanSizeOverride, which returns this class for chaining.
        spanSizeOverride(spanSizeLookup);
        return this;
    }

    @Override
    public GameCellModelBuilder setSort(SortType sortType) {
        onMutation();
        this.sort = sortType;
        return this;
    }

    @Override
    public GameCellModelBuilder setTitle(CharSequence ____resId) {
        // Sets the id from one key; the title is not bound to the layout.
        id(____resId);
        return this;
    }

    @Override
    public GameCellModelBuilder setListener(OnModelClickListener<GameCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null argument clears the listener; any other argument is wrapped.
        // The fresh wrapper made on each call does not make models differ, because equals checks
        // only null-ness.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public GameCell id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Fails if a bound field changed while this position was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder overrideCallback, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Fails if a setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GameCell)) return false;
        if (!super.equals(o)) return false;
        GameCell that = (GameCell) o;
        // Field checks run in the same order as in the diff overload, so the two agree on what
        // counts as a change.
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) return false;
        if (listener == null != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four zero terms scale the base hash by 923521. With a base hash of 0, a data hash of 5,
        // null sort and a listener set, the result is (5*31 + 0)*31 + 1 = 4806.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("GameCellBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("sort=").append(sort).append(", ")
                .append("listener=").append(listener)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind compare with.
        addWithDebugValidation(controller);
    }

    @Override
    public GameCell id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GameCell id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GameCell spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public GameCell data(GameDetail value) {
        // data and game are aliases of setData that return GameCell instead of the builder
        // interface.
        setData(value);
        return this;
    }

    public GameCell game(GameDetail value) {
        setData(value);
        return this;
    }

    @Override
    public GameCell sortType(SortType value) {
        // Forwards to setSort so the onMutation call stays in one place.
        setSort(value);
        return this;
    }

    /**
     * Reads the same field that data(GameDetail) writes.
     */
    public GameDetail data() {
        return data;
    }

    @Override
    public GameCell onClick(OnModelClickListener<GameCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // onClick and onGameClick both forward to setListener and keep its null and wrapping rule.
        setListener(listener);
        return this;
    }

    public GameCell onGameClick(OnModelClickListener<GameCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setListener(listener);
        return this;
    }
}
