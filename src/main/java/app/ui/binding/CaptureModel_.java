/*
 * Epoxy data-binding model for a capture row that holds a Capture and one click listener. Setters
 * call onMutation, so the row has to be configured before addTo, and the bind-time checks throw if
 * it changed afterwards. A rebind against an earlier CaptureModel_ writes only the variables that
 * changed. equals and hashCode compare the Capture by value and the listener only by whether it is
 * set.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.capture.Capture;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Capture row of the capture tabs and lists (R.layout.model_capture_row).
 */
public class CaptureModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CaptureModelBuilder {
    /**
     * Bound as the layout's data variable; Capture's equals decides whether a row counts as
     * changed.
     */
    private Capture data;
    /**
     * Set by both clickListener overloads; a later call replaces the earlier listener of either
     * kind.
     */
    private View.OnClickListener clickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state after adding, so that handlePreBind and handlePostBind can detect
        // later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Throws if the state no longer matches once the bind has run.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public CaptureModel_ data(Capture data) {
        // onMutation comes before the write, so a change to a model that is already added is
        // refused.
        onMutation();
        this.data = data;
        return this;
    }

    public Capture data() {
        return data;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public CaptureModel_ clickListener(OnModelClickListener<CaptureModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        // Null clears the field; a non-null model-aware listener is wrapped into a
        // View.OnClickListener.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    public CaptureModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public CaptureModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CaptureModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CaptureModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CaptureModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CaptureModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CaptureModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CaptureModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Default layout of this model, used unless another layout is set on it.
        return R.layout.model_capture_row;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false if the layout has no variable with this id; that becomes an
        // IllegalStateException, so a layout that no longer matches the model fails at the first
        // bind.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class cannot be diffed, so both variables are written.
        if (!(previousModel instanceof CaptureModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        CaptureModel_ that = (CaptureModel_) previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // The listener is written again only when it goes between set and unset; a new non-null
        // listener over an old non-null one is not written.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(86, clickListener);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CaptureModel_)) {
            return false;
        }
        // The base model's state, such as its id, has to match first.
        if (!super.equals(o)) {
            return false;
        }
        CaptureModel_ that = (CaptureModel_) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        // The listener adds 1 or 0, because equals ignores which listener is set; for example, two
        // rows with the same id and Capture, each with a listener, hash alike.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CaptureRowBindingModel_{data=" + data + ", clickListener=" + clickListener + "}" + super.toString();
    }
}
