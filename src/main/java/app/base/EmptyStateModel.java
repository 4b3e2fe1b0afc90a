/*
 * Renders an empty-list placeholder row through Epoxy data binding. Chained setters store an icon
 * resource and a message, and each calls onMutation first. setDataBindingVariables pushes both
 * values into the layout when Epoxy binds. Every setter alias ends in setIconRes or setMessage, so
 * those two are the only writers. equals and hashCode cover both fields, so Epoxy's diff rebinds
 * the row when either one changes.
 */
package app.base;

import androidx.annotation.DrawableRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Empty-list row: an icon above a message (R.layout.model_empty).
 */
public class EmptyStateModel extends DataBindingEpoxyModel implements EmptyStateModelBuilder {
    /** Variable ids of icon and text in the model_empty binding. */
    private static final int VAR_ICON = 44;
    private static final int VAR_TEXT = 96;

    @DrawableRes
    private Integer iconRes;
    private String message;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_empty;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Both fields are pushed on every bind, nulls included, so a recycled view never keeps the
        // previous row's icon or message.
        binding.setVariable(VAR_ICON, iconRes);
        binding.setVariable(VAR_TEXT, message);
    }

    @Override
    public EmptyStateModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EmptyStateModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EmptyStateModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Same as id(key, otherKeys), but it is not on EmptyStateModelBuilder, so the Kotlin
     * emptyState and emptyView initializers cannot reach it; only code holding the class itself
     * can.
     */
    public EmptyStateModel modelId(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public EmptyStateModel setIconRes(@DrawableRes int iconRes) {
        // onMutation runs before the write so that Epoxy can flag a change made after the model
        // was added to a controller.
        onMutation();
        this.iconRes = iconRes;
        return this;
    }

    @Override
    public EmptyStateModel iconRes(@DrawableRes int iconRes) {
        return setIconRes(iconRes);
    }

    @Override
    public EmptyStateModel icon(@DrawableRes int iconRes) {
        return setIconRes(iconRes);
    }

    @Override
    public EmptyStateModel image(@DrawableRes int iconRes) {
        return setIconRes(iconRes);
    }

    @Override
    public EmptyStateModel imageRes(@DrawableRes int iconRes) {
        return setIconRes(iconRes);
    }

    @Override
    public EmptyStateModel drawableRes(@DrawableRes int iconRes) {
        return setIconRes(iconRes);
    }

    public EmptyStateModel setMessage(String message) {
        onMutation();
        this.message = message;
        return this;
    }

    @Override
    public EmptyStateModel message(String message) {
        return setMessage(message);
    }

    @Override
    public EmptyStateModel text(String message) {
        return setMessage(message);
    }

    @Override
    public EmptyStateModel title(String message) {
        return setMessage(message);
    }

    /**
     * Like message, text and title it ends in setMessage, but it is not declared on the builder
     * interface.
     */
    public EmptyStateModel textId(String message) {
        return setMessage(message);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyStateModel) || !super.equals(o)) {
            return false;
        }
        EmptyStateModel that = (EmptyStateModel) o;
        // Null-aware comparison: two rows with icon 12 and null messages are equal, while icon 12
        // against an unset icon is not.
        return (iconRes == null ? that.iconRes == null : iconRes.equals(that.iconRes))
                && (message == null ? that.message == null : message.equals(that.message));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash 1, icon hash 7 and no message: 31*1+7 = 38, then 31*38+0 = 1178.
        result = 31 * result + (iconRes != null ? iconRes.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
