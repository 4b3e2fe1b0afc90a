/*
 * Binds a chat button, made of a container, an icon and a label, to five variables: text, two icon
 * resources, a premium flag and a click listener. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the bits under the
 * same lock and writes only the views whose bits are set. The premium flag drives the background,
 * text color, icon tint, outline and the choice between the two icons.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatTextView;

public class ChatButtonBinding extends ChatButtonBindingBase {

    public final LinearLayout buttonContainer;
    public final ImageView iconView;
    public final ChatTextView labelView;
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 defaultIconRes, 2 text, 4 activeIconRes, 8 clickListener, 16 isPremium, 32
     * everything; always read and written inside synchronized (this).
     */
    public long mDirtyFlags;

    public ChatButtonBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private ChatButtonBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.buttonContainer = (LinearLayout) objects[1];
        this.buttonContainer.setTag(null);
        this.iconView = (ImageView) objects[2];
        this.iconView.setTag(null);
        this.labelView = (ChatTextView) objects[3];
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with bit 32 alone, which passes every mask in executeBindings,
        // so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void setActiveIconRes(Integer iconRes) {
        this.activeIconRes = iconRes;
        // Pairs with the read-and-clear in executeBindings, so a bit set while a pass is running
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void setDefaultIconRes(Integer iconRes) {
        this.defaultIconRes = iconRes;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void setPremium(Boolean isPremium) {
        this.isPremium = isPremium;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer defaultIcon = defaultIconRes;
        String label = text;
        Integer activeIcon = activeIconRes;
        View.OnClickListener listener = clickListener;
        Boolean premiumValue = isPremium;
        boolean isPremium = false;
        int tintColor = 0;
        int textColor = 0;
        Drawable drawable = null;
        // 53 is 32|16|4|1: the premium flag is unboxed whenever it, either icon or everything
        // changed, since all of them feed the icon choice; a null flag unboxes to false.
        if ((dirtyFlags & 53L) != 0L) {
            isPremium = ViewDataBinding.safeUnbox(premiumValue);
            if ((dirtyFlags & 48L) != 0L) {
                if (isPremium) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 53L) != 0L) dirtyFlags |= isPremium ? 512L : 256L;
            // 48 is 32|16: background, colors, tint and outline depend only on the flag. Premium
            // gives white text with the transparent drawable and transparent tint; otherwise text
            // and tint use premium_txt over round_rect_line_premium.
            if ((dirtyFlags & 48L) != 0L) {
                textColor = isPremium ? ViewDataBinding.getColorFromResource(this.labelView, R.color.white) : ViewDataBinding.getColorFromResource(this.labelView, R.color.premium_txt);
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        this.buttonContainer.getContext(),
                        isPremium ? R.drawable.transparent : R.drawable.round_rect_line_premium
                );
                tintColor = isPremium ? ViewDataBinding.getColorFromResource(this.iconView, R.color.transparent) : ViewDataBinding.getColorFromResource(this.iconView, R.color.premium_txt);
            }
        }
        int iconResId = 0;
        // Premium shows activeIconRes, otherwise defaultIconRes, with a null resource unboxing to
        // 0. Example: setPremium(true) sets bit 16, which passes masks 53 and 48, so the icon and
        // styling are rewritten, while masks 40 and 34 fail and the listener and text are left
        // untouched.
        if ((dirtyFlags & 53L) != 0L) iconResId = ViewDataBinding.safeUnbox(isPremium ? activeIcon : defaultIcon);
        if ((dirtyFlags & 48L) != 0L) {
            this.buttonContainer.setBackground(drawable);
            // a tint color of 0 clears the tint
            ColorStateList tintList = null;
            if (tintColor != 0) tintList = ColorStateList.valueOf(tintColor);
            this.iconView.setImageTintList(tintList);
            this.labelView.setTextColor(textColor);
            this.labelView.setOffOutline(!isPremium);
        }
        // 40 is 32|8; the listener is attached through the app's setOnSafeClickListener rather
        // than setOnClickListener directly.
        if ((40L & dirtyFlags) != 0L) {
            AppExtensionsKt.setOnSafeClickListener(this.buttonContainer, listener);
        }
        if ((53L & dirtyFlags) != 0L) {
            this.iconView.setImageResource(iconResId);
        }
        // 34 is 32|2: only a new text or a full rebind rewrites the label.
        if ((34L & dirtyFlags) != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Each id matches the one its setter notifies with; an object of the wrong type throws
        // ClassCastException, and an unknown id returns false without changing anything.
        if (44 == variableId) {
            setDefaultIconRes(((Integer) object));
        } else if (96 == variableId) {
            setText(((String) object));
        } else if (37 == variableId) {
            setActiveIconRes(((Integer) object));
        } else if (86 == variableId) {
            setClickListener((View.OnClickListener) object);
        } else {
            if (66 != variableId) {
                return false;
            }
            setPremium(((Boolean) object));
        }
        return true;
    }
}
