package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import app.channel.state.StampGroup;
import app.channel.state.StampGroupDetail;
import app.ui.thumbnail.ThumbnailBinder;
import jp.co.bravolix.openrecviewapp.R;

public class ModelStampGroupHeaderBinding extends StampGroupDetailDataBinding {
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnailIcon;

  public ModelStampGroupHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight views are mapped, with no includes and no id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private ModelStampGroupHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the base fields in this order: 4 to button text, 6 to description text, 2 to
    // title text, 7 to info text, 1 to icon and 3 to link text. Slots 0 and 5 are kept here as the
    // root layout and the thumbnail icon.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    this.buttonText.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailIcon = (ImageView) bindings[5];
    this.thumbnailIcon.setTag(null);
    this.infoText.setTag(null);
    this.icon.setTag(null);
    this.linkText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = this.enabled;
    View.OnClickListener clickListener = this.clickListener;
    StampGroupDetail stampGroupDetail = this.stampGroupDetail;

    // 12 is detail (4) plus full rebind (8), and the group strings are read only when one of these
    // is set.
    long dirtyFlagsOrInStampGroupDetail = dirtyFlags & 12L;
    String stampGroupDetailGroupCopyright = null;
    StampGroup stampGroupDetailGroup = null;
    String stampGroupDetailGroupTitle = null;
    String stampGroupDetailGroupDescription = null;
    boolean stampGroupDetailGroupDescriptionIsEmpty = false;
    boolean stampGroupDetailGroupCopyrightIsEmpty = false;

    if (dirtyFlagsOrInStampGroupDetail != 0) {

      // Each read is guarded: with no detail or no group the strings stay null, and the empty
      // checks stay false.
      if (stampGroupDetail != null) {
        // read stampGroupDetail.group
        stampGroupDetailGroup = stampGroupDetail.getGroup();
      }
      if (stampGroupDetailGroup != null) {
        // read stampGroupDetail.group.title
        stampGroupDetailGroupTitle = stampGroupDetailGroup.getTitle();
        // read stampGroupDetail.group.description
        stampGroupDetailGroupDescription = stampGroupDetailGroup.getDescription();
        // read stampGroupDetail.group.copyright
        stampGroupDetailGroupCopyright = stampGroupDetailGroup.getCopyright();
      }

      if (stampGroupDetailGroupDescription != null) {
        // read stampGroupDetail.group.description.isEmpty()
        stampGroupDetailGroupDescriptionIsEmpty = stampGroupDetailGroupDescription.isEmpty();
      }
      if (stampGroupDetailGroupCopyright != null) {
        // read stampGroupDetail.group.copyright.isEmpty()
        stampGroupDetailGroupCopyrightIsEmpty = stampGroupDetailGroupCopyright.isEmpty();
      }
    }
    if ((dirtyFlags & 12L) != 0) {
      this.buttonText.setText(stampGroupDetail.isPremiumRequired()
          ? R.string.join_premium_membership : R.string.subscribe);
      this.descriptionText.setText(stampGroupDetail.isPremiumRequired()
          ? R.string.stamp_group_info_text_no_premium : R.string.stamp_required_subs);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stampGroupDetailGroupCopyright);
      AppExtensionsKt.setVisibleGone(this.titleText, !stampGroupDetailGroupCopyrightIsEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, stampGroupDetailGroupDescription);
      AppExtensionsKt.setVisibleGone(this.infoText, !stampGroupDetailGroupDescriptionIsEmpty);
      ThumbnailBinder.bindThumbnail(this.icon, stampGroupDetailGroup, Boolean.TRUE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, stampGroupDetailGroupTitle);
    }
    // Mask 10 is the click listener (2) or a full rebind (8), and mask 9 below is enabled (1) or a
    // full rebind. Example: setting only enabled leaves flags at 1, so just the three visibility
    // calls run.
    if ((dirtyFlags & 10L) != 0) {
      AppExtensionsKt.setOnSafeClickListener(this.buttonText, clickListener);
    }
    if ((dirtyFlags & 9L) != 0) {
      AppExtensionsKt.setVisibleGone(this.buttonText, enabled);
      AppExtensionsKt.setVisibleGone(this.descriptionText, enabled);
      AppExtensionsKt.setVisibleGone(this.thumbnailIcon, enabled);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 157 is enabled, 107 is the click listener and 22 is the stamp group detail. Each stores
      // its value, sets its bit and requests a rebind, and unknown ids return false.
      if (157 == variableId) {
        this.enabled = (Boolean) variable;
        synchronized(this) {
          mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
      }
      else if (107 == variableId) {
        this.clickListener = (View.OnClickListener) variable;
        synchronized(this) {
          mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
      }
      else if (22 == variableId) {
        this.stampGroupDetail = (StampGroupDetail) variable;
        synchronized(this) {
          mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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
}
