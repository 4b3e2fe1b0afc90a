/*
 * Epoxy list model for one poll history thumbnail row. Chained setters store a data object, a play
 * flag and three click listeners, and the bind methods copy them onto a PollHistoryThumbnailView
 * that buildView creates in code. Each setter calls onMutation, so Epoxy can reject changes made
 * after the model was added to a controller, and addTo throws when data was never set. equals,
 * hashCode and the diffing bind compare listeners only by whether they are null, so when a field
 * is added all three must be updated together.
 */
package app.poll.history;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class PollHistoryThumbnailModel extends EpoxyModel<PollHistoryThumbnailView>
        implements GeneratedModel<PollHistoryThumbnailView>, PollHistoryThumbnailModelBuilder {
    public PollHistoryPollViewData data;
    // Bit 0 marks that data has been assigned.
    public final BitSet assignedAttributes = new BitSet(5);
    /**
     * Stays false unless enabledMovie is called. That setter also sets bit 1 of
     * assignedAttributes, which addTo never checks, so the flag is optional.
     */
    public boolean enabledPlay = false;
    /**
     * Each listener stays null until its setter runs. playListener goes to the primary click slot,
     * showListener to the tertiary slot and shareListener to the secondary slot.
     */
    public View.OnClickListener playListener = null;
    public View.OnClickListener showListener = null;
    public View.OnClickListener shareListener = null;

    @Override
    public void unbind(PollHistoryThumbnailView view) {
        // Passes null to each of the three click slots that the bind methods fill, then marks the
        // view as unbound.
        view.binding.setPrimaryClickListener(null);
        view.binding.setTertiaryClickListener(null);
        view.binding.setSecondaryClickListener(null);
        view.isBound = false;
    }

    @Override
    public void bind(PollHistoryThumbnailView view) {
        view.bind(data);
        view.setEnabledPlay(enabledPlay);
        view.binding.setTertiaryClickListener(showListener);
        view.binding.setSecondaryClickListener(shareListener);
        view.binding.setPrimaryClickListener(playListener);
    }

    @Override
    public void bind(PollHistoryThumbnailView view, EpoxyModel<?> previouslyBoundModel) {
        // Epoxy passes the model last bound to this view. When that model is of another class
        // there is nothing to compare against, so a full bind pushes every field.
        if (!(previouslyBoundModel instanceof PollHistoryThumbnailModel)) {
            bind(view);
            return;
        }
        PollHistoryThumbnailModel that = (PollHistoryThumbnailModel) previouslyBoundModel;
        // Only fields that differ from the previous model reach the view. Data is compared with
        // equals, and two null values count as equal.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            view.bind(data);
        }
        if (enabledPlay != that.enabledPlay) {
            view.setEnabledPlay(enabledPlay);
        }
        // Listeners are compared only by whether they are null. Replacing one non-null listener
        // with another leaves the setter uncalled here, while adding or removing one does call it.
        // Example: the previous showListener was null and the new one is set, so the tertiary slot
        // gets it.
        if ((showListener == null) != (that.showListener == null)) {
            view.binding.setTertiaryClickListener(showListener);
        }
        if ((shareListener == null) != (that.shareListener == null)) {
            view.binding.setSecondaryClickListener(shareListener);
        }
        if ((playListener == null) != (that.playListener == null)) {
            view.binding.setPrimaryClickListener(playListener);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PollHistoryThumbnailModel)) {
            return false;
        }
        // super.equals applies the base model's own checks before any field of this class is
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        PollHistoryThumbnailModel that = (PollHistoryThumbnailModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (enabledPlay != that.enabledPlay) {
            return false;
        }
        // Listener presence counts, not identity, which matches the diffing bind and hashCode.
        if ((playListener == null) != (that.playListener == null)) {
            return false;
        }
        if ((showListener == null) != (that.showListener == null)) {
            return false;
        }
        return (shareListener == null) == (that.shareListener == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PollHistoryThumbnailView view, int position) {
        // Epoxy checks here that the model still matches the state it had when it was added, and
        // throws with this message if a setter ran in between. handlePostBind repeats the check
        // after bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Calling data with any value, including null, sets this bit, so only a missing call
        // fails. The check runs after super.addTo and the debug validation.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for data");
        }
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with each field in the same order equals checks them. The four zero
        // terms add nothing but still multiply by 31, and each listener adds 1 or 0 by presence.
        // Example: with all fields null or false, the result is the base hash times 31 to the
        // ninth power, wrapping on int overflow.
        int result = super.hashCode() * 31;
        return ((((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (data != null ? data.hashCode() : 0)) * 31
                + (enabledPlay ? 1 : 0)) * 31 + (playListener != null ? 1 : 0)) * 31
                + (showListener != null ? 1 : 0)) * 31 + (shareListener != null ? 1 : 0);
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is built in code with full parent width and content height, using
        // margin-capable layout params.
        PollHistoryThumbnailView view = new PollHistoryThumbnailView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        // buildView creates this view, so no layout resource backs it, and a caller asking for one
        // gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public PollHistoryThumbnailModel id(long id) {
        // Each id overload delegates to Epoxy and returns this model's own type, so chained calls
        // keep the concrete setters.
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Lists this model's fields, then appends the base model's string after the closing brace.
        return new StringBuilder("PollHistoryThumbnailModel_{data_PollHistoryPollViewData=").append(data)
                .append(", enabledPlay_Boolean=").append(enabledPlay).append(", playListener_OnClickListener=")
                .append(playListener).append(", showListener_OnClickListener=").append(showListener)
                .append(", shareListener_OnClickListener=").append(shareListener).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public void handlePostBind(PollHistoryThumbnailView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getViewType() {
        // Returns the same view type, 0, for every instance, since there is no layout id to derive
        // one from.
        return 0;
    }

    @Override
    public PollHistoryThumbnailModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PollHistoryThumbnailModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PollHistoryThumbnailModel data(PollHistoryPollViewData data) {
        // Marks data as supplied for the check in addTo, even when the value is null.
        assignedAttributes.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public PollHistoryThumbnailModel enabledMovie(boolean enabledPlay) {
        // Stores into enabledPlay, which bind passes to setEnabledPlay. Bit 1 records the call,
        // but nothing reads it.
        assignedAttributes.set(1);
        onMutation();
        this.enabledPlay = enabledPlay;
        return this;
    }

    @Override
    public PollHistoryThumbnailModel onPollClick(OnModelClickListener<PollHistoryThumbnailModel, PollHistoryThumbnailView> listener) {
        onMutation();
        // Wraps the model-aware callback in WrappedEpoxyModelClickListener so a click reaches it
        // with this model and its view. A null argument clears the play listener, which binds to
        // the primary slot.
        this.playListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public PollHistoryThumbnailModel onPollClick(View.OnClickListener listener) {
        onMutation();
        // A plain listener is stored as given and replaces any wrapped one set by the other
        // overload.
        this.playListener = listener;
        return this;
    }

    @Override
    public PollHistoryThumbnailModel onVoteClick(OnModelClickListener<PollHistoryThumbnailModel, PollHistoryThumbnailView> listener) {
        onMutation();
        // Vote clicks land in showListener, which bind attaches to the tertiary slot.
        this.showListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public PollHistoryThumbnailModel onVoteClick(View.OnClickListener listener) {
        onMutation();
        this.showListener = listener;
        return this;
    }

    @Override
    public PollHistoryThumbnailModel onOptionClick(OnModelClickListener<PollHistoryThumbnailModel, PollHistoryThumbnailView> listener) {
        onMutation();
        // Option clicks land in shareListener, which bind attaches to the secondary slot.
        this.shareListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public PollHistoryThumbnailModel onOptionClick(View.OnClickListener listener) {
        onMutation();
        this.shareListener = listener;
        return this;
    }
}
