package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Binds onRetry as variable 121, and I0 must use the same id as H0.
 */
public class ErrorRecommendCellModel extends x0.a.a.j implements x0.a.a.e0 {

    public View.OnClickListener onRetry;

    @Override
    public int n0() {
        return R.layout.model_error_recommend_cell;
    }

    @Override
    public void f0(x0.a.a.d0 viewHolder, Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void u(Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void A0(x0.a.a.s holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    /**
     * Both overloads require a holder castable to x0.a.a.j.a, else a ClassCastException is thrown.
     */
    @Override
    public void A0(Object holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void I0(ViewDataBinding binding, x0.a.a.u previousModel) {
        // A previous model of another type gives nothing to diff against, so every variable is
        // bound again through H0.
        if (!(previousModel instanceof ErrorRecommendCellModel)) {
            H0(binding);
            return;
        }
        ErrorRecommendCellModel that = (ErrorRecommendCellModel) previousModel;
        // Only null-ness is compared, so swapping one non-null listener for another skips the
        // rebind, matching equals.
        if ((onRetry == null) != (that.onRetry == null)) {
            binding.y(121, onRetry);
        }
    }

    @Override
    public void H0(ViewDataBinding binding) {
        // A false result from y is treated as the layout lacking onRetry, and the bind fails with
        // IllegalStateException.
        if (!binding.y(121, onRetry)) {
            throw new IllegalStateException("The attribute onRetry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void h0(x0.a.a.p modelCollector) {
        modelCollector.addInternal(this);
        i0(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ErrorRecommendCellModel)) return false;
        if (!super.equals(o)) return false;
        ErrorRecommendCellModel that = (ErrorRecommendCellModel) o;
        if ((onRetry == null) != (that.onRetry == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example: superclass hash 1 with onRetry set gives 31^5 + 1 = 28629152.
        result = 31 * result + (onRetry != null ? 1 : 0);
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "ErrorRecommendCellBindingModel_{"
                + "onRetry=" + onRetry
                + "}"
                + super.toString();
    }
}
