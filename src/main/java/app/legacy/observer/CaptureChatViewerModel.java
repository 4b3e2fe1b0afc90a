/*
 * Epoxy data-binding model for the capture chat viewer row, filled in through the
 * ChatViewerModelBuilder setters. The setters call onMutation so Epoxy can detect changes made
 * after the model was added. addTo registers the model with debug validation, and the bind hooks
 * recheck that state before and after binding. The bound listener fires after each bind and the
 * unbound listener after each unbind. equals and hashCode compare only whether each listener is
 * present, so replacing one listener with another does not make Epoxy treat the model as changed.
 */
package app.legacy.observer;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Model for R.layout.model_capture_chat_viewer. Besides the title, which goes through
 * id(CharSequence), it holds only two optional listeners.
 */
public class CaptureChatViewerModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ChatViewerModelBuilder {
    public OnModelBoundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    public OnModelUnboundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    public CaptureChatViewerModel() {
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Neither overload pushes any binding variable to the layout, so a rebind leaves the
        // view's data as it was.
        if (!(previousModel instanceof CaptureChatViewerModel)) {
            return;
        }
        CaptureChatViewerModel that = (CaptureChatViewerModel) previousModel;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Runs before binding so that Epoxy can detect edits made after the model was added to the
        // controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base registration, addWithDebugValidation lets Epoxy check later mutations of
        // this model.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs first. validateStateHasNotChangedSinceAdded then follows, with a
        // message about changes made during the bind call.
        OnModelBoundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener =  this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // super.unbind runs before the visibility listener is told.
        super.unbind(object);
        OnModelUnboundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_capture_chat_viewer;
    }

    @Override
    public ChatViewerModelBuilder setTitle(CharSequence title) {
        // The title becomes the Epoxy id rather than bound data, so two models added with the same
        // title share an id.
        this.id(title);
        return this;
    }

    @Override
    public ChatViewerModelBuilder setOnBoundListener(OnModelBoundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // onMutation runs before the field changes, as in the other listener setter.
        this.onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public ChatViewerModelBuilder setOnVisibilityStateChangedListener(OnModelUnboundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        this.onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CaptureChatViewerModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CaptureChatViewerModel that = (CaptureChatViewerModel)o;
            // Listeners are compared by presence only, so two models that each hold a different
            // non-null listener are equal.
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing presence flags; the two zero terms add nothing but scale the
        // result. Example: with super hash 7 and only the bound listener set, 7*31+1=218, then
        // 218*31=6758, then 6758*31=209498, then 209498*31=6494438.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("CaptureChatViewerBindingModel_{}").append(super.toString()).toString();
    }

    @Override
    public CaptureChatViewerModel id(long id) {
        // This returns this instance, whatever super.id returns.
        super.id(id);
        return this;
    }

    @Override
    public CaptureChatViewerModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Alias of setOnBoundListener that returns the concrete type for chaining.
     */
    public CaptureChatViewerModel addViewAction(OnModelBoundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnBoundListener(listener);
        return this;
    }

    /**
     * Despite its name, this installs the given listener as the unbound listener through
     * setOnVisibilityStateChangedListener; passing null removes it.
     */
    public CaptureChatViewerModel clearViewAction(OnModelUnboundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnVisibilityStateChangedListener(listener);
        return this;
    }
}
