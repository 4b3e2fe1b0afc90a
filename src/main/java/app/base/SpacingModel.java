/*
 * Epoxy list model that binds a height into the model_spacing layout through data binding. The
 * height setters, under several names, all go through setHeightPx, which calls onMutation before
 * storing; setDataBindingVariables passes the stored value under VAR_HEIGHT, and equals and
 * hashCode include it.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Blank row of a given height in pixels (R.layout.model_spacing).
 */
public class SpacingModel extends DataBindingEpoxyModel {
    /** Variable id of height in the model_spacing binding. */
    private static final int VAR_HEIGHT = 40;

    /**
     * Boxed so it can stay null until a setter runs; the binding then receives null.
     */
    private Float heightPx;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_spacing;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(VAR_HEIGHT, heightPx);
    }

    @Override
    public SpacingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpacingModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SpacingModel modelId(CharSequence key, CharSequence... otherKeys) {
        // Goes through this class's id override, which calls super.id and returns this model.
        return id(key, otherKeys);
    }

    public SpacingModel setHeightPx(float heightPx) {
        onMutation();
        this.heightPx = heightPx;
        return this;
    }

    public SpacingModel heightPx(float heightPx) {
        return setHeightPx(heightPx);
    }

    public SpacingModel height(float heightPx) {
        return setHeightPx(heightPx);
    }

    public SpacingModel size(float heightPx) {
        return setHeightPx(heightPx);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpacingModel) || !super.equals(o)) {
            return false;
        }
        SpacingModel that = (SpacingModel) o;
        // Float.equals compares bit patterns, so 0.0f and -0.0f count as different heights while
        // NaN equals NaN.
        return heightPx == null ? that.heightPx == null : heightPx.equals(that.heightPx);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (heightPx != null ? heightPx.hashCode() : 0);
    }
}
