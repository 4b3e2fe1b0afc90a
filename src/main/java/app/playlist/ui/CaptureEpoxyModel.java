/*
 * Epoxy data-binding model for one capture playlist row. Builder-style setters store a
 * CapturePlaylistItemViewData and three click listeners, each calling onMutation first. The bind
 * methods then write those fields into the layout that getDefaultLayout names. addTo attaches the
 * model to a controller and records its state, and handlePreBind and handlePostBind check that
 * state, so a model changed after being added fails at bind time. equals and hashCode compare data
 * by value but the listeners only by presence, and the partial rebind uses the same rule to pick
 * which variables to rewrite.
 */
package app.playlist.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.playlist.ui.item.CapturePlaylistItemViewData;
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
 * each bind of this model.
 */
public class CaptureEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel, app.playlist.ui.CapturePlaylistItemModelBuilder {

    public CaptureEpoxyModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
        // Only delegates; none of this class's fields are cleared, so they keep their values after
        // the view is unbound.
        super.unbind(dataBinding);
    }

    /**
     * Unset fields stay null and are still passed to the layout. setDataBindingVariables(binding)
     * throws only for a missing variable, never for a null value.
     */
    public CapturePlaylistItemViewData data;
    /**
     * Set through onClick(...) or withOnClick(...), which both store a new
     * WrappedEpoxyModelClickListener; passing null to either clears it.
     */
    public View.OnClickListener onClick;
    /**
     * Like onClick, onClickOption and onMoveStart are filled only by their setters, which wrap the
     * given model listener, or left null.
     */
    public View.OnClickListener onClickOption;
    public View.OnClickListener onMoveStart;

    // Sets every binding variable, failing if the layout does not declare it.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Each id here must match the id used for the same field in
        // setDataBindingVariables(binding, previousModel). Otherwise a partial rebind updates a
        // different variable.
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
        // A null previous model also fails instanceof and gets the full
        // setDataBindingVariables(binding) rebind.
        if (!(previousModel instanceof CaptureEpoxyModel)) {
            setDataBindingVariables(binding);
            return;
        }
        // On this path the boolean result of setVariable is ignored, so a layout without the
        // variable is only reported by the full bind.
        CaptureEpoxyModel that = (CaptureEpoxyModel)previousModel;
        // Example: data equal to the previous data skips the write; null data with non-null
        // previous data writes null into variable 22.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // The two null tests differ only when a listener appears or disappears, for example null
        // before and set now, so only then is it written.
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
     * withId has none of this class's setters.
     */
    public app.playlist.ui.CapturePlaylistItemModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Every call builds a new WrappedEpoxyModelClickListener wrapper, but equality only sees that
     * onClick is non-null. Swapping listeners therefore leaves the model equal, and
     * setDataBindingVariables(binding, previousModel) does not rebind it.
     */
    public app.playlist.ui.CapturePlaylistItemModelBuilder withOnClick(OnModelClickListener listener) {
        // Runs before the write so Epoxy's mutation check sees the model before its state changes.
        onMutation();
        this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CaptureEpoxyModel)) return false;
        // super.equals compares the base model's state, such as its id, before any field of this
        // class is read.
        if (!super.equals(o)) return false;
        CaptureEpoxyModel that = (CaptureEpoxyModel) o;
        Objects.requireNonNull(that);
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        // Listeners count only by presence, matching hashCode, which adds 1 or 0 for each.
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
        // If object is not an DataBindingEpoxyModel.DataBindingHolder, the cast throws
        // ClassCastException before validateStateHasNotChangedSinceAdded is reached.
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)(DataBindingEpoxyModel.DataBindingHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController p) {
        super.addTo(p);
        // Called after super.addTo so the model is already attached when its state is recorded for
        // the checks in handlePreBind and handlePostBind.
        addWithDebugValidation(p);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only scale the base hash: each multiplies by 31, so super.hashCode()
        // is multiplied by 31^4 = 923521, wrapping on int overflow, before the field terms are
        // added.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Two models with equal data and the same listener presence hash alike, even if their
        // listeners differ: two different non-null onClick values both add 1.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (onClickOption != null ? 1 : 0);
        result = 31 * result + (onMoveStart != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Lists each field through its own toString, then appends the base model's toString after
        // the closing brace.
        return StringHelper.newBuilderFromString("CaptuerPlaylistItemBindingModel_{data=")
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
        // Runs after the bind, so a setter called during binding changes the recorded state and is
        // reported here with the given position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare all four variables written by setDataBindingVariables(binding),
        // or the full bind throws.
        return R.layout.model_captuer_playlist_item;
    }

    public CaptureEpoxyModel data(CapturePlaylistItemViewData data) {
        // Setters of this class call onMutation before assigning.
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Plain getter with no onMutation call, since reading does not change the model.
     */
    public CapturePlaylistItemViewData data() {
        return data;
    }

    public CaptureEpoxyModel onClick(OnModelClickListener<CaptureEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Generic form of withOnClick; both store a fresh wrapper in the same field, so a call to
        // either replaces what the other set.
        this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public CaptureEpoxyModel onClickOption(OnModelClickListener<CaptureEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Same pattern as onClick: null clears the field, and any other listener is wrapped before
        // it is stored.
        this.onClickOption = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public CaptureEpoxyModel onMoveStart(OnModelClickListener<CaptureEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onMoveStart = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
