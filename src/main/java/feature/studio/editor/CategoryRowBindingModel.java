package feature.studio.editor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import upload.category.CategoryItem;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.s;
import x0.a.a.s0;
import x0.a.a.u;

/**
 * Row model for one CategoryItem on model_category_row. The listener counts only as null or not
 * null, in equals, hashCode and rebinding alike.
 */
public class CategoryRowBindingModel extends j implements e0, RowBindable {
    public View.OnClickListener clickListener;
    public CategoryItem data;

    public CategoryRowBindingModel() {
    }

    @Override
    public void A0(Object obj) {
        super.J0((j.a) obj);
    }

    @Override
    public void A0(s holder) {
        super.J0((j.a) holder);
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // Binds every variable and throws if the layout lacks listener (86) or data (22). Once
        // listener fails, data is never tried.
        if (!dataBinding.y(86, this.clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.y(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding dataBinding, u previousModel) {
        // A previous model of any other type gets a full bind.
        if (!(previousModel instanceof CategoryRowBindingModel)) {
            H0(dataBinding);
            return;
        }
        CategoryRowBindingModel that = (CategoryRowBindingModel) previousModel;
        // Swapping one non-null listener for another does not rebind. Only a change to or from
        // null does.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.y(86, this.clickListener);
        }
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.y(22, this.data);
        }
    }

    public RowBindable setListener(s0 listener) {
        w0();
        // Stores a new wrapper, so clickListener is never null after this call.
        this.clickListener = new a1_2(listener);
        return this;
    }

    @Override
    public int n0() {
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
    public void f0(d0 controller, Object holder, int position) {
        j.a dataBindingHolder = (j.a) holder;
        // The holder cast throws ClassCastException for any other holder type.
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }

    @Override
    public int hashCode() {
        // This reduces to h·31⁵ + L·31 + D, where L is 1 if a listener is set. For example, super
        // hash 0, a listener set and null data give 31.
        int result = ((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.data != null ? this.data.hashCode() : 0));
        return result;
    }

    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CategoryRowBindingModel_{listener=").append(this.clickListener).append(", data=").append(this.data).append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void u(Object holder, int position) {
        j.a dataBindingHolder = (j.a) holder;
        B0("The model was changed during the bind call.", position);
    }
}
