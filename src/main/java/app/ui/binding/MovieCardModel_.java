/*
 * Epoxy data-binding model for a movie row that carries four bound values: the VideoItem, the
 * row's click listener, the watched position and the right-hand button's listener. Every setter,
 * under whichever alias, calls onMutation before it writes, so the row has to be fully configured
 * before addTo, and handlePreBind and handlePostBind throw if the state changed after the row was
 * added. A first bind writes all four binding variables; a rebind against an earlier
 * MovieCardModel_ writes only those that differ. equals and hashCode follow the same rules as the
 * rebind: values are compared with equals, listeners only by whether they are set.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.chat.model.VideoItem;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Movie row (R.layout.model_movie_row): the movie, its click, the watched position and the button at
 * the right of the row (info or remove).
 */
public class MovieCardModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MovieCardModelBuilder {
    /**
     * Bound as the row's data variable and compared with equals, so VideoItem's equality decides
     * when the row is bound again.
     */
    private VideoItem data;
    /**
     * Written by eight setters (clickListener, listener, onClick and onClickListener, two forms
     * each); the last one called is kept.
     */
    private View.OnClickListener clickListener;
    /**
     * Boxed so that it can be null; compared with Long.equals, so 1000L against 1000L counts as
     * unchanged.
     */
    private Long playPosition;
    /**
     * Shared by infoClickListener and onRemoveClickListener; calling both keeps only the listener
     * from the second call.
     */
    private View.OnClickListener infoClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after adding it, so the bind-time checks have something to
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Throws with this message if the state recorded by addTo no longer matches, that is, if a
        // setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public MovieCardModel_ data(VideoItem data) {
        // onMutation runs before the write, so a model already added to a controller refuses the
        // change rather than altering a shown row.
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Alias of data: the same field and the same checks.
     */
    public MovieCardModel_ movie(VideoItem data) {
        onMutation();
        this.data = data;
        return this;
    }

    public VideoItem data() {
        return data;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public MovieCardModel_ clickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        // Null clears the listener; otherwise the model-aware listener is wrapped so that it fits
        // the View.OnClickListener field.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    public MovieCardModel_ clickListener(View.OnClickListener clickListener) {
        // Stores the plain listener directly, replacing any wrapped one.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public MovieCardModel_ listener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        // listener, onClick and onClickListener repeat the two clickListener forms on the same
        // field.
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    public MovieCardModel_ listener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public MovieCardModel_ onClick(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    public MovieCardModel_ onClick(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public MovieCardModel_ onClickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    public MovieCardModel_ onClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    public MovieCardModel_ playPosition(Long playPosition) {
        // Any Long, including null, is stored without a range check.
        onMutation();
        this.playPosition = playPosition;
        return this;
    }

    public Long playPosition() {
        return playPosition;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public MovieCardModel_ infoClickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> infoClickListener) {
        // The same wrapping as for the row listener, but into the right-hand button's field.
        onMutation();
        if (infoClickListener == null) {
            this.infoClickListener = null;
        } else {
            this.infoClickListener = new WrappedEpoxyModelClickListener(infoClickListener);
        }
        return this;
    }

    public MovieCardModel_ infoClickListener(View.OnClickListener infoClickListener) {
        onMutation();
        this.infoClickListener = infoClickListener;
        return this;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public MovieCardModel_ onRemoveClickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> infoClickListener) {
        // Writes the same field as infoClickListener, so the remove and info setters can never
        // both be held at once.
        onMutation();
        if (infoClickListener == null) {
            this.infoClickListener = null;
        } else {
            this.infoClickListener = new WrappedEpoxyModelClickListener(infoClickListener);
        }
        return this;
    }

    public MovieCardModel_ onRemoveClickListener(View.OnClickListener infoClickListener) {
        onMutation();
        this.infoClickListener = infoClickListener;
        return this;
    }

    public View.OnClickListener infoClickListener() {
        return infoClickListener;
    }

    @Override
    public MovieCardModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MovieCardModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MovieCardModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MovieCardModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MovieCardModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MovieCardModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MovieCardModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this model unless another one is set on it.
        return R.layout.model_movie_row;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Each setVariable returns false when the layout has no variable under that id; that
        // mismatch becomes an IllegalStateException naming the attribute, so it shows up at the
        // first bind.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(43, playPosition)) {
            throw new IllegalStateException("The attribute playPosition was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(124, infoClickListener)) {
            throw new IllegalStateException("The attribute infoClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof MovieCardModel_)) {
            // Without an earlier MovieCardModel_ to compare against, every variable is written.
            setDataBindingVariables(binding);
            return;
        }
        MovieCardModel_ that = (MovieCardModel_) previousModel;
        // Only changed values are written again: if the earlier row had playPosition 1000L and
        // this one has 2000L, with the same data and both listeners set on each, only the
        // setVariable call with id 43 runs.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // A listener is written again only when it goes from set to unset or back; one non-null
        // listener replacing another is not written.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(86, clickListener);
        }
        if (playPosition != null ? !playPosition.equals(that.playPosition) : that.playPosition != null) {
            binding.setVariable(43, playPosition);
        }
        if ((infoClickListener == null) != (that.infoClickListener == null)) {
            binding.setVariable(124, infoClickListener);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MovieCardModel_)) {
            return false;
        }
        // super.equals checks the base model's state, such as its id, before the four fields are
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        MovieCardModel_ that = (MovieCardModel_) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        // Listeners are compared only by whether they are set, matching the rebind, so rows that
        // differ only in which listener they hold are equal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (playPosition != null ? !playPosition.equals(that.playPosition) : that.playPosition != null) {
            return false;
        }
        if ((infoClickListener == null) != (that.infoClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        // Listeners add 1 or 0, which keeps hashCode in step with equals; for example, with data
        // and infoClickListener null, clickListener set and playPosition 5L, the four steps add 0,
        // 1, 5 and 0 to the running product of 31.
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (playPosition != null ? playPosition.hashCode() : 0);
        result = 31 * result + (infoClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MovieRowBindingModel_{data=" + data + ", clickListener=" + clickListener + ", playPosition=" + playPosition + ", infoClickListener=" + infoClickListener + "}" + super.toString();
    }
}
