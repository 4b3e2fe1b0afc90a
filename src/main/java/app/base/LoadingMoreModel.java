/*
 * Describes a loading row in an Epoxy list that reports each bind through an optional callback and
 * forwards visibility changes to an optional listener. Each setter, under any of its alias names,
 * writes one of the two fields after calling onMutation(). handlePostBind runs the callback and
 * then checks that the model did not change during the bind. The layout has no data variables, so
 * neither bind method sets anything.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Loading row whose only fields are the bind callback and the visibility listener. Their presence
 * alone takes part in equals and hashCode.
 */
public class LoadingMoreModel extends DataBindingEpoxyModel implements GeneratedModel, LoadingModelBuilder {
    /**
     * Set through onBind (or its other names loadMoreCallback, onBindListener, bindListener).
     */
    public OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback;
    private OnModelVisibilityStateChangedListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    @Override
    public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
        // setDataBindingVariables(binding) binds nothing, so no call is needed for other types. A
        // same-type previous model has nothing to compare.
        if (!(previousModel instanceof LoadingMoreModel)) {
            return;
        }
        final LoadingMoreModel that = (LoadingMoreModel) previousModel;
    }

    @Override
    public int getDefaultLayout() {
        // Both bind methods are empty, so this layout must not need any data variables.
        return R.layout.model_loading;
    }

    @Override
    public LoadingModelBuilder setId(CharSequence id) {
        // Returns the model typed as LoadingModelBuilder, while id(CharSequence) returns
        // LoadingMoreModel.
        super.id(id);
        return this;
    }

    @Override
    public LoadingMoreModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoadingMoreModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LoadingMoreModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * This alias is not part of LoadingModelBuilder, so only callers holding a LoadingMoreModel
     * can use it.
     */
    public LoadingMoreModel spanSizeLookup(EpoxyModel.SpanSizeOverrideCallback callback) {
        return spanSizeOverride(callback);
    }

    @Override
    public LoadingMoreModel onBind(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback) {
        // onMutation() runs before the write, so Epoxy can detect a change made after the model
        // was added.
        onMutation();
        this.callback = callback;
        return this;
    }

    @Override
    public LoadingMoreModel loadMoreCallback(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback) {
        return onBind(callback);
    }

    @Override
    public LoadingMoreModel onBindListener(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback) {
        return onBind(callback);
    }

    /**
     * Like spanSizeLookup, this alias is missing from the builder interface.
     */
    public LoadingMoreModel bindListener(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback) {
        return onBind(callback);
    }

    @Override
    public LoadingMoreModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // The field is private, so this setter and onVisible are the only ways to set it.
        this.visibilityListener = listener;
        return this;
    }

    public LoadingMoreModel onVisible(OnModelVisibilityStateChangedListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        return onVisibilityStateChanged(listener);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        // The listener sees the new state first, and EpoxyModel's own handling runs afterwards.
        // With no listener, only EpoxyModel's handling runs.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingMoreModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingMoreModel that = (LoadingMoreModel) o;
        // Two models with different non-null callbacks are equal, because only presence is
        // compared.
        if (callback == null != (((LoadingMoreModel) o).callback == null)) {
            return false;
        }
        if (visibilityListener == null != (that.visibilityListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with h from super and both fields set, the result is
        // ((h*31+1)*31+1)*31*31, which is h*923521 + 30752, wrapping on int overflow.
        result = 31 * result + (callback != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object, int position) {
        // The check throws if the recorded state differs, meaning a field was set after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The callback fires before validateStateHasNotChangedSinceAdded, with the holder cast to
        // DataBindingEpoxyModel.DataBindingHolder. Any other holder type throws ClassCastException.
        if (callback != null) {
            callback.onModelBound(this, (DataBindingEpoxyModel.DataBindingHolder) object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // No fields are printed, since neither listener is shown.
        return "LoadingBindingModel_{"
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation ties the model to this controller for the bind-time checks.
        addWithDebugValidation(controller);
    }

    // The layout has no data binding variables to set.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }
}
