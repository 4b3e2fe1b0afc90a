/*
 * Binds a button made of a frame and a label from eight separately settable values: background,
 * text size, enabled flag, showing flag, click listener, alpha value, text colour and text. Each
 * setter stores its value, ORs one dirty bit (1 through 128 in that order), notifies its property
 * id and requests a rebind. executeBindings then applies only the values whose bit is set, or all
 * of them after invalidateAll sets bit 256.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.util.BindingHelper;
import jp.co.bravolix.openrecviewapp.R;

public class RoundedButtonBinding extends LayoutButtonBinding {

    public final FrameLayout frameView;

    public final TextView labelView;

    /**
     * Bits 1 to 128 are one per setter and 256 is a full rebind; 512 and 1024 record whether
     * showing was non-null or null during a pass.
     */
    public long dirtyFlags;

    public RoundedButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private RoundedButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;

        this.frameView = (FrameLayout) objectArr[0];
        this.frameView.setTag(null);
        this.labelView = (TextView) objectArr[1];
        this.labelView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        this.background = drawable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setTextSizePx(Float f) {
        this.textSize = f;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setShowing(Boolean bool) {
        this.showing = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setAlphaValue(Float f) {
        this.alpha = f;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTextColor(Integer num) {
        this.textColor = num;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 drops any partial bits, and every mask in executeBindings includes
            // 256, so each view property is rewritten.
            this.dirtyFlags = 256;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields exist, so changes arrive only through the setters.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Each known variable id routes to its setter; an unknown id returns false and changes
        // nothing.
        if (6 == i) {
            setBackgroundDrawable((Drawable) obj);
        } else if (146 == i) {
            setTextSizePx((Float) obj);
        } else if (160 == i) {
            setEnabledFlag((Boolean) obj);
        } else if (156 == i) {
            setShowing((Boolean) obj);
        } else if (86 == i) {
            setOnClickListener((View.OnClickListener) obj);
        } else if (9 == i) {
            setAlphaValue((Float) obj);
        } else if (145 == i) {
            setTextColor((Integer) obj);
        } else if (144 != i) {
            return false;
        } else {
            setText((String) obj);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // All values are read after the flags are cleared, so a setter that races with this pass
        // sets a new bit and the next pass applies it again.
        Drawable drawable = this.background;
        Float f = this.textSize;
        Boolean bool = this.enabled;
        Boolean bool2 = this.showing;
        View.OnClickListener onClickListener = this.clickListener;
        Float f2 = this.alpha;
        Integer num = this.textColor;
        String str2 = this.text;
        // Each mask is 256 plus one setter bit. Example: after setText alone, j is 128, so only
        // mask 384 matches and only the label text is rewritten.
        if ((j & 264) != 0) {
            boolean z2 = bool2 == null;
            if ((j & 264) != 0) {
                j |= z2 ? 1024 : 512;
            }
            z = z2;
        } else {
            z = false;
        }
        if ((j & 320) != 0) {
            // A null colour unboxes to 0.
            i = ViewDataBinding.safeUnbox(num);
        } else {
            i = 0;
        }
        // A missing "showing" value keeps the button visible.
        boolean z3 = (j & 264) != 0 ? !z ? bool2.booleanValue() : true : false;
        if ((j & 272) != 0) {
            // The listener goes on the frame, not the label, and is attached through the app's
            // safe-click helper.
            AppExtensionsKt.setOnSafeClickListener(this.frameView, onClickListener);
        }
        if ((j & 264) != 0) {
            AppExtensionsKt.setVisibleGone(this.frameView, z3);
        }
        if ((j & 260) != 0) {
            // The enabled flag is passed to setLayoutSize for both the frame and the label; the
            // alpha value goes to the same helper for the label further down.
            AppExtensionsKt.setLayoutSize(this.frameView, bool, null);
            AppExtensionsKt.setLayoutSize(this.labelView, bool, null);
        }
        if ((j & 257) != 0) {
            this.labelView.setBackground(drawable);
        }
        if ((j & 384) != 0) {
            BindingHelper.setText(this.labelView, str2);
        }
        if ((j & 320) != 0) {
            this.labelView.setTextColor(i);
        }
        if ((j & 258) != 0) {
            // The size is applied in pixels (unit 0), and a null size leaves the label's current
            // size unchanged.
            if (f != null) {
                this.labelView.setTextSize(0, f.floatValue());
            }
        }
        if ((j & 288) != 0) {
            AppExtensionsKt.setLayoutSize(this.labelView, null, f2);
        }
    }
}
