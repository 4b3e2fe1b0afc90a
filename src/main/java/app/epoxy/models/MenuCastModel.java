package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.s0;

import app.setting.menu.MenuType;

/**
 * Data-binding model for one menu row. It binds menuType under 95 and listener under 86, and both
 * H0 and I0 must use these numbers.
 */
public class MenuCastModel extends x0.a.a.j implements e0, MenuCastBuilder {
    public MenuType menuType;
    public View.OnClickListener listener;

    /**
     * Adds this model to the given controller.
     */
    @Override
    public void h0(x0.a.a.p p1) {
        p1.addInternal(this);
        i0(p1);
    }

    @Override
    public void A0(Object o) {
        // The cast throws ClassCastException for a holder that is not x0.a.a.j.a.
        super.J0((x0.a.a.j.a) o);
    }

    @Override
    public void A0(x0.a.a.s s) {
        super.J0((x0.a.a.j.a) s);
    }

    @Override
    public void f0(d0 diffContext, Object o, int position) {
        x0.a.a.j.a holder = (x0.a.a.j.a) o;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void u(Object o, int position) {
        x0.a.a.j.a holder = (x0.a.a.j.a) o;
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // A false return means the layout lacks this variable, and binding stops with
        // IllegalStateException.
        if (!dataBinding.y(95, menuType))
            throw new IllegalStateException(
                    "The attribute menuType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.y(86, listener))
            throw new IllegalStateException(
                    "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModelUntyped) {
        // A previous model of another type, or null, gets a full bind.
        if (!(previousModelUntyped instanceof MenuCastModel)) {
            H0(dataBinding);
            return;
        }
        MenuCastModel that = (MenuCastModel) previousModelUntyped;
        // Rebinds menuType only when equals says it changed; null on both sides counts as
        // unchanged.
        if (menuType != null ? !menuType.equals(that.menuType) : that.menuType != null) {
            dataBinding.y(95, menuType);
        }
        // The listener counts only by presence, so a replaced non-null listener is not rebound.
        if ((listener == null) != (that.listener == null)) {
            dataBinding.y(86, listener);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_menu_cast;
    }

    @Override
    public MenuCastBuilder setOnClickListener(s0<MenuCastModel, x0.a.a.j.a> clickListener) {
        this.w0();
        // The wrapper is never null, so even a null clickListener leaves the model with a listener
        // present.
        this.listener = new a1_2<>(clickListener);
        return this;
    }

    @Override
    public MenuCastBuilder setMenuType(MenuType menuType) {
        this.w0();
        this.menuType = menuType;
        return this;
    }

    @Override
    public MenuCastBuilder setText(CharSequence p1) {
        this.r0(p1);
        return this;
    }

    @Override
    public x0.a.a.u q0(long p0) {
        super.q0(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MenuCastModel)) return false;
        if (!super.equals(o)) return false;
        MenuCastModel that = (MenuCastModel) o;
        // Must agree with I0 and hashCode: menuType compares by value, and the listener by
        // presence only.
        if (menuType != null ? !menuType.equals(that.menuType) : that.menuType != null) return false;
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // MenuType adds its own hash, while the listener adds 1 or 0, matching equals.
        result = 31 * result + (menuType != null ? menuType.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("MenuCastBindingModel_{")
                .append("menuType=").append(menuType).append(", ")
                .append("listener=").append(listener)
                .append("}")
            .append(super.toString())
            .toString();
    }
}
