/*
 * Epoxy list model that binds one string into the model_week_title layout through data binding.
 * The setters store the string after onMutation, setDataBindingVariables pushes it into the
 * binding under VAR_TEXT, and equals and hashCode include it so Epoxy can tell whether a row
 * changed.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Section title row: one line of text (R.layout.model_week_title).
 */
public class SocketBridge extends DataBindingEpoxyModel {
    /** Variable id of text in the model_week_title binding. */
    private static final int VAR_TEXT = 144;

    /**
     * Null until one of the setters runs; the binding then receives null.
     */
    private String text;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_week_title;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(VAR_TEXT, text);
    }

    @Override
    public SocketBridge id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SocketBridge id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SocketBridge modelId(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SocketBridge setText(String text) {
        // Called before the field changes, so Epoxy can reject a change to a model it has already
        // added to a list.
        onMutation();
        this.text = text;
        return this;
    }

    public SocketBridge text(String text) {
        return setText(text);
    }

    public SocketBridge title(String text) {
        return setText(text);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SocketBridge) || !super.equals(o)) {
            return false;
        }
        SocketBridge that = (SocketBridge) o;
        // Null-safe text comparison on top of super.equals; two rows with the same id and the same
        // text compare equal.
        return text == null ? that.text == null : text.equals(that.text);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (text != null ? text.hashCode() : 0);
    }
}
