/*
 * Binds a profile row in a settings menu. Three variables each set their own dirty bit: item
 * (MyInfo), badge visibility and click listener. executeBindings uses item to drive the icon,
 * official mark and title, or shows a login prompt and a placeholder view when item is null. The
 * listener goes on the root, and the badge flag controls the badge icon. Fixed work, the trailing
 * icon tint, runs only on the all bit 0x10 set by invalidateAll.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.setting.menu.MenuType;
import app.user.MyInfo;
import jp.co.bravolix.openrecviewapp.R;

public class ModelMenuProfileBinding extends BaseItemBinding {
  /* dirty flag mapping
      0x2L: badgeVisible
      0x4L: onClick
      0x8L: item
      0x10L: all
  */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public final ConstraintLayout mboundView0;

  /**
   * Placeholder image shown only when item is null and made gone when it is not.
   */
  public final ImageView mboundView1;

  public ModelMenuProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots, indexes 0 to 6, all located by tag and each cast in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private ModelMenuProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is leading 2, trailing 6, official 4, badge 5 and title 3; slots 0 and 1 are the
    // root and the placeholder.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[6],
        (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[3]);
    this.leadingIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.trailingIcon.setTag(null);
    this.officialIcon.setTag(null);
    this.badgeIcon.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean badgeVisible = mBadgeVisible;
    View.OnClickListener clickListener = mClickListener;
    MyInfo item = mItem;
    boolean itemIsOfficial = false;
    boolean itemJavaLangObjectNull = false;
    boolean itemNotNull = false;
    String itemIconImageUrl = null;
    String titleText = null;

    // 0x18 is item 0x8 plus all 0x10. With a null item, itemNotNull is false,
    // itemJavaLangObjectNull is true, the official flag stays false and the icon URL stays null.
    if ((dirtyFlags & 0x18L) != 0) {
        itemNotNull = (item) != (null);
        itemJavaLangObjectNull = (item) == (null);
        if (item != null) {
            itemIsOfficial = item.isOfficial();
            itemIconImageUrl = item.getIconImageUrl();
            titleText = item.getNickname();
        } else {
            // without an item the title prompts for login
            titleText = this.title.getResources().getString(R.string.to_login);
        }
    }
    // The same mask gates applying these values. With a null item, setUserIcon gets a null URL,
    // the placeholder is shown and the official icon is made gone.
    if ((dirtyFlags & 0x18L) != 0) {
      AppExtensionsKt.setUserIcon(this.leadingIcon, itemIconImageUrl);
      AppExtensionsKt.setVisibleInvisible(this.leadingIcon, itemNotNull);
      AppExtensionsKt.setVisibleGone(this.mboundView1, itemJavaLangObjectNull);
      AppExtensionsKt.setVisibleGone(this.officialIcon, itemIsOfficial);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
    }
    // 0x14 is onClick 0x4 plus all; the root view receives the listener, which may be null.
    if ((dirtyFlags & 0x14L) != 0) {
      AppExtensionsKt.setOnSafeClickListener(this.mboundView0, clickListener);
    }
    // The tint is applied only on full invalidation, because no variable affects it.
    if ((dirtyFlags & 0x10L) != 0) {
      AppExtensionsKt.setTintColor(this.trailingIcon, ViewDataBinding.getColorFromResource(this.trailingIcon, R.color.base_txt));
    }
    // 0x12 is badgeVisible 0x2 plus all; the nullable Boolean is passed through unchanged.
    if ((dirtyFlags & 0x12L) != 0) {
      AppExtensionsKt.setVisibleGone(this.badgeIcon, badgeVisible);
    }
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
        // No 0x1 flag exists; 0x10 is included in every mask that executeBindings() tests.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (95 == variableId) {
        // the menu type is not used by this layout
        MenuType type = (MenuType) variable;
      }
      else if (73 == variableId) {
        // A value that is not a Boolean makes this cast throw ClassCastException.
        this.mBadgeVisible = (Boolean) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        requestRebind();
      }
      else if (86 == variableId) {
        this.mClickListener = (View.OnClickListener) variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        requestRebind();
      }
      else if (22 == variableId) {
        // Setting item marks 0x8, so the next pass recomputes the icon, official mark, title and
        // placeholder together.
        this.mItem = (MyInfo) variable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
      }
      else {
        // Returning false reports that this layout has no variable with that id.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
