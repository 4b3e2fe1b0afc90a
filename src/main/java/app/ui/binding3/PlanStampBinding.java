/*
 * Binds one stamp entry: its image, a dimmed alpha when the stamp is locked, and a label naming
 * the plan that is needed. setViewModel records bit 1 and requests a rebind. executeBindings then
 * reads the StampDetail's status and stamp and applies all three views together.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import app.channel.state.Stamp;
import app.channel.state.StampDetail;
import jp.co.bravolix.openrecviewapp.R;

public class PlanStampBinding extends PlanStampBindingBase {

    public final ImageView stampIcon;
    public final TextView stampLabel;
    public final ConstraintLayout mboundView0;
    /**
     * Bit 1 is a new view model and bit 2 a full rebind; bits 4/8 and 16/32 record, within one
     * pass, which branch a status test took.
     */
    public long dirtyFlags;

    public PlanStampBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private PlanStampBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objectArr[0];
        this.mboundView0.setTag(null);
        this.stampIcon = (ImageView) objectArr[1];
        this.stampIcon.setTag(null);
        this.stampLabel = (TextView) objectArr[2];
        this.stampLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(StampDetail stampDetail) {
        this.viewModel = stampDetail;
        synchronized (this) {
            // There are no observable fields, so only this setter or invalidateAll can trigger a
            // rebind.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (22 != i) {
            return false;
        }
        setViewModel((StampDetail) obj);
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        StampDetail.StampStatus stampStatus;
        float f;
        Integer num = null;
        boolean z;
        boolean z2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StampDetail stampDetail = this.viewModel;
        if ((j & 3) != 0) {
            Stamp stamp;
            if (stampDetail != null) {
                stampStatus = stampDetail.getStatus();
                z = stampStatus == StampDetail.StampStatus.RequireSubs;
                stamp = stampDetail.getStamp();
            } else {
                stampStatus = null;
                stamp = null;
                z = false;
            }
            if ((j & 3) != 0) {
                // Bit 8 marks a RequireSubs status and bit 4 any other status; the next step reads
                // bit 4 to decide whether to test for RequireMoreTier.
                j = z ? j | 8 : j | 4;
            }
            str = stamp != null ? stamp.getImageUrl() : null;
        } else {
            str = null;
            stampStatus = null;
            z = false;
        }
        // Example: with status RequireMoreTier, bit 4 is set, this test passes and z2 is true, so
        // the alpha below is 0.4. With RequireSubs this test is skipped, but z forces z2 to true
        // in the next step.
        z2 = (j & 4) != 0 && stampDetail != null && stampDetail.getStatus() == StampDetail.StampStatus.RequireMoreTier;
        // Locked stamps are shown dimmed.
        if ((j & 3) != 0) {
            if (z) {
                z2 = true;
            }
            if ((j & 3) != 0) {
                j |= z2 ? 32 : 16;
            }
            // Unlocked stamps and a null StampDetail get full opacity.
            f = z2 ? 0.4f : 1.0f;
        } else {
            f = 0.0f;
        }
        if ((j & 3) != 0) {
            // View.setAlpha needs API 11, hence the check on the build SDK.
            if (getBuildSdkInt() >= 11) {
                this.stampIcon.setAlpha(f);
            }
            // The image URL may be null when there is no stamp or no StampDetail, and it is passed
            // to loadImage as is.
            AppExtensionsKt.loadImage(this.stampIcon, str, null, null);
            TextView textView = this.stampLabel;
            // A null status, or a rebind with a null StampDetail, hides the label. Ordinal 1 shows
            // the member-only label and ordinal 2 the upper-plan label. Any other ordinal hides the
            // label (visibility 8 is GONE).
            int ordinal = stampStatus != null ? stampStatus.ordinal() : -1;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    num = R.string.only_upper_plan;
                }
            } else {
                num = R.string.member_only;
            }
            int i2;
            if (num != null) {
                textView.setText(num.intValue());
                i2 = 0;
            } else {
                i2 = 8;
            }
            textView.setVisibility(i2);
        }
    }
}
