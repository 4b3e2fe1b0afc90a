/*
 * Describes one menu row for Epoxy's data-binding adapter. It carries a profile object, a premium
 * flag, a menu type and a click listener, and pushes them into the row layout's binding variables.
 * Callers set fields through the chaining setters, and each setter calls onMutation first. addTo
 * then adds the model to a controller and records its state for debug validation, which
 * handlePreBind and handlePostBind check before and after binding. equals and hashCode use the
 * same comparisons as the partial rebind, so Epoxy's change detection and the rebind agree on what
 * counts as a change.
 */
package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import jp.co.bravolix.openrecviewapp.R;

import app.setting.menu.MenuType;
import app.user.MyInfo;

public class MenuProfileBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ModelMarker {
    public MyInfo data;
    public Boolean isPremium;
    public MenuType menuType;
    /**
     * Set only through clickListener, which wraps the Epoxy model callback in a
     * View.OnClickListener the layout can take; compared only by whether it is set.
     */
    private View.OnClickListener listener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's current state so the validate calls in
        // handlePreBind and handlePostBind can detect later changes to hashed fields.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    public ModelMarker clickListener(OnModelClickListener<MenuProfileBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added to a controller; the wrapper turns the model-aware callback into the plain
        // listener the layout's listener variable receives.
        onMutation();
        listener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_menu_profile;
    }

    // the numbers are the layout's data binding variable ids
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout declares no variable with this id, and the bind stops
        // with an exception naming the attribute instead of leaving that part of the row unset.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(73, isPremium)) {
            throw new IllegalStateException("The attribute isPremium was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(95, menuType)) {
            throw new IllegalStateException("The attribute menuType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // Without a previous model of this exact class there is nothing to diff against, so every
        // variable is set and checked as in the full bind.
        if (!(previousModel instanceof MenuProfileBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MenuProfileBindingModel that = (MenuProfileBindingModel) previousModel;
        // Each variable is pushed only when it differs from the previous model's by equals, with
        // two nulls counting as equal. For example, changing isPremium from false to true sets
        // only variable 73, and data and menuType stay as bound. Return values are not checked on
        // this path.
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            binding.setVariable(22, data);
        }
        if ((isPremium != null ? !isPremium.equals(that.isPremium) : that.isPremium != null)) {
            binding.setVariable(73, isPremium);
        }
        if ((menuType != null ? !menuType.equals(that.menuType) : that.menuType != null)) {
            binding.setVariable(95, menuType);
        }
        // The listener is compared only by presence. It is rebound when it goes from set to unset
        // or back, but not when one non-null listener replaces another.
        if ((listener == null) != (that.listener == null)) {
            binding.setVariable(86, listener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Throws with this message and the adapter position when a setter changed a hashed field
        // after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MenuProfileBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MenuProfileBindingModel)) {
            return false;
        }
        // The base comparison covers the model's own state, such as its id, so two rows with equal
        // fields but different ids are not equal.
        if (!super.equals(o)) {
            return false;
        }
        MenuProfileBindingModel that = (MenuProfileBindingModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (isPremium != null ? !isPremium.equals(that.isPremium) : that.isPremium != null) {
            return false;
        }
        if (menuType != null ? !menuType.equals(that.menuType) : that.menuType != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);

    }

    @Override
    public int hashCode() {
        // Starts from the base hash. The four zero slots multiply it by 31 four times, that is by
        // 923521, before the fields are folded in, and int overflow simply wraps.
        int result = super.hashCode();
        // four slots that are always 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (isPremium != null ? isPremium.hashCode() : 0);
        result = 31 * result + (menuType != null ? menuType.hashCode() : 0);
        // Adds 1 or 0 for the listener rather than its hash, matching its presence-only check in
        // equals so equal models hash alike.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuProfileBindingModel_{" +
                "data=" + data +
                ", isPremium=" + isPremium +
                ", menuType=" + menuType +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public MenuProfileBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Stores into the data field that the layout reads as its data variable; like the other
     * setters it calls onMutation first and returns this.
     */
    public MenuProfileBindingModel myInfo(MyInfo data) {
        onMutation();
        this.data = data;
        return this;
    }

    public MenuProfileBindingModel isPremium(Boolean isPremium) {
        onMutation();
        this.isPremium = isPremium;
        return this;
    }

    public MenuProfileBindingModel menuType(MenuType menuType) {
        onMutation();
        this.menuType = menuType;
        return this;
    }

    public MenuType menuType() {
        return menuType;
    }

    /**
     * Delegates to clickListener, whose return type is ModelMarker, then returns this so the chain
     * keeps the concrete model type.
     */
    public MenuProfileBindingModel setOnClickListener(OnModelClickListener<MenuProfileBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        clickListener(listener);
        return this;
    }
}
