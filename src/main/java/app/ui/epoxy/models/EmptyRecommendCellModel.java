package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Layout-only model with no binding variables, so H0 binds nothing and equality rests only on the
 * superclass state.
 */
public class EmptyRecommendCellModel extends x0.a.a.j implements x0.a.a.e0, EmptyRecommendCellModelBuilder {

    @Override
    public int n0() {
        return R.layout.model_empty_recommend_cell;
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

    @Override
    public void A0(Object holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void I0(ViewDataBinding binding, x0.a.a.u previousModel) {
        if (!(previousModel instanceof EmptyRecommendCellModel)) {
            return;
        }
        EmptyRecommendCellModel that = (EmptyRecommendCellModel) previousModel;
    }

    @Override
    public void H0(ViewDataBinding binding) {
    }

    @Override
    public void h0(x0.a.a.p modelCollector) {
        modelCollector.addInternal(this);
        i0(modelCollector);
    }

    /**
     * The title goes to r0, not to a field of this class, and the same instance is returned for
     * chaining.
     */
    @Override
    public EmptyRecommendCellModelBuilder setTitle(CharSequence title) {
        r0(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyRecommendCellModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    /**
     * Each bare 31 * result step adds nothing of this class; with a superclass hash of 1 the
     * result is 31^4 = 923521, and int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "EmptyRecommendCellBindingModel_{}"
                + super.toString();
    }
}
