/*
 * Binds a MyUser to an account confirmation table: the email or a placeholder string, the
 * registration date, the user icon, the channel key and nickname, and one icon per linked sign-in
 * service. setVariable stores the user and sets a dirty bit, and requestRebind then leads to
 * executeBindings. executeBindings snapshots and clears the bits under the lock, reads each value
 * from the user null-safely, and writes all views in one pass. No field is observed, so a change
 * inside the same MyUser object shows only after the variable is set again or invalidateAll runs.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Date;

import app.base.BaseAdaptersKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.bugreport.dialog.view.PayTypeViews;
import app.user.MyUser;
import app.user.SignedInWith;
import jp.co.bravolix.openrecviewapp.R;

public class ModelAccountConfirmationUserBinding extends ProfileBaseBinding {

    /**
     * Maps the IDs of three views to slots 8 to 10 of the eleven-slot array that mapBindings
     * fills; the other slots are filled from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    static {
        VIEW_ID_INDICES.put(R.id.account_registered_at, 8);
        VIEW_ID_INDICES.put(R.id.account_email, 9);
        VIEW_ID_INDICES.put(R.id.account_sns, 10);
    }
    public final TableLayout tableLayout;
    public final FlexboxLayout flexboxLayout;

    // 0x1: info changed, 0x2: invalidateAll
    public long dirtyFlags = -1L;

    public ModelAccountConfirmationUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the views by slot, so the casts in the
        // private constructor must match the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_ID_INDICES));
    }

    private ModelAccountConfirmationUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes nine views in a fixed slot order, and reordering these arguments
        // would bind the wrong views; localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[7], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Clears the binding tags now that the views are resolved.
        titleView.setTag(null);
        subtitleView.setTag(null);
        dateView.setTag(null);
        iconView.setTag(null);
        valueView.setTag(null);
        labelView.setTag(null);
        tableLayout = (TableLayout) bindings[0];
        tableLayout.setTag(null);
        flexboxLayout = (FlexboxLayout) bindings[6];
        flexboxLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes are synchronized on this, as they are in setVariable and executeBindings.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            info = (MyUser) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyUser info = this.info;
        String emailText = null;
        // 0x3 covers both a new user and invalidateAll, so either one rebinds every view.
        long infoDirty = dirtyFlags & 0x3L;
        SignedInWith infoSignedInWith;
        String infoEmail;
        boolean noSignedInWith;
        boolean infoChannelKeyNotNull;
        String infoChannelIconSmallUrl;
        Date infoRegisteredAt;
        String infoChannelNickname;
        String infoChannelKey;
        boolean infoEmailNull;
        if (infoDirty != 0L) {
            Channel infoChannel;
            // With a null user every derived value is null: the email shows the placeholder, no
            // service icons are added, and the date view's flag is false.
            if (info != null) {
                infoSignedInWith = info.getSignedInWith();
                infoEmail = info.getEmail();
                infoRegisteredAt = info.getRegisteredAt();
                infoChannel = info.getChannel();
            } else {
                infoChannel = null;
                infoSignedInWith = null;
                infoEmail = null;
                infoRegisteredAt = null;
            }
            // True only when a SignedInWith exists and all five services are false; a null
            // SignedInWith gives false. Example: with only Google linked the result is false.
            noSignedInWith = infoSignedInWith != null && !infoSignedInWith.getFacebook() && !infoSignedInWith.getTwitter()
                    && !infoSignedInWith.getGoogle() && !infoSignedInWith.getYahoo() && !infoSignedInWith.getApple();
            infoEmailNull = infoEmail == null;
            if (infoDirty != 0L) {
                dirtyFlags |= infoEmailNull ? 0x8L : 0x4L;
            }
            ImageUrl infoChannelIcon;
            if (infoChannel != null) {
                infoChannelNickname = infoChannel.getNickname();
                infoChannelKey = infoChannel.getKey();
                infoChannelIcon = infoChannel.getIcon();
            } else {
                infoChannelIcon = null;
                infoChannelKey = null;
                infoChannelNickname = null;
            }
            infoChannelKeyNotNull = infoChannelKey != null;
            // Small icon URL, or null when the channel or its icon is missing.
            infoChannelIconSmallUrl = infoChannelIcon != null ? infoChannelIcon.getSmallUrl() : null;
        } else {
            infoChannelIconSmallUrl = null;
            infoSignedInWith = null;
            infoEmail = null;
            infoChannelKey = null;
            infoChannelNickname = null;
            infoRegisteredAt = null;
            infoEmailNull = false;
            noSignedInWith = false;
            infoChannelKeyNotNull = false;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            // The placeholder is read from the title view's resources at bind time.
            emailText = infoEmailNull ? titleView.getResources().getString(R.string.unset) : infoEmail;
        }
        if (bindDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, emailText);
            BindingAdaptersKt.setDate(subtitleView, infoRegisteredAt);
            BaseAdaptersKt.setVisibleGone(dateView, noSignedInWith);
            BaseAdaptersKt.setUserIcon(iconView, infoChannelIconSmallUrl);
            BindingAdaptersKt.setUserId(valueView, infoChannelKey);
            BaseAdaptersKt.setVisibleGone(valueView, infoChannelKeyNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, infoChannelNickname);
            FlexboxLayout layout = flexboxLayout;
            // Removes the previous pass's icons first; otherwise each rebind would append another
            // set.
            layout.removeAllViews();
            BaseAdaptersKt.setItemSpacing(layout, (float) BaseAdaptersKt.dpToPx(8));
            // one icon per linked sign-in service
            if (infoSignedInWith != null) {
                // Icons are added in a fixed order (Twitter, Facebook, Google, Yahoo, Apple), so a
                // user with Apple and Twitter linked sees Twitter first, then Apple.
                if (infoSignedInWith.getTwitter()) {
                    PayTypeViews.addPayIcon(layout, R.drawable.all_icontwitter_color);
                }
                if (infoSignedInWith.getFacebook()) {
                    PayTypeViews.addPayIcon(layout, R.drawable.all_iconfacebook_color);
                }
                if (infoSignedInWith.getGoogle()) {
                    PayTypeViews.addPayIcon(layout, R.drawable.all_icongoogle_color);
                }
                if (infoSignedInWith.getYahoo()) {
                    PayTypeViews.addPayIcon(layout, R.drawable.all_iconyahoo_color);
                }
                if (infoSignedInWith.getApple()) {
                    PayTypeViews.addPayIcon(layout, R.drawable.all_iconapple_color);
                }
            }
        }
    }
}
