/*
 * Fills a settings screen from an UploadDetailViewModel. The category becomes the subtitle of the
 * included date-time row, with a fallback string when it is null, and publishDate goes to the
 * included menu item through setCreatedAt. setViewModel and the LiveData observers registered in
 * executeBindings each set a bit in dirtyFlags; executeBindings reads and clears those bits,
 * pushes only the affected values, then runs both included bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

import upload.detail.UploadDetailViewModel;

public class SettingsBinding extends SettingsBaseBinding {

  /**
   * sIncludes places the two included layouts in the root at slots 1 and 2, and sViewsWithIds puts
   * the toolbar at slot 3, making up the four slots that mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"layout_date_time", "layout_setting_menu_item"},
        new int[] {1, 2},
        new int[] {R.layout.layout_date_time,
            R.layout.layout_setting_menu_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  // views
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Pending-change bits as listed in the flag mapping below, guarded by this object's lock; 0x20
   * marks a full refresh.
   */
  public long dirtyFlags = -1;

  public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields: the two included bindings and the two LiveData
    // values, matching the cases in onFieldChange.
    super(bindingComponent, root, 4, (DateTimeLayoutBinding) bindings[2],
        (MovieItemBaseBinding) bindings[1], (SettingToolbar) bindings[3]);
    // Registers the included bindings as contained in this one, so their pending work runs from
    // this binding's executeBindings through executeBindingsOn.
    setContainedBinding(this.dateTimeLayout);
    setContainedBinding(this.menuLayout);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    // The children are invalidated too, so a full refresh also redraws the included row and menu
    // item.
    menuLayout.invalidateAll();
    dateTimeLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, since that work runs only inside this
    // binding's pass.
    if (menuLayout.hasPendingBindings()) {
      return true;
    }
    if (dateTimeLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // 155 is the binding variable id of viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (155 == variableId) {
      setViewModel((UploadDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UploadDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData is observed only once a lifecycle owner is set, so the owner is passed down to the
    // included bindings as well.
    super.setLifecycleOwner(lifecycleOwner);
    menuLayout.setLifecycleOwner(lifecycleOwner);
    dateTimeLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Cases follow the local field ids used in updateLiveDataRegistration: 1 for publishDate
        // and 3 for category.
        case 0 :
            return onChangeMenuLayout((MovieItemBaseBinding) object, fieldId);
        case 1 :
            return onChangeViewModelPublishDate((LiveData<Date>) object, fieldId);
        case 2 :
            return onChangeDateTimeLayout((DateTimeLayoutBinding) object, fieldId);
        case 3 :
            return onChangeViewModelCategory((LiveData<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 means that the whole object changed
  private boolean onChangeMenuLayout(MovieItemBaseBinding MenuLayout, int fieldId) {
    // Only a whole-object change (field id 0) sets the flag; returning true asks the base class to
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPublishDate(LiveData<Date> ViewModelPublishDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDateTimeLayout(DateTimeLayoutBinding DateTimeLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCategory(LiveData<String> ViewModelCategory, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Date viewModelPublishDate = null;
    String viewModelCategory = null;
    boolean viewModelCategoryJavaLangObjectNull = false;
    UploadDetailViewModel viewModel = this.viewModel;
    android.content.res.Resources dateTimeLayoutRootResources = getRoot().getResources();
    String dateTimeLayoutRootResourcesGetString = null;

    // 0x3a covers viewModel, full refresh, publishDate and category; changes in the included
    // bindings alone skip this block.
    if ((dirtyFlags & 0x3aL) != 0) {
      if ((dirtyFlags & 0x32L) != 0) {
            LiveData<Date> viewModelPublishDate1 = null;
            if (viewModel != null) {
              // read viewModel.publishDate
              viewModelPublishDate1 = viewModel.getPublishDate();
            }
            // Re-registering on each pass moves the observer to the LiveData of the current view
            // model, or drops it when that LiveData is null.
            updateLiveDataRegistration(1, viewModelPublishDate1);


            if (viewModelPublishDate1 != null) {
              // read viewModel.publishDate.getValue()
              viewModelPublishDate = viewModelPublishDate1.getValue();
            }
      }
      if ((dirtyFlags & 0x38L) != 0) {

            LiveData<String> viewModelCategory1 = null;
            if (viewModel != null) {
              // read viewModel.category
              viewModelCategory1 = viewModel.getCategory();
            }
            updateLiveDataRegistration(3, viewModelCategory1);


            // A null category, whether from a missing view model, a missing LiveData or a null
            // value, yields the unset string; for example, with no view model the subtitle shows
            // that string.
            if (viewModelCategory1 != null) {
              // read viewModel.category.getValue()
              viewModelCategory = viewModelCategory1.getValue();
            }


        // read viewModel.category.getValue() == null
        viewModelCategoryJavaLangObjectNull = viewModelCategory == null;
        if((dirtyFlags & 0x38L) != 0) {
          if(viewModelCategoryJavaLangObjectNull) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }


            // read viewModel.category.getValue() == null ? @string/unset : viewModel.category.getValue()
            dateTimeLayoutRootResourcesGetString = viewModelCategoryJavaLangObjectNull ? dateTimeLayoutRootResources.getString(R.string.unset) : viewModelCategory;
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {
          // The title is a fixed string, so it is set only on a full refresh (0x20) and not when
          // the view model changes.
          this.dateTimeLayout.setTitle(dateTimeLayoutRootResources.getString(R.string.category));
    }
    if ((dirtyFlags & 0x38L) != 0) {
          this.dateTimeLayout.setSubtitle(dateTimeLayoutRootResourcesGetString);
    }
    // A null view model or a null value passes null to setCreatedAt.
    if ((dirtyFlags & 0x32L) != 0) {
          this.menuLayout.setCreatedAt(viewModelPublishDate);
    }
    // The included bindings run after their inputs are set, so the new title, subtitle and date
    // are drawn in the same pass.
    executeBindingsOn(menuLayout);
    executeBindingsOn(dateTimeLayout);
  }
  /* flag mapping
      flag 0 (0x1L): menuLayout
      flag 1 (0x2L): viewModel.publishDate
      flag 2 (0x4L): dateTimeLayout
      flag 3 (0x8L): viewModel.category
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.category.getValue() != null
      flag 7 (0x80L): viewModel.category.getValue() == null
    flag mapping end*/
}
