/*
 * Describes one Epoxy list row backed by the model_category_row layout, holding a click listener
 * and a CategoryItem. Fluent setters call onMutation before writing a field and return the model
 * for chaining. On bind, the values go into the layout's data binding as variables 86 and 22. Both
 * are pushed at once, or only those that differ from the previously bound model. equals and
 * hashCode look only at whether a listener is set and at the item's own equality, and the debug
 * validation around binding relies on that hash.
 */
package feature.studio.editor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import upload.category.CategoryItem;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

public class CategoryRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel, RowBindable {
    public View.OnClickListener clickListener;
    public CategoryItem data;

    public CategoryRowBindingModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // The listener is set first; if the layout lacks either variable, an IllegalStateException
        // stops the bind, and a missing listener variable means data is never set.
        if (!dataBinding.setVariable(86, this.clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to diff against, so both variables
        // are pushed.
        if (!(previousModel instanceof CategoryRowBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        CategoryRowBindingModel that = (CategoryRowBindingModel) previousModel;
        // Only a switch between null and non-null is pushed, the same test that equals uses.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(86, this.clickListener);
        }
        // Null-safe comparison: two nulls push nothing, and a null item replacing a set one pushes
        // null.
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, this.data);
        }
    }

    public RowBindable setListener(OnModelClickListener listener) {
        onMutation();
        // The listener is wrapped without the null check that onModelClick applies.
        this.clickListener = new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_category_row;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryRowBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CategoryRowBindingModel that = (CategoryRowBindingModel) o;
        Objects.requireNonNull(that);
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (this.data != null) {
            z = this.data.equals(that.data);
        } else if (that.data != null) {
            z = false;
        }
        return z;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Epoxy compares the current hashCode with the one recorded by addWithDebugValidation, so
        // a setter called after the model was added shows up here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // The four zero terms keep a fixed shape and the listener adds only 1 or 0, giving 31^6·h
        // + 31·L + D in wrapping int math. For example, super hash 0, a listener set and an item
        // hashing to 5 give 36.
        int result = ((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.data != null ? this.data.hashCode() : 0));
        return result;
    }

    @Override
    public CategoryRowBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CategoryRowBindingModel_{listener=").append(this.clickListener).append(", data=").append(this.data).append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Catches a change made while the bind itself was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CategoryRowBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CategoryRowBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public CategoryRowBindingModel data(CategoryItem data) {
        // onMutation runs before the write so the base class can check the change against the
        // model's added state.
        onMutation();
        this.data = data;
        return this;
    }

    public CategoryItem data() {
        return data;
    }

    public CategoryRowBindingModel onClick(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public CategoryRowBindingModel onModelClick(OnModelClickListener<CategoryRowBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null listener stays null here instead of being wrapped.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
