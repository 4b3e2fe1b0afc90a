/*
 * Builds a toast row in the model_toast layout that binds a click listener to layout variable 86
 * and a Toast2 to variable 22, in that order. Data comes in through setData or setToast, and the
 * listener through setListener or clickListener, each calling onMutation() first; setTextWithSpans
 * sets the id and setCallback the span size. On a rebind the two-argument setDataBindingVariables
 * pushes the listener when its nullness changes and the data when it differs by equals. equals and
 * hashCode use the same tests in the same order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.domain.toast.Toast2;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

public class ToastBindingModel extends DataBindingEpoxyModel implements GeneratedModel, ToastBuilder {
    /**
     * Bound to variable 86. Only its nullness counts in comparisons.
     */
    public View.OnClickListener listener;

    /**
     * Bound to variable 22 and compared by its own equals.
     */
    public Toast2 data;

    /**
     * The listener is bound before data. A layout lacking variable 86 throws before data is set.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * After the bind, the hashCode must equal its value at addTo, or this throws.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ToastBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ToastBindingModel toastModel_ = (ToastBindingModel) previousModel;
        // Two non-null listeners push nothing, so the binding keeps the one it had.
        if ((this.listener == null) != (toastModel_.listener == null)) {
            dataBinding.setVariable(86, this.listener);
        }
        Toast2 toast2 = this.data;
        Toast2 toast22 = toastModel_.data;
        // Null-aware test. Exactly one null, or two unequal values, push the current data.
        if (toast2 == null ? toast22 != null : !toast2.equals(toast22)) {
            dataBinding.setVariable(22, this.data);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * onMutation() runs before the assignment, as in setListener.
     */
    public ToastBuilder setData(Toast2 data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Sets the model id from format and objs. Nothing bound changes.
     */
    public ToastBuilder setTextWithSpans(CharSequence format, CharSequence[] objs) {
        id(format, objs);
        return this;
    }

    /**
     * Each call wraps clickListener in a new WrappedEpoxyModelClickListener, so identity changes on
     * every set even for the same clickListener.
     */
    public ToastBuilder setListener(OnModelClickListener clickListener) {
        onMutation();
        this.listener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_toast;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo so the pre-bind and post-bind checks have a state to compare
        // with.
        addWithDebugValidation(epoxyController);
    }

    /**
     * Sets only the span size callback, with no onMutation() call.
     */
    public ToastBuilder setCallback(EpoxyModel.SpanSizeOverrideCallback callback) {
        spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToastBindingModel)) return false;
        if (!super.equals(o)) return false;

        ToastBindingModel that = (ToastBindingModel) o;

        // The listener is compared by nullness before data by value, matching
        // setDataBindingVariables(binding, previousModel) and hashCode.
        if ((listener == null) != (that.listener == null)) return false;
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four fixed slots that always hash as 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (listener != null ? 1 : 0);
        // Example: super.hashCode() 1, a listener set and data hashing to 0 give 923521, then
        // 28629152 after the listener step, then 887503712.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    /**
     * The id and spanSizeOverride overrides return this class for chaining.
     */
    @Override
    public ToastBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("ToastBindingModel_{listener=").append(this.listener).append(", data=").append(this.data).append("}").append(super.toString()).toString();
    }

    @Override
    public ToastBindingModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ToastBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Forwards to setData, so onMutation() runs first. getToast reads the same field back.
     */
    public ToastBindingModel setToast(Toast2 data) {
        setData(data);
        return this;
    }

    public Toast2 getToast() {
        return data;
    }

    /**
     * A null listener leaves the field null, unlike setListener. A non-null one gets a new
     * wrapper.
     */
    public ToastBindingModel clickListener(OnModelClickListener<ToastBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
