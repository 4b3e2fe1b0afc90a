/*
 * Epoxy data-binding model for one movie playlist row. Builder-style setters store a
 * MoviePlaylistItemViewData and three click listeners after calling onMutation, and the bind
 * methods write them into the row layout. addTo attaches the model and records its state, and
 * handlePreBind and handlePostBind check that nothing changed after that. equals and hashCode
 * compare data by value and the listeners only by presence, and the partial rebind follows the
 * same rule.
 */
package app.playlist.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.playlist.ui.item.MoviePlaylistItemViewData;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Implements GeneratedModel so the Epoxy adapter calls handlePreBind and handlePostBind around
 * each bind.
 */
public class MovieEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel, app.playlist.ui.MoviePlaylistItemModelBuilder {

    public MovieEpoxyModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
        // Only delegates; none of the fields of this class are reset on unbind.
        super.unbind(dataBinding);
    }

    /**
     * Fields left unset stay null and still reach the layout. setDataBindingVariables(binding)
     * fails only when the layout lacks a variable, not when a value is null.
     */
    public MoviePlaylistItemViewData data;
    /**
     * Written by onClick(...) or withOnClick(...), both of which wrap the listener in a new
     * WrappedEpoxyModelClickListener; null clears it.
     */
    public View.OnClickListener onClick;
    /**
     * onClickOption and onMoveStart likewise hold a wrapped listener or null, and are set only
     * through their own setters.
     */
    public View.OnClickListener onClickOption;
    public View.OnClickListener onMoveStart;

    // Sets every binding variable, failing if the layout does not declare it.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // These ids must be the same ones setDataBindingVariables(binding, previousModel) uses for
        // each field. Otherwise a partial rebind writes to the wrong variable.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(115, onClickOption)) {
            throw new IllegalStateException("The attribute onClickOption was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(119, onMoveStart)) {
            throw new IllegalStateException("The attribute onMoveStart was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds only what differs from the previous model; listeners are compared by presence only.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A null previous model fails this check too and is fully rebound through
        // setDataBindingVariables(binding).
        if (!(previousModel instanceof MovieEpoxyModel)) {
            setDataBindingVariables(binding);
            return;
        }
        // On this path setVariable's boolean result is ignored; only the full bind reports a
        // variable the layout lacks.
        MovieEpoxyModel that = (MovieEpoxyModel)previousModel;
        // Example: data equal to the previous data writes nothing; non-null data after a null
        // previous value writes it into variable 22.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // The null tests differ only when a listener was added or removed, so only that case
        // rewrites variable 105.
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(105, onClick);
        }
        if ((onClickOption == null) != (that.onClickOption == null)) {
            binding.setVariable(115, onClickOption);
        }
        if ((onMoveStart == null) != (that.onMoveStart == null)) {
            binding.setVariable(119, onMoveStart);
        }
    }

    /**
     * Returns the builder interface type, which declares no methods, so a chain continuing after
     * withId cannot reach this class's setters.
     */
    public app.playlist.ui.MoviePlaylistItemModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    /**
     * A fresh WrappedEpoxyModelClickListener wrapper is built on each call, but equals only asks
     * whether onClick is non-null. Changing the listener therefore leaves the model equal, and it
     * is not rebound.
     */
    public app.playlist.ui.MoviePlaylistItemModelBuilder withOnClick(OnModelClickListener listener) {
        // Runs before the field changes so Epoxy's mutation check sees the model before its state
        // differs.
        onMutation();
        this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MovieEpoxyModel)) return false;
        // super.equals compares the base model's state, such as its id, before the fields here are
        // read.
        if (!super.equals(o)) return false;
        MovieEpoxyModel that = (MovieEpoxyModel) o;
        Objects.requireNonNull(that);
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        // Listeners are compared by presence only, matching the 1 or 0 that hashCode adds for
        // each.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        if ((onClickOption == null) != (that.onClickOption == null)) {
            return false;
        }
        if ((onMoveStart == null) != (that.onMoveStart == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder originalModel, Object object, int position) {
        // The cast throws ClassCastException before validateStateHasNotChangedSinceAdded is reached
        // when object is not an DataBindingEpoxyModel.DataBindingHolder.
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)(DataBindingEpoxyModel.DataBindingHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController p) {
        super.addTo(p);
        // Called after super.addTo so the model is attached before its state is recorded for the
        // bind-time checks.
        addWithDebugValidation(p);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each zero term multiplies by 31, so super.hashCode() is scaled by 31^4 = 923521, with
        // int wrap-around, before the field terms.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Equal data and the same listener presence give equal hashes even when the listener
        // objects differ.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (onClickOption != null ? 1 : 0);
        result = 31 * result + (onMoveStart != null ? 1 : 0);
        return result;
    }

    @Override
    public MovieEpoxyModel id(long id) {
        // Returns this class, unlike id(long) in CaptureEpoxyModel, so a chain keeps this model's
        // setters.
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Each field is printed with its own toString, followed by the base model's toString after
        // the closing brace.
        return StringHelper.newBuilderFromString("MoviePlaylistItemBindingModel_{data=")
                .append(data)
                .append(", onClick=")
                .append(onClick)
                .append(", onClickOption=")
                .append(onClickOption)
                .append(", onMoveStart=")
                .append(onMoveStart)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder binding = (DataBindingEpoxyModel.DataBindingHolder)(DataBindingEpoxyModel.DataBindingHolder)object;
        // Runs after the bind; a setter called while binding changes the recorded state and is
        // reported here with the position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare every variable written in the full bind, or that bind throws
        // IllegalStateException.
        return R.layout.model_movie_playlist_item;
    }

    @Override
    public MovieEpoxyModel id(CharSequence key) {
        // Returns this class so chained calls after a CharSequence id keep the model's setters.
        super.id(key);
        return this;
    }

    public MovieEpoxyModel data(MoviePlaylistItemViewData data) {
        // Setters here call onMutation before assigning.
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Plain getter with no onMutation call, since reading does not change the model.
     */
    public MoviePlaylistItemViewData data() {
        return data;
    }

    public MovieEpoxyModel onClick(OnModelClickListener<MovieEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Generic form of withOnClick; both write the same field with a fresh wrapper, so the
        // later call wins.
        this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public MovieEpoxyModel onClickOption(OnModelClickListener<MovieEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Same pattern as onClick: null clears the field, and any other listener is wrapped before
        // storage.
        this.onClickOption = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public MovieEpoxyModel onMoveStart(OnModelClickListener<MovieEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onMoveStart = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
