/*
 * Forwards each data-binding call unchanged to the androidx TextView and CompoundButton adapters,
 * so generated bindings can reach them through one static class. The class holds no state, and
 * each method works on its own call.
 */
package support.binding;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The data-binding adapters the generated bindings call: text in both directions, text watchers
 * and the checked listener of a compound button.
 */
public final class BindingHelper {

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private BindingHelper() {
    }

    /** Sets the text only when it changed, so the cursor is not reset. */
    public static void setText(TextView view, CharSequence text) {
        // The comparison with the current text happens inside the adapter, which keeps typing from
        // moving the cursor when a binding writes back the same value.
        TextViewBindingAdapter.setText(view, text);
    }

    /** The view's current text, for two-way binding. */
    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** Replaces the view's binding text watcher; textAttrChanged hears every change. */
    public static void bindTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                                       TextViewBindingAdapter.OnTextChanged on,
                                       TextViewBindingAdapter.AfterTextChanged after,
                                       InverseBindingListener textAttrChanged) {
        // Each call swaps the whole watcher, so passing null for one callback drops that callback
        // from the previous watcher too.
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    /** Sets the checked listener; checkedAttrChanged, when given, hears every change too. */
    public static void bindCheckedListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                           InverseBindingListener checkedAttrChanged) {
        CompoundButtonBindingAdapter.setListeners(view, listener, checkedAttrChanged);
    }
}
