/*
 * Binds a Followee to a follow-button row in two steps: setVariable stores the click handler or
 * the model and raises a dirty bit, and executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. Bit 0x2 marks the click handler, 0x4 the model, 0x8
 * a full invalidation and 0x1 a change reported by the included button layout. The included button
 * binding is treated as a child: invalidation, pending-binding checks, the lifecycle owner and
 * binding execution are all forwarded to it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.share.kit.DimensionUtils;
import app.channel.model.Channel;
import app.channel.model.Followee;
import app.domain.resource.ImageUrl;
import jp.co.bravolix.openrecviewapp.R;

public class ButtonItemBinding extends ButtonBaseBinding  {

    /**
     * Describes the one included layout: the view in slot 3 contains layout_button, and its
     * binding is stored in slot 8 of the ten-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[] {"layout_button"}, new int[] {8}, new int[] {R.layout.layout_button});
        sViewsWithIds = new SparseIntArray();
        // The endMargin view has an id but no binding tag, so it is mapped by id into slot 9.
        sViewsWithIds.put(R.id.endMargin, 9);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with just 0x8.
     * Reads and writes happen under the binding's lock.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public ButtonItemBinding(DataBindingComponent bindingComponent, View fh) {
        // mapBindings walks the inflated tree and returns the views by slot, with the root at 0,
        // so the private constructor can cast each slot to its view type.
        this(bindingComponent, fh, ViewDataBinding.mapBindings(bindingComponent, fh, 10, sIncludes, sViewsWithIds));
    }

    private ButtonItemBinding(DataBindingComponent bindingComponent, View fh, Object[] bindings) {
        super(bindingComponent, fh, 1
                , (FrameLayout) bindings[3], (View) bindings[9], (LayoutButtonBinding) bindings[8], (TextView) bindings[4], (View) bindings[2], (ImageView) bindings[6], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[5] );
        // Clears the tag each view carried so that mapBindings could find it.
        this.frame.setTag(null);
        // Makes this binding the parent of the included one, so rebind requests from the included
        // binding are routed through this binding.
        setContainedBinding(this.includedLayoutButton);
        this.label.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.textTop.setTag(null);
        this.textBottom.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from that view later.
        fh.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            this.clickHandler = (View.OnClickListener) variable;
            // The bit is set under the lock because executeBindings reads and clears the flags
            // there, so a change made meanwhile lands in either that pass or the next.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (22 == variableId) {
            this.model = (Followee) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayoutButton((LayoutButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayoutButton(LayoutButtonBinding IncludedLayoutButton, int fieldId) {
        // Only field id 0 sets bit 0x1 and counts as a change. That bit keeps hasPendingBindings
        // true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing happen in one locked step, so each set bit is handled by exactly
        // one pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field clickHandler
        View.OnClickListener clickHandler1 = clickHandler;
        // field model.channel.isOfficial
        boolean modelChannelIsOfficial = false;
        // field model.isFollow
        boolean modelIsFollow = false;
        // field model.channel.id
        String modelChannelId = null;
        // field model
        Followee model = this.model;
        // field model.channel.isOnAir
        boolean modelChannelIsOnAir = false;
        // field safeUnbox(model.channel.isOnAir)
        boolean viewVisibilityVISIBLEGONEViewGoneModelChannelIsOnAirTrueModelChannelIsO = false;
        // field model.channel.icon
        ImageUrl modelChannelIcon = null;
        // field model.channel
        Channel modelChannel = null;
        // field model.channel.icon.smallUrl
        String modelChannelIconSmallUrl = null;
        // field safeUnbox(model.isFollow)
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsFollow = false;
        // field model.channel.nickname
        String modelChannelNickname = null;

        // Mask 0xc means the model changed or a full invalidation is pending. With a null model
        // every value keeps its default, so setShowing receives true and setVisibleGone receives
        // false for the label, divider and start icon.
        if ((dirtyFlags & 0xcL) != 0) {
            if(model != null) {
                // read model.isFollow
                modelIsFollow = model.isFollow();
                // read model.channel
                modelChannel = model.getChannel();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.isFollow)
            androidxDatabindingViewDataBindingSafeUnboxModelIsFollow = androidx.databinding.ViewDataBinding.safeUnbox(modelIsFollow);
            if(modelChannel != null) {
                // read model.channel.isOfficial
                modelChannelIsOfficial = modelChannel.isOfficial();
                // read model.channel.id
                modelChannelId = modelChannel.getId();
                // read model.channel.isOnAir
                modelChannelIsOnAir = modelChannel.isOnAir();
                // read model.channel.icon
                modelChannelIcon = modelChannel.getIcon();
                // read model.channel.nickname
                modelChannelNickname = modelChannel.getNickname();
                // read model.channel.icon.smallUrl
                modelChannelIconSmallUrl = modelChannelIcon.getSmallUrl();
            }
            viewVisibilityVISIBLEGONEViewGoneModelChannelIsOnAirTrueModelChannelIsO = androidx.databinding.ViewDataBinding.safeUnbox(modelChannelIsOnAir);
        }
        // Runs only on a full invalidation because these inputs are fixed resources: the
        // background drawable, 32dp converted to pixels for setAlphaValue, the follow string, the
        // button text colour and a 14sp text size.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includedLayoutButton.setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rounded_conner_accent_button));
            this.includedLayoutButton.setAlphaValue(DimensionUtils.dpToPx(32));
            this.includedLayoutButton.setText(this.getRoot().getResources().getString(R.string.follow));
            this.includedLayoutButton.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.button_txt));
            this.includedLayoutButton.setTextSizePx(DimensionUtils.spToPx(14));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedLayoutButton.setOnClickListener(clickHandler1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The button and the label get opposite values: with isFollow true, setShowing
            // receives false and the label's setVisibleGone receives true, and with false the
            // reverse. The divider follows isOnAir and the start icon follows isOfficial.
            this.includedLayoutButton.setShowing((((androidxDatabindingViewDataBindingSafeUnboxModelIsFollow)?(false):(true))));
            AppExtensionsKt.setVisibleGone(this.label, androidxDatabindingViewDataBindingSafeUnboxModelIsFollow);
            AppExtensionsKt.setVisibleGone(this.divider, viewVisibilityVISIBLEGONEViewGoneModelChannelIsOnAirTrueModelChannelIsO);
            AppExtensionsKt.setVisibleGone(this.iconStart, modelChannelIsOfficial);
            AppExtensionsKt.setUserIcon(this.iconEnd, modelChannelIconSmallUrl);
            BindingAdaptersKt.setUserId(this.textTop, modelChannelId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBottom, modelChannelNickname);
        }
        // Runs the included button's pending bindings after the values above were pushed into it.
        executeBindingsOn(this.includedLayoutButton);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x8, so this single bit makes a
                // pass update all views.
                mDirtyFlags = 0x8L;
        }
        this.includedLayoutButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayoutButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayoutButton.setLifecycleOwner(lifecycleOwner);
    }
}
