/*
 * Describes one menu row in an Epoxy list, bound through Android data binding to a MenuType and a
 * click listener. Callers set both, plus an id through setText or id, before addTo hands the model
 * to a controller; the pre- and post-bind hooks then check by hashCode that nothing changed. A
 * full bind sets both variables and throws if the layout lacks either. A bind against a previous
 * MenuCastModel re-sets menuType when equals finds it differs, and the listener only when its
 * presence changes.
 */
package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.setting.menu.MenuType;

/**
 * Data-binding model for one menu row. It binds menuType under 95 and listener under 86, and both
 * Both setDataBindingVariables overloads must use these numbers.
 */
public class MenuCastModel extends DataBindingEpoxyModel implements GeneratedModel, MenuCastBuilder {
    /**
     * Public, so a direct write skips the onMutation call that setMenuType and menuType(value)
     * make.
     */
    public MenuType menuType;
    /**
     * Private and without a getter, so it can only be set through setOnClickListener, which always
     * stores a wrapper.
     */
    private View.OnClickListener listener;

    /**
     * Adds this model to the given controller.
     */
    @Override
    public void addTo(EpoxyController p1) {
        super.addTo(p1);
        // super.addTo adds the model first, then addWithDebugValidation records the state the bind
        // hooks compare against.
        addWithDebugValidation(p1);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder s) {
        super.unbind(s);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diffContext, Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        // Fails when hashCode differs from its value at add time, catching a setter called after
        // add.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // The checks run in order, so a layout missing variable 86 fails after variable 95 has
        // already been set.
        if (!dataBinding.setVariable(95, menuType))
            throw new IllegalStateException(
                    "The attribute menuType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.setVariable(86, listener))
            throw new IllegalStateException(
                    "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModelUntyped) {
        if (!(previousModelUntyped instanceof MenuCastModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        MenuCastModel that = (MenuCastModel) previousModelUntyped;
        // Null-safe compare, matching equals, so two null menu types are treated as unchanged.
        if (menuType != null ? !menuType.equals(that.menuType) : that.menuType != null) {
            dataBinding.setVariable(95, menuType);
        }
        // Only a change between null and non-null re-sets variable 86; a different non-null
        // listener is not rebound here.
        if ((listener == null) != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_menu_cast;
    }

    @Override
    public MenuCastBuilder setOnClickListener(OnModelClickListener<MenuCastModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        this.onMutation();
        // Each call makes a new wrapper; because only presence is compared, replacing one listener
        // with another leaves equals and hashCode unchanged.
        this.listener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public MenuCastBuilder setMenuType(MenuType menuType) {
        this.onMutation();
        this.menuType = menuType;
        return this;
    }

    @Override
    public MenuCastBuilder setText(CharSequence p1) {
        // The text becomes the model id only; it is not bound to the layout.
        this.id(p1);
        return this;
    }

    @Override
    public MenuCastModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MenuCastModel)) return false;
        if (!super.equals(o)) return false;
        MenuCastModel that = (MenuCastModel) o;
        // Must agree with setDataBindingVariables(binding, previousModel) and hashCode: menuType
        // compares by value, and the listener by presence only.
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
        result = 31 * result + (menuType != null ? menuType.hashCode() : 0);
        // With base 1, no menuType and a listener: 923521, then 28629151, then 28629151 * 31 + 1 =
        // 887503682.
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

    @Override
    public MenuCastModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public MenuCastModel menuType(MenuType value) {
        // Goes through setMenuType so onMutation still runs before the field changes.
        setMenuType(value);
        return this;
    }

    public MenuType menuType() {
        return menuType;
    }
}
