package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Only onBind is a field; there are no binding variables, so H0 and I0 bind nothing.
 */
public class LoadingRecommendCellModel extends x0.a.a.j implements x0.a.a.e0 {
    public x0.a.a.p0<LoadingRecommendCellModel, x0.a.a.j.a> onBind;

    @Override
    public int n0() {
        return R.layout.model_loading_recommend_cell;
    }

    @Override
    public void f0(x0.a.a.d0 viewHolder, Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void u(Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        // Read once into a local so the null check and the call use the same reference.
        x0.a.a.p0<LoadingRecommendCellModel, x0.a.a.j.a> onBind = this.onBind;
        if (onBind != null) {
            // The callback runs before B0, with this model, the holder and the position passed in.
            onBind.a(this, holder1, position);
        }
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
        if (!(previousModel instanceof LoadingRecommendCellModel)) {
            return;
        }
        LoadingRecommendCellModel that = (LoadingRecommendCellModel) previousModel;
    }

    @Override
    public void H0(ViewDataBinding binding) {
    }

    @Override
    public void h0(x0.a.a.p modelCollector) {
        modelCollector.addInternal(this);
        i0(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadingRecommendCellModel)) return false;
        if (!super.equals(o)) return false;
        LoadingRecommendCellModel that = (LoadingRecommendCellModel) o;
        // onBind counts toward equality only by being set or not.
        if ((onBind == null) != (that.onBind == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The onBind flag is mixed in first here; example: superclass hash 1 with onBind set gives
        // 32 × 31^3 = 953312.
        result = 31 * result + (onBind != null ? 1 : 0);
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
        return "LoadingRecommendCellBindingModel_{}"
                + super.toString();
    }
}
