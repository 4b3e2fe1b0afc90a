/*
 * Describes the Epoxy header row for the model_upload_manager_header layout, holding a nullable
 * Boolean disabled flag and a button click listener. Binding pushes them as data binding variables
 * 29 and 118. Both are pushed on a first bind, or only the changed ones when the previous model is
 * of the same type. equals and hashCode compare the flag by Boolean equality and the listener only
 * by presence. The debug validation around binding uses that hash to catch changes made after the
 * model was added.
 */
package feature.studio.editor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class UploadManagerHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    public Boolean disabled;
    public View.OnClickListener clickListener;

    public UploadManagerHeaderBindingModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // The flag is set first; a layout lacking either variable makes the bind throw
        // IllegalStateException, and the second message names the variable
        // onClickUploadButtonListener.
        if (!dataBinding.setVariable(29, this.disabled)) {
            throw new IllegalStateException("The attribute disabled was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(118, this.clickListener)) {
            throw new IllegalStateException("The attribute onClickUploadButtonListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof UploadManagerHeaderBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        UploadManagerHeaderBindingModel that = (UploadManagerHeaderBindingModel) previousModel;
        // Null-safe: false then true pushes true, null then null pushes nothing, and true then
        // null pushes null.
        if (this.disabled != null ? !this.disabled.equals(that.disabled) : that.disabled != null) {
            dataBinding.setVariable(29, this.disabled);
        }
        // A new listener object replacing another non-null one is not pushed; only presence
        // counts.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(118, this.clickListener);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_upload_manager_header;
    }

    @Override
    public boolean equals(Object o) {
        boolean z;
        boolean z2;
        boolean z3 = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof UploadManagerHeaderBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UploadManagerHeaderBindingModel that = (UploadManagerHeaderBindingModel) o;
        Objects.requireNonNull(that);
        // A null flag is equal only to another null flag, so null and false differ.
        if (this.disabled != null) {
            z = this.disabled.equals(that.disabled);
        } else {
            z = that.disabled == null;
        }
        if (!z) {
            return false;
        }
        // The result is false only when exactly one of the two listeners is null.
        if (this.clickListener == null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2 == (that.clickListener == null)) {
            z3 = false;
        }
        if (z3) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int result;
        // Boolean.hashCode gives 1231 for true and 1237 for false. With super hash 0, disabled
        // true and a listener set, the result is 31·1231 + 1 = 38162.
        int result2 = super.hashCode() * 31;
        if (this.disabled != null) {
            result = this.disabled.hashCode();
        } else {
            result = 0;
        }
        return (((((((((result2 + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + result) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public UploadManagerHeaderBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UploadManagerHeaderBindingModel_{disabled=").append(this.disabled).append(", onClickUploadButtonListener=").append(this.clickListener).append("}").append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public UploadManagerHeaderBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Takes whether an upload is running, which disables the upload button.
     */
    public UploadManagerHeaderBindingModel uploadEnabled(Boolean disabled) {
        // onMutation runs before the flag is stored; null is accepted and is pushed as a null
        // variable on bind.
        onMutation();
        this.disabled = disabled;
        return this;
    }

    public UploadManagerHeaderBindingModel onButtonClick(View.OnClickListener clickListener) {
        // The listener is stored as given, without wrapping.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
