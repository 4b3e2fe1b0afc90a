/*
 * Models a large game row: it binds a GameDetail and a click listener into the
 * model_game_large_row layout and implements the method-less GameLargeRowModelBuilder, which its
 * setters return. setData, setListener and clickListener call onMutation before writing. title
 * forwards to setData, and the title-with-args and span setters forward to id and
 * spanSizeOverride. After addTo records the model's state, binding writes only the variables that
 * differ from the previous TagCell. equals and hashCode compare data by value and the listener by
 * null-ness.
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

import app.game.model.GameDetail;

public class TagCell extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        GameLargeRowModelBuilder {
    /**
     * Written by setData and by title, which forwards to it.
     */
    public GameDetail data;
    public View.OnClickListener listener;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_game_large_row;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A false return from setVariable means the layout lacks that variable, so the bind throws
        // instead of skipping it.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Any other previous model gets a full bind.
        if (!(previousModel instanceof TagCell)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        TagCell that = (TagCell) previousModel;
        // Two nulls or two equal GameDetail values leave data as bound.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // The listener is rewritten only when its null-ness changed.
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    public GameLargeRowModelBuilder setData(GameDetail data) {
        onMutation();
        this.data = data;
        return this;
    }

    public GameLargeRowModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence[] stringResWithArgsOptArgs) {
        // Only sets the model id from the keys; no bound variable changes.
        id(__intrinsic__stringResWithArgs, stringResWithArgsOptArgs);
        return this;
    }

    public GameLargeRowModelBuilder setListener(OnModelClickListener<TagCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null argument clears the listener.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public GameLargeRowModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        // Forwards to spanSizeOverride, which returns TagCell for chaining.
        spanSizeOverride(spanSizeLookup);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public TagCell id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Fails if a field changed while the bind ran.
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
        if (!(o instanceof TagCell)) return false;
        if (!super.equals(o)) return false;
        TagCell that = (TagCell) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (listener == null != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a base hash of 0, a data hash of 3 and a listener set, the result is 0 after the
        // zero terms, then 3, then 3*31 + 1 = 94.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label GameLargeRowBindingModel_ and appends the base model's string.
        return new StringBuilder("GameLargeRowBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("listener=").append(listener)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state the pre- and post-bind checks compare with.
        addWithDebugValidation(controller);
    }

    @Override
    public TagCell id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TagCell spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public TagCell title(GameDetail value) {
        // Alias of setData that returns TagCell.
        setData(value);
        return this;
    }

    public TagCell clickListener(OnModelClickListener<TagCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Same rule as setListener, but returns TagCell rather than the builder interface.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
