/*
 * Binds a color, a text watcher, a hint, a maximum length and a text onto a FrameLayout that holds
 * an AppCompatEditText and a counter TextView. Each setter stores its value in a
 * TextAndCountBinding field, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The maximum length drives both a LengthFilter on the edit text and the counter's
 * visibility, and the text together with the maximum length builds the counter string. Text typed
 * by the user comes back through textChangeListener, which calls setText, so the counter is
 * refreshed on the next pass.
 */
package app.ui.binding4;

import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.TouchInterceptGuard;
import jp.co.bravolix.openrecviewapp.R;
import support.binding.BindingHelper;

public class CountedEditBinding extends TextAndCountBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final android.widget.TextView counter;
    // holder for pending dirty flags
    public long mDirtyFlags = -1L;

    public CountedEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three tagged views of root into slots 0 to 2 of the array, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountedEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.editText = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.editText.setTag(null);
        this.counter = (android.widget.TextView) bindings[2];
        this.counter.setTag(null);
        setRootTag(root);
        // The field starts at -1, but this call replaces it with 32. The first pass therefore runs
        // every block, including the one-time setup under bit 0x20.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 stands for a full refresh. Every mask in executeBindings includes it, so a
            // full pass refreshes every view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps variable ids to fields. Color is stored here directly because the base class
        // declares no setter for it, while the other four go through their setters, each of which
        // sets its own bit from 0x2 to 0x10.
        if (5 == variableId) {
            this.color = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (86 == variableId) {
            setTextWatcher((TextViewBindingAdapter.OnTextChanged) variable);
        }
        else if (42 == variableId) {
            setHint((String) variable);
        }
        else if (94 == variableId) {
            setMaxLength((Integer) variable);
        }
        else if (144 == variableId) {
            setText((String) variable);
        }
        else {
            // An unknown id changes nothing and is reported to the caller with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextWatcher(@Nullable TextViewBindingAdapter.OnTextChanged textWatcher) {
        this.textWatcher = textWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(@Nullable Integer maxLength) {
        this.maxLength = maxLength;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter called while this pass
            // runs sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer color = this.color;
        TextViewBindingAdapter.OnTextChanged textWatcher = this.textWatcher;
        java.lang.String hint = this.hint;
        java.lang.Integer maxLength = this.maxLength;
        java.lang.String text = this.text;
        boolean colorJavaLangObjectNull = false;
        boolean maxLengthJavaLangObjectNull = false;
        boolean showCounter = false;
        java.lang.String counterText = null;

        // 0x21 means color changed or a full refresh. The null test decides whether the background
        // comes from a color resource or from color itself.
        if ((dirtyFlags & 0x21L) != 0) {
                colorJavaLangObjectNull = (color) == (null);
                if(colorJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // 0x38 covers maxLength, text and full refresh, which are all the inputs of the counter
        // string.
        if ((dirtyFlags & 0x38L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                maxLengthJavaLangObjectNull = (maxLength) == (null);
                // safeUnbox turns a null maxLength into 0, so showCounter stays false and no
                // counter is requested when no limit is given.
                int maxLengthUnboxed = safeUnbox(maxLength);
                if(maxLengthJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // For example, maxLength 140 gives showCounter true, while 0 or a negative value
                // gives false.
                showCounter = maxLengthUnboxed > 0;
            }
            // The string resource receives the current length and maxLength. Text "hello" with
            // maxLength 140 passes 5 and 140, and a null text passes 0.
            int textLength = text != null ? text.length() : 0;
            counterText = this.counter.getResources().getString(R.string.count_text_length, Integer.valueOf(textLength), maxLength);
        }

        long colorFlags = dirtyFlags & 0x21L;
        // When color is null this reads R.color.upper2_bg through the container. Otherwise the int
        // value is used as is, and the 0 fallback only applies when colorFlags is 0, where the
        // value is not used.
        int backgroundColor = colorFlags != 0 ? (colorJavaLangObjectNull ? getColorFromResource(this.container, R.color.upper2_bg) : color.intValue()) : 0;
        long maxLengthFlags = dirtyFlags & 0x28L;
        // without a max length the input is capped at 1000 characters
        int maxLengthValue = maxLengthFlags != 0 ? (maxLengthJavaLangObjectNull ? 1000 : maxLength) : 0;

        if (colorFlags != 0) {
            this.container.setBackground(new ColorDrawable(backgroundColor));
        }
        // 0x24 means the hint changed or a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {
            this.editText.setHint(hint);
        }
        if (maxLengthFlags != 0) {
            TextView view = this.editText;
            // Keeps every other input filter. The first LengthFilter found is replaced only when
            // its limit differs; if none exists, a new one is appended to a copy that is one slot
            // longer.
            InputFilter[] filters = view.getFilters();
            if (filters != null) {
                boolean lengthFilterFound = false;
                for (int index = 0; index < filters.length; index++) {
                    InputFilter filter = filters[index];
                    if (filter instanceof InputFilter.LengthFilter) {
                        if (((InputFilter.LengthFilter) filter).getMax() != maxLengthValue) {
                            filters[index] = new InputFilter.LengthFilter(maxLengthValue);
                        }
                        lengthFilterFound = true;
                        break;
                    }
                }
                if (!lengthFilterFound) {
                    InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
                    extendedFilters[extendedFilters.length - 1] = new InputFilter.LengthFilter(maxLengthValue);
                    filters = extendedFilters;
                }
            }
            else {
                // getFilters returned null, so the length filter becomes the only filter.
                filters = new InputFilter[]{new InputFilter.LengthFilter(maxLengthValue)};
            }
            // Called even when no filter changed. The counter visibility that follows is therefore
            // also updated only on a maxLength change or a full refresh.
            view.setFilters(filters);
            AppExtensionsKt.setVisibleGone(this.counter, showCounter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 means the text changed or a full refresh. BindingHelper.setText writes the
            // stored text into the edit field.
            BindingHelper.setText(this.editText, text);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This setup depends on no variable, so it runs only on a full refresh. It sets the
            // hint color resource, installs TouchInterceptGuard.INSTANCE as the touch listener and
            // sets the line options.
            this.editText.setHintTextColor(getColorFromResource(this.editText, R.color.week_txt));
            this.editText.setOnTouchListener(TouchInterceptGuard.INSTANCE);
            // multi-line input that still wraps like a single line field
            this.editText.setMaxLines(Integer.MAX_VALUE);
            this.editText.setHorizontallyScrolling(false);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs on a new textWatcher or a full refresh. It hands both the caller's watcher and
            // textChangeListener to BindingHelper.bindTextWatcher.
            BindingHelper.bindTextWatcher(this.editText, null, textWatcher, null, textChangeListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The counter string is written last, using the value computed under the 0x38 mask.
            BindingHelper.setText(this.counter, counterText);
        }
    }
    // writes the edited text back into the text variable
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current edit text and stores it through setText. That sets bit 0x10 and
            // requests a rebind, so the next pass also recomputes the counter string.
            java.lang.String editTextText = BindingHelper.getText(CountedEditBinding.this.editText);
            CountedEditBinding binding = CountedEditBinding.this;
            java.lang.String currentText = binding.text;
            if (binding != null) {
                binding.setText(editTextText);
            }
        }
    };
}
