/*
 * Binds an item card with a title, an image or fallback icon, an optional label, a small remote
 * icon, a footer and two alternative action buttons chosen by a premium flag. Nine variables each
 * own one dirty bit from 0x1 to 0x100, and 0x200 requests a full rebind. setVariable stores a
 * value, sets its bit under the object's lock and requests a rebind. executeBindings snapshots and
 * clears the mask, derives visibility flags from string lengths and the premium flag, and updates
 * each group of views only when its variable's bit or the full-rebind bit is set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public class StrokeTintButtonBinding extends ItemActionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconBarrier, 10);
        // The two barriers have ids rather than binding tags, so this table places them at indexes
        // 10 and 11, after the tagged views at 0 to 9.
        sViewsWithIds.put(R.id.bottomBarrier, 11);
    }

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final StrokeButtonView strokeButton;
    @NonNull
    public final TintButtonView tintButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView buttonLabel;
    @NonNull
    public final LinearLayout container;
    public long mDirtyFlags = -1L;

    public StrokeTintButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are filled: 0 container, 1 title, 2 thumbnail, 3 icon, 4 footer, 5 label, 6
        // stroke button, 7 icon view, 8 button label, 9 tint button, and 10 and 11 the barriers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StrokeTintButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in a fixed order (bottom barrier, label, icon barrier,
        // icon, thumbnail, footer), which is why the indexes here are not sequential.
        super(bindingComponent, root, 0, (Barrier) bindings[11], (TextView) bindings[5], (Barrier) bindings[10], (ImageView) bindings[3],
            (ImageView) bindings[2], (TextView) bindings[4]);
        // These four fields were assigned by the base constructor from the array.
        this.label.setTag(null);
        this.icon.setTag(null);
        this.thumbnail.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.strokeButton = (StrokeButtonView) bindings[6];
        this.strokeButton.setTag(null);
        this.iconView = (ImageView) bindings[7];
        this.iconView.setTag(null);
        this.buttonLabel = (TextView) bindings[8];
        this.buttonLabel.setTag(null);
        this.tintButton = (TintButtonView) bindings[9];
        this.tintButton.setTag(null);
        this.footer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The initial all-ones mask is replaced by the full-rebind bit, which every branch of
            // executeBindings includes in its mask.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each case sets a distinct bit: 0x1 title, 0x2 image URL, 0x4 subtitle, 0x8 click
        // listener, 0x10 label, 0x20 button text, 0x40 icon URL, 0x80 footer, 0x100 premium flag.
        // Unknown ids return false.
        switch(variableId) {
            case 39 :
                this.mTitleText = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(39);
                super.requestRebind();
                break;
            case 47 :
                this.mImageUrl = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(47);
                super.requestRebind();
                break;
            case 45 :
                this.mSubtitleText = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(45);
                super.requestRebind();
                break;
            case 86 :
                this.mClickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(86);
                super.requestRebind();
                break;
            case 28 :
                this.mLabelText = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(28);
                super.requestRebind();
                break;
            case 8 :
                this.mButtonText = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(8);
                super.requestRebind();
                break;
            case 10 :
                this.mIconUrl = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(10);
                super.requestRebind();
                break;
            case 149 :
                this.mFooterText = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(149);
                super.requestRebind();
                break;
            case 49 :
                this.mIsPremium = (java.lang.Boolean) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                notifyPropertyChanged(49);
                super.requestRebind();
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String subtitleText = mSubtitleText;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String labelText = mLabelText;
        java.lang.String buttonText = mButtonText;
        java.lang.String iconUrl = mIconUrl;
        java.lang.String footerText = mFooterText;
        java.lang.Boolean isPremium = mIsPremium;
        boolean imageUrlJavaLangObjectNull = false;
        boolean imageUrlJavaLangObjectNullImageUrlLengthInt0 = false;
        int imageUrlLength = 0;
        boolean iconUrlLengthInt0 = false;
        boolean labelTextLengthInt0 = false;
        int labelTextLength = 0;
        boolean isPremiumJavaLangObjectNullIsPremiumLogicalNotForCalculation = false;
        int iconUrlLength = 0;

        // Example: an image URL of "abc" has length 3, so the icon flag is false and the thumbnail
        // flag is true. A null or empty URL leaves the length at 0 and reverses them, so exactly
        // one of the two flags is true.
        if ((dirtyFlags & 0x202L) != 0) {


            if ((imageUrl) != (null)) {
                // read imageUrl.length
                imageUrlLength = imageUrl.length();
            }

            // read (imageUrl.length) <= 0
            imageUrlJavaLangObjectNull = ((imageUrlLength) <= 0);
            // read (imageUrl.length) > 0
            imageUrlJavaLangObjectNullImageUrlLengthInt0 = ((imageUrlLength) > 0);
        }

        if ((dirtyFlags & 0x300L) != 0) {

            // read !isPremium
            isPremiumJavaLangObjectNullIsPremiumLogicalNotForCalculation = !safeUnbox(isPremium);
        }

        if ((dirtyFlags & 0x240L) != 0) {

                // read iconUrl.length()
                if ((iconUrl) != (null)) {
                    // read iconUrl.length
                    iconUrlLength = iconUrl.length();
                }

            if ((dirtyFlags & 0x240L) != 0) {

                    // read iconUrl.length() > 0
                    iconUrlLengthInt0 = ((iconUrlLength) > 0);
            }
        }

        if ((dirtyFlags & 0x210L) != 0) {

                // read labelText.length()
                if ((labelText) != (null)) {
                    // read labelText.length
                    labelTextLength = labelText.length();
                }

            if ((dirtyFlags & 0x210L) != 0) {

                    // read labelText.length() > 0
                    labelTextLengthInt0 = ((labelTextLength) > 0);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The stroke button receives the Boolean as given, null included, while the tint
            // button receives the negation computed above. For true, the stroke button's flag is
            // true and the tint button's is false.
            app.base.AppExtensionsKt.setVisibleGone(this.strokeButton, (java.lang.Boolean) isPremium);
            app.base.AppExtensionsKt.setVisibleGone(this.tintButton, (boolean) (isPremiumJavaLangObjectNullIsPremiumLogicalNotForCalculation));
        }
        // The two button colours depend on no variable, so they are resolved only on a full
        // rebind: once after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            StrokeButtonView.applyStrokeColor(this.strokeButton, getColorFromResource(this.strokeButton, R.color.premium_txt));
            this.tintButton.setTintColor(getColorFromResource(this.tintButton, R.color.premium_btn));
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.label.setText(labelText);
            // The label's flag is true only when its text is non-empty, since a null text counts
            // as length 0.
            app.base.AppExtensionsKt.setVisibleGone(this.label, labelTextLengthInt0);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // When both bits are set, the icon is touched twice in one pass: the subtitle drives
            // setUserIcon here, and the image URL branch below sets the icon's visibility.
            app.base.AppExtensionsKt.setUserIcon(this.icon, subtitleText);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            app.base.AppExtensionsKt.setVisibleGone(this.icon, imageUrlJavaLangObjectNull);
            app.base.AppExtensionsKt.setVisibleGone(this.thumbnail, imageUrlJavaLangObjectNullImageUrlLengthInt0);
            // loadImage is called even when the URL is null or empty, in the same pass that gives
            // the thumbnail a false flag.
            app.base.AppExtensionsKt.loadImage(this.thumbnail, imageUrl, null, null);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.titleView.setText(titleText);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Both buttons receive the same listener, whatever the premium flag.
            app.base.AppExtensionsKt.setOnSafeClickListener(this.strokeButton, (android.view.View.OnClickListener) clickListener);
            app.base.AppExtensionsKt.setOnSafeClickListener(this.tintButton, (android.view.View.OnClickListener) clickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // The icon view's flag is true only for a non-empty icon URL, and the URL is handed to
            // loadImage either way.
            app.base.AppExtensionsKt.setVisibleGone(this.iconView, (boolean) iconUrlLengthInt0);
            app.base.AppExtensionsKt.loadImage(this.iconView, iconUrl, null, null);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.buttonLabel.setText(buttonText);
            // The button text goes both to the separate label view and to the tint button itself.
            app.ui.inset.InsetFrameLayout.ViewBindings.bindText(this.tintButton, (java.lang.String) buttonText);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The footer text is set as given, with no length check, unlike the label.
            this.footer.setText(footerText);
        }
    }
}
