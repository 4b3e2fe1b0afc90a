package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Has no fields of its own. Text goes through r0, and any state lives in the superclass.
 */
public class CasRecommendHeaderBindingModel extends x0.a.a.j implements x0.a.a.e0, CasRecommendHeaderBuilder {

  @Override
  public void f0(x0.a.a.d0 holder, Object object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * No layout variables are set here, so this bind can never fail.
   */
  @Override
  public void H0(ViewDataBinding dataBinding) {
  }

  @Override
  public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
    // There is nothing to compare, so both branches leave the binding unchanged.
    if (!(previousModel instanceof CasRecommendHeaderBindingModel)) {
      return;
    }
  }

  @Override
  public CasRecommendHeaderBuilder setText(CharSequence text) {
    // The text goes to r0 with no w0 call first.
    r0(text);
    return this;
  }

  @Override
  public int n0() {
    return R.layout.model_cas_recommend_header;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public void h0(x0.a.a.p controller) {
    controller.addInternal(this);
    i0(controller);
  }

  @Override
  public void A0(Object object) {
    super.J0((x0.a.a.j.a) object);
  }

  @Override
  public void A0(x0.a.a.s holder) {
    super.J0((x0.a.a.j.a) holder);
  }

  @Override
  public void u(Object object, int position) {
    B0("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "CasRecommendHeaderBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CasRecommendHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Only the super hash, scaled by 31^4: h becomes h × 923521.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }
}
