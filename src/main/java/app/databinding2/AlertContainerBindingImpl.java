/*
 * Concrete binding that keeps setters, dirty bits and a single rebind pass in step. Each setter
 * stores its value, sets one bit in mDirtyFlags, announces its variable id and schedules a rebind.
 * executeBindings then copies and clears the bits under the lock and pushes only the affected
 * values into the included layout. The included DetailBinding is treated as a child: invalidation,
 * lifecycle owner and pending-binding checks are all forwarded to it, and its own bindings run at
 * the end of each pass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.alert.AlertView.AlertColors;
import app.ui.binding4.DetailBinding;
import jp.co.bravolix.openrecviewapp.R;

public class AlertContainerBindingImpl extends AlertContainerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

  static {
    // The root slot includes layout_alert, whose binding is placed at index 1 of the mapped array;
    // that is the index the private constructor casts to DetailBinding.
    sIncludes.setIncludes(0, new String[]{"layout_alert"}, new int[]{1}, new int[]{R.layout.layout_alert});
  }

  /**
   * Bits: 0x1 field change in the included layout, 0x2 alert, 0x4 dismiss listener, 0x8 badge
   * count, 0x10 full rebind.
   */
  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AlertContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private AlertContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is registered, the observed included binding, which onFieldChange sees as
    // local field id 0.
    super(bindingComponent, root, 1, (app.ui.binding4.DetailBinding) bindings[1]);

    // init views
    if (this.includedLayout != null) {
      // Registers the include as a child so its pending work is run together with this binding's.
      setContainedBinding(this.includedLayout);
    }

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    // init value
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setAlert(AlertColors alert) {
    this.mAlert = alert;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public void setDismissClickListener(View.OnClickListener dismissClickListener) {
    this.mDismissClickListener = dismissClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(86);
    requestRebind();
  }

  @Override
  public void setBadgeCount(Long badgeCount) {
    this.mBadgeCount = badgeCount;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(130);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change inside the included layout also counts, because executeBindings ends by
    // flushing it.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id not listed returns false and changes nothing, so a caller can tell the variable does
    // not belong to this layout.
    if (3 == variableId) {
      setAlert((AlertColors) variable);
    } else if (86 == variableId) {
      setDismissClickListener((View.OnClickListener) variable);
    } else if (130 == variableId) {
      setBadgeCount((Long) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    // Also resets the included binding so it rewrites its own views on the next pass.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return includedLayout((app.ui.binding4.DetailBinding) object, fieldId);
    }
    return false;
  }

  private boolean includedLayout(app.ui.binding4.DetailBinding includedLayout, int fieldId) {
    // Only field id 0 marks bit 0x1 and asks for a rebind; bit 0x1 is in no mask below, so such a
    // change only leads to executeBindingsOn running for the include.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock: a setter called while this pass runs sets fresh bits
      // for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // alert
    AlertColors alert = mAlert;
    // subs_alert_badge_reset_message formatted with badgeCount
    java.lang.String stringSwipeToDismissMessage = null;
    // dismissClickListener
    android.view.View.OnClickListener dismissClickListener = mDismissClickListener;
    // badgeCount
    Long badgeCount = mBadgeCount;

    // Mask 0x18 is the badge bit 0x8 plus the rebind bit 0x10; e.g. after only setBadgeCount,
    // dirtyFlags is 0x8, so the message is formatted with the new count while the 0x10-only branch
    // below is skipped.
    if ((dirtyFlags & 0x18L) != 0) {
        stringSwipeToDismissMessage = getRoot().getResources().getString(R.string.subs_alert_badge_reset_message, badgeCount);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        includedLayout.setViewModel(alert);
    }
    // The primary text and subtitle come only from resources, so they are written only on a full
    // rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        includedLayout.setPrimaryText(getRoot().getResources().getString(R.string.resubscribe));
        includedLayout.setSubtitle(getRoot().getResources().getString(R.string.subs_alert_badge_reset_title));
    }
    if ((dirtyFlags & 0x14L) != 0) {
        includedLayout.setPrimaryClick(dismissClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        includedLayout.setSecondaryText(stringSwipeToDismissMessage);
    }
    // Runs the include's pending work after its variables were set above, so it sees this pass's
    // values.
    executeBindingsOn(this.includedLayout);
  }
}
