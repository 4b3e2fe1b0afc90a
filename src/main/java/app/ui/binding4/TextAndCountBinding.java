/*
 * Abstract base that holds the color, textWatcher, hint, maxLength and text variables for a
 * counted text field. Only four of them have abstract setters; color has none, so
 * CountedEditBinding assigns it directly inside setVariable.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public abstract class TextAndCountBinding extends ViewDataBinding {
    public Integer color;
    public TextViewBindingAdapter.OnTextChanged textWatcher;
    public String hint;
    public Integer maxLength;
    public String text;

    public TextAndCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHint(@Nullable String hint);

    public abstract void setTextWatcher(@Nullable TextViewBindingAdapter.OnTextChanged textWatcher);

    public abstract void setMaxLength(@Nullable Integer maxLength);

    public abstract void setText(@Nullable String text);
}
