/*
 * Binds a timer row. badgeCount, divided by 1000 into seconds, is shown in durationText as hours,
 * minutes and seconds. visible toggles the icon, and the click listener goes on the whole layout.
 * Bits are 0x1 badgeCount, 0x2 listener, 0x4 visible and 0x8 full rebind, and each view is updated
 * only when its own bit or the full-rebind bit is set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class TimerBinding extends ImageButtonBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView durationText;

    // state
    public long mDirtyFlags = -1L;

    public TimerBinding(@NonNull DataBindingComponent bindingComponent,
                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimerBinding(DataBindingComponent bindingComponent,
                         View root,
                         Object[] bindings) {
        // Slot 1, the icon image, is handed to the super constructor; slots 0 and 2 are stored
        // here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // initialize members
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (TextView) bindings[2];
        this.durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer badgeCount = this.badgeCount;
        View.OnClickListener clickListener = this.clickListener;
        Boolean visible = this.visible;

        int total = 0;
        int badgeSeconds = 0;
        boolean visibleFlag = false;

        // safeUnbox maps null to 0, and integer division truncates, so 3,725,999 becomes 3725.
        if ((dirtyFlags & 0x9L) != 0) {


            // read safeUnbox(badgeCount) / 1000
            badgeSeconds = safeUnbox(badgeCount) / 1000;
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // read safeUnbox(visible)
            visibleFlag = safeUnbox(visible);
        }

        // visible drives only the icon, through setVisibleInvisible, not the whole row.
        if ((dirtyFlags & 0xcL) != 0) {
            AppExtensionsKt.setVisibleInvisible(this.iconView, visibleFlag);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
        // Example: 3725 seconds gives hours 1, minutes 125 / 60 = 2 and seconds 5. The text is
        // then 1, the hour string, 2, the min string, 5 and the sec string. Parts equal to zero
        // are skipped, so 60 shows only the minute part, and 0 or any negative value yields an
        // empty string.
        if ((dirtyFlags & 0x9L) != 0) {
            // shows the seconds as hours, minutes and seconds
            TextView textView = this.durationText;
            Integer secValue = badgeSeconds;
            if (secValue != null) {
                total = secValue;
            }
            int hours = total / 3600;
            int minutes = total % 3600 / 60;
            int seconds = total % 60;
            StringBuilder builder = new StringBuilder();
            if (hours > 0) {
                builder.append(hours);
                builder.append(textView.getResources().getString(R.string.hour));
            }
            if (minutes > 0) {
                builder.append(minutes);
                builder.append(textView.getResources().getString(R.string.min));
            }
            if (seconds > 0) {
                builder.append(seconds);
                builder.append(textView.getResources().getString(R.string.sec));
            }
            String text = builder.toString();
            textView.setText(text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Sets the fields directly. Id 48 is the count, 86 the click listener and 51 the visibility,
     * and any other id returns false, so callers must pass these exact ids.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            this.badgeCount = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(48);
            requestRebind();
        } else if (86 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        } else if (51 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing observable is registered, so no outside field change marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
