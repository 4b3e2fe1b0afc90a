/*
 * Epoxy data-binding model for the capture playlist play header. It holds a PlaylistSummary, a
 * show-all index, a continuous-play flag and two change listeners, and writes them into its layout
 * as binding variables. The CapturePlaylistPlayHeaderModelBuilder setters call onMutation before
 * writing, and all, onShowAllChanged and onSelectionToggled only forward to those setters. addTo
 * records the model's state, and handlePreBind and handlePostBind check it at bind time. equals,
 * hashCode and the partial rebind compare value fields with equals but the two listeners only by
 * presence.
 */
package app.playlist.ui;

import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.playlist2.PlaylistSummary;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Implements GeneratedModel so the Epoxy adapter calls handlePreBind and handlePostBind around
 * each bind.
 */
public class CapturePlaylistPlayHeaderModel extends DataBindingEpoxyModel implements GeneratedModel, app.playlist.ui.CapturePlaylistPlayHeaderModelBuilder {

    public CapturePlaylistPlayHeaderModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
        // Only delegates; the fields of this class are not cleared on unbind.
        super.unbind(dataBinding);
    }

    @Override
    public CapturePlaylistPlayHeaderModelBuilder summary(PlaylistSummary summary) {
        // Every setter calls onMutation before assigning its field. text alone goes through
        // id(CharSequence) and sets no field of this class.
        onMutation();
        this.summary = summary;
        return this;
    }

    @Override
    public CapturePlaylistPlayHeaderModelBuilder onChangedShowAllIndex(TextSpinner.SelectionListener listener) {
        onMutation();
        // Unlike the click listeners of the item models, this listener is stored as given, without
        // a wrapper.
        this.onChangedShowAllIndex = listener;
        return this;
    }

    public PlaylistSummary summary;
    /**
     * The boxed types let null mean not set; null still reaches the layout, and in equality two
     * nulls count as equal.
     */
    public Boolean enableContinuousPlay;
    public Integer showAllIndex;

    /**
     * Both listeners are compared only for presence in equals, in hashCode and in the partial
     * rebind.
     */
    public TextSpinner.SelectionListener onChangedShowAllIndex;
    public CompoundButton.OnCheckedChangeListener onChangedEnableContinuousPlay;

    // Sets every binding variable, failing if the layout does not declare it.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Ids must match those used in setDataBindingVariables(binding, previousModel) for the same
        // field. showAllIndex binds to 77 and enableContinuousPlay to 56, though the messages call
        // them isShowAllIndex and isEnableContinuousPlay.
        if (!binding.setVariable(143, summary)) {
            throw new IllegalStateException("The attribute summary was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(77, showAllIndex)) {
            throw new IllegalStateException("The attribute isShowAllIndex was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(56, enableContinuousPlay)) {
            throw new IllegalStateException("The attribute isEnableContinuousPlay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(104, onChangedShowAllIndex)) {
            throw new IllegalStateException("The attribute onChangedShowAllIndex was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(103, onChangedEnableContinuousPlay)) {
            throw new IllegalStateException("The attribute onChangedEnableContinuousPlay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds only what differs from the previous model; listeners are compared by presence only.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A null previous model fails instanceof as well and gets the full
        // setDataBindingVariables(binding) rebind.
        if (!(previousModel instanceof CapturePlaylistPlayHeaderModel)) {
            setDataBindingVariables(binding);
            return;
        }
        // Here the boolean result of setVariable is not checked, so a missing layout variable is
        // only reported by the full bind.
        CapturePlaylistPlayHeaderModel that = (CapturePlaylistPlayHeaderModel)previousModel;
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            binding.setVariable(143, summary);
        }
        // Example: showAllIndex 2 against a previous 2 is skipped by Integer.equals; 2 against a
        // previous null rewrites variable 77 with 2.
        if (showAllIndex != null ? !showAllIndex.equals(that.showAllIndex) : that.showAllIndex != null) {
            binding.setVariable(77, showAllIndex);
        }
        // Boolean.equals skips TRUE against TRUE; null against a previous FALSE rewrites variable
        // 56 with null.
        if (enableContinuousPlay != null ? !enableContinuousPlay.equals(that.enableContinuousPlay) : that.enableContinuousPlay != null) {
            binding.setVariable(56, enableContinuousPlay);
        }
        // A listener replaced by another non-null one is not rewritten; only a change from null to
        // set or from set to null rebinds it.
        if ((onChangedShowAllIndex == null) != (that.onChangedShowAllIndex == null)) {
            binding.setVariable(104, onChangedShowAllIndex);
        }
        if ((onChangedEnableContinuousPlay == null) != (that.onChangedEnableContinuousPlay == null)) {
            binding.setVariable(103, onChangedEnableContinuousPlay);
        }
    }

    @Override
    public CapturePlaylistPlayHeaderModelBuilder onChangedEnableContinuousPlay(CompoundButton.OnCheckedChangeListener listener) {
        onMutation();
        this.onChangedEnableContinuousPlay = listener;
        return this;
    }

    @Override
    public CapturePlaylistPlayHeaderModelBuilder text(CharSequence text) {
        // The text becomes the model id, so two headers built with the same text get the same id.
        id(text);
        return this;
    }

    @Override
    public CapturePlaylistPlayHeaderModelBuilder enableContinuousPlay(Boolean isLoop) {
        onMutation();
        // isLoop is stored unchanged; null is kept, not turned into false.
        this.enableContinuousPlay = isLoop;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CapturePlaylistPlayHeaderModel)) return false;
        // super.equals checks the base model's state, such as its id, before the fields here are
        // compared.
        if (!super.equals(o)) return false;
        CapturePlaylistPlayHeaderModel that = (CapturePlaylistPlayHeaderModel) o;
        Objects.requireNonNull(that);
        // The value fields use null-safe equals: null matches only null.
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            return false;
        }
        if (showAllIndex != null ? !showAllIndex.equals(that.showAllIndex) : that.showAllIndex != null) {
            return false;
        }
        if (enableContinuousPlay != null ? !enableContinuousPlay.equals(that.enableContinuousPlay) : that.enableContinuousPlay != null) {
            return false;
        }
        // Listeners are checked for presence only, matching the 1 or 0 that hashCode adds for
        // each.
        if ((onChangedShowAllIndex == null) != (that.onChangedShowAllIndex == null)) {
            return false;
        }
        if ((onChangedEnableContinuousPlay == null) != (that.onChangedEnableContinuousPlay == null)) {
            return false;
        }
        return true;
    }


    @Override
    public void handlePreBind(EpoxyViewHolder originalModel, Object object, int position) {
        // If object is not an DataBindingEpoxyModel.DataBindingHolder, the cast fails with
        // ClassCastException before validateStateHasNotChangedSinceAdded runs.
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)(DataBindingEpoxyModel.DataBindingHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController p) {
        super.addTo(p);
        // Runs after super.addTo so the model is attached before the state checked at bind time is
        // recorded.
        addWithDebugValidation(p);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each zero term multiplies by 31, so the base hash is scaled by 31^4 = 923521, wrapping
        // on int overflow, before the fields are added.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (showAllIndex != null ? showAllIndex.hashCode() : 0);
        result = 31 * result + (enableContinuousPlay != null ? enableContinuousPlay.hashCode() : 0);
        // Replacing one set listener with another leaves this term at 1, so the hash and equality
        // both stay the same.
        result = 31 * result + (onChangedShowAllIndex != null ? 1 : 0);
        result = 31 * result + (onChangedEnableContinuousPlay != null ? 1 : 0);
        return result;
    }


    @Override
    public CapturePlaylistPlayHeaderModel id(long id) {
        // Returns this class, so a chain continuing after id(long) keeps the model's own methods.
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // The labels isShowAllIndex and isEnableContinuousPlay match the error messages in the
        // full bind, not the field names.
        return StringHelper.newBuilderFromString("CapturePlaylistPlayHeaderBindingModel_{summary=")
                .append(summary)
                .append(", isShowAllIndex=")
                .append(showAllIndex)
                .append(", isEnableContinuousPlay=")
                .append(enableContinuousPlay)
                .append(", onChangedShowAllIndex=")
                .append(onChangedShowAllIndex)
                .append(", onChangedEnableContinuousPlay=")
                .append(onChangedEnableContinuousPlay)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder binding = (DataBindingEpoxyModel.DataBindingHolder)(DataBindingEpoxyModel.DataBindingHolder)object;
        // Runs after the bind; a setter called during binding changes the state and is reported
        // here with the given position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare all five variables written in the full bind, or it throws
        // IllegalStateException.
        return R.layout.model_capture_playlist_play_header;
    }

    @Override
    public CapturePlaylistPlayHeaderModelBuilder showAllIndex(Integer showAllIndex) {
        onMutation();
        // Stored unchanged; null is kept and reaches the layout as null.
        this.showAllIndex = showAllIndex;
        return this;
    }

    @Override
    public CapturePlaylistPlayHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Forwards to showAllIndex(Integer), so onMutation still runs before the field changes.
     */
    public CapturePlaylistPlayHeaderModel all(Integer showAllIndex) {
        showAllIndex(showAllIndex);
        return this;
    }

    /**
     * Forwards to onChangedShowAllIndex, which stores the listener unwrapped after onMutation.
     */
    public CapturePlaylistPlayHeaderModel onShowAllChanged(TextSpinner.SelectionListener listener) {
        onChangedShowAllIndex(listener);
        return this;
    }

    /**
     * Forwards to onChangedEnableContinuousPlay, so this listener becomes the continuous-play
     * change listener bound as variable 103.
     */
    public CapturePlaylistPlayHeaderModel onSelectionToggled(CompoundButton.OnCheckedChangeListener listener) {
        onChangedEnableContinuousPlay(listener);
        return this;
    }
}
