/*
 * Binds a date, a selection flag, a title and a note to three text views of a list item.
 * setVariable stores each value by numeric id, sets its dirty bit and requests a rebind.
 * executeBindings then copies the bits and updates only the views they affect. The title takes its
 * text from the title and its color from the selection flag. The note's visibility follows whether
 * the note is null, and the date is shown through a formatting extension.
 */
package app.ui.points.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;

import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;

public class ItemBaseBindingImpl extends ItemBaseBinding {

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView noteText;

    /**
     * Bits: 0x1 date, 0x2 selected, 0x4 title, 0x8 note, and 0x10 full rebind from invalidateAll.
     */
    public long mDirtyFlags;

    public ItemBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: index 0 is the root layout, followed by the title, date and note
        // texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                null, null));
    }
    private ItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.noteText = (TextView) bindings[3];
        this.noteText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 23, 55, 149 and 28 carry the date, selected flag, title and note. Each value is
        // cast, so a wrong type throws ClassCastException.
        if (23 == variableId) {
            this.mDate = (Date) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        else if (55 == variableId) {
            this.mSelected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(55);
            requestRebind();
        }
        else if (149 == variableId) {
            this.mTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(149);
            requestRebind();
        }
        else if (28 == variableId) {
            this.mNote = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a value set during this pass is rebound on the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date date = this.mDate;
        Boolean selected = this.mSelected;
        String title = this.mTitle;
        String note = this.mNote;
        boolean noteJavaLangObjectNull = false;
        boolean androidDatabindingSafeUnboxSelected = false;
        int titleTextViewGetColorTitleTextViewAndroidRColorAccentTxtTitleTextViewAndroidRColorBaseTxt1 = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            // read safeUnbox(selected)
            androidDatabindingSafeUnboxSelected = safeUnbox(selected);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidDatabindingSafeUnboxSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(selected) ? @color/accent_txt : @color/base_txt
                titleTextViewGetColorTitleTextViewAndroidRColorAccentTxtTitleTextViewAndroidRColorBaseTxt1 = androidDatabindingSafeUnboxSelected ? getColorFromResource(this.titleText, R.color.accent_txt) : getColorFromResource(this.titleText, R.color.base_txt);
        }
        // Computed only when the note bit or the full rebind is pending. For note "x" the view
        // gets true, and for a null note it gets false.
        noteJavaLangObjectNull = (dirtyFlags & 0x18L) != 0 && (note) != (null);
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, note);
            AppExtensionsKt.setVisibleGone(this.noteText, noteJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleText.setTextColor(titleTextViewGetColorTitleTextViewAndroidRColorAccentTxtTitleTextViewAndroidRColorBaseTxt1);
        }
        // A null date sets null text, which TextView shows as empty, and skips
        // toFormattedFullSecs.
        if ((dirtyFlags & 0x11L) != 0) {
            this.dateText.setText(date != null ? AppExtensionsKt.toFormattedFullSecs(date) : null);
        }
    }
}
