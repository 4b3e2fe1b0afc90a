/*
 * Binds a subscription confirmation screen to a SubsConfirmViewModel. setPlan stores the model and
 * marks bit 0x2. The next executeBindings subscribes to the model's viewData LiveData in observer
 * slot 0. Later LiveData emissions arrive through onFieldChange as bit 0x1, so new view data
 * rebinds without another setPlan call. From the current view data it fills the price, product
 * name, confirm wording and channel icon. Constant content, such as button texts and the bulleted
 * notice list, is written only on a full refresh (0x4).
 */
package app.mobile.client.viewer.feature.billing.databinding;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.mobile.client.viewer.common.ui.widget.button.adapter.ButtonBindingAdapters;
import billing.subs.confirm.ui.SubsConfirmViewData;
import billing.subs.confirm.ui.SubsConfirmViewModel;
import app.channel.model.Channel;
import app.subscription.SubsProduct;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public class PlanDetailBinding extends PurchaseButtonsBinding {
  @Nullable
  public static final SparseIntArray subsIds;
  static {
      subsIds = new SparseIntArray();
      // The description, on-air list and archive list are located by id into slots 8, 9 and 10 of
      // the eleven-slot array.
      subsIds.put(R.id.confirm_watch_description, 8);
      subsIds.put(R.id.popular_on_air_list, 9);
      subsIds.put(R.id.popular_archive_list, 10);
  }
  /**
   * Bits: 0x1 means viewData emitted, 0x2 the plan was replaced, and 0x4 a full refresh. 0x8 and
   * 0x10 are set only on the local copy inside executeBindings.
   */
  public long mDirtyFlags;
  // views
  @NonNull
  public final NestedScrollView scrollView;

  public PlanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root2) {
      this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 11, null, subsIds));
  }

  private PlanDetailBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
      // localFieldCount 1 reserves observer slot 0 for the viewData LiveData. The slots map
      // positionally onto the base constructor's parameters. For example, bindings[10] is the
      // archive list stored as leftLayout, and bindings[9] is the on-air list stored as
      // rightLayout.
      super(bindingComponent, root2, 1,
          (StrokeButtonView) bindings[6],
          (TextView) bindings[8],
          (TextView) bindings[5],
          (TintButtonView) bindings[7],
          (LinearLayout) bindings[10],
          (LinearLayout) bindings[9],
          (TextView) bindings[4],
          (TextView) bindings[3],
          (TextView) bindings[1],
          (ImageView) bindings[2]);
      this.mDirtyFlags = -1L;
      this.strokeButton.setTag(null);
      this.scrollView = (NestedScrollView) bindings[0];
      this.scrollView.setTag(null);
      this.descriptionText.setTag(null);
      this.tintButton.setTag(null);
      this.priceText.setTag(null);
      this.periodText.setTag(null);
      this.priceSuffixText.setTag(null);
      this.iconView.setTag(null);
      root2.setTag(R.id.dataBinding, this);
      
      invalidateAll();
  }
  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      SubsConfirmViewModel plan = mPlan;
      String price = null;
      // 0x7 joins the viewData, plan and full-refresh bits, because any of them can change the
      // values derived below.
      final long vmViewDataDirty = dirtyFlags & 0x7L;
      String vmViewDataPrice;
      String vmViewDataSubsProductName;
      String vmResourcesString;
      String vmViewDataChannelIcon;

      if (vmViewDataDirty != 0) {
          // The LiveData is registered again on every such pass. A new instance moves the observer
          // to it, and null from a missing plan drops the old observation.
          LiveData<SubsConfirmViewData> vmViewData = plan != null ? plan.getViewData() : null;
          updateLiveDataRegistration(0, vmViewData);
          // getValue() is null before the LiveData has a value. In that case every derived value
          // falls back to null or false, and the views are cleared.
          SubsConfirmViewData vmViewDataValue = vmViewData != null ? vmViewData.getValue() : null;
          SubsProduct vmViewDataSubsProduct;
          boolean vmViewDataHasOldSubsProduct;
          Channel vmViewDataChannel;
          if (vmViewDataValue != null) {
              vmViewDataSubsProduct = vmViewDataValue.getSubsProduct();
              vmViewDataPrice = vmViewDataValue.getPrice();
              // Only whether an old subscription product exists is kept. It selects the
              // change-plan wording over the purchase wording.
              vmViewDataHasOldSubsProduct = vmViewDataValue.getOldSubsProduct() != null;
              vmViewDataChannel = vmViewDataValue.getChannel();
          } else {
              vmViewDataChannel = null;
              vmViewDataSubsProduct = null;
              vmViewDataPrice = null;
              vmViewDataHasOldSubsProduct = false;
          }
          if((dirtyFlags & 0x7L) != 0) {
            // Records the chosen branch on the local copy: 0x10 when an old product exists, 0x8
            // otherwise.
            dirtyFlags |= vmViewDataHasOldSubsProduct ? 0x10L : 0x8L;
          }
          vmViewDataSubsProductName = vmViewDataSubsProduct != null ? vmViewDataSubsProduct.getName() : null;
          vmResourcesString = this.priceSuffixText.getResources().getString(
                  vmViewDataHasOldSubsProduct ? R.string.change_plan_confirm : R.string.purchase_confirm);
          // getIcon() is used without a null check, so a non-null channel must have an icon.
          vmViewDataChannelIcon = vmViewDataChannel != null ? vmViewDataChannel.getIcon().getSmallUrl() : null;
      } else {
          vmViewDataChannelIcon = null;
          vmViewDataSubsProductName = null;
          vmViewDataPrice = null;
          vmResourcesString = null;
      }
      // These texts depend only on resources. They are written on the first pass and after
      // invalidateAll, never on a plan or data change.
      if ((dirtyFlags & 0x4L) != 0) {
          StrokeButtonView strokeButton = this.strokeButton;
          ButtonBindingAdapters.setButtonText(strokeButton, strokeButton.getResources().getString(R.string.cancel2));
          TextView descriptionText = this.descriptionText;
          // Build the notice text as one bulleted line per notice string
          Context context = getRoot().getContext();
          List<Integer> list = CollectionsKt.listOf(new Integer[]{R.string.subs_notice1, R.string.subs_notice2,
                  R.string.subs_notice3, R.string.subs_notice4, R.string.subs_notice5, R.string.subs_notice6,
                  R.string.subs_notice7, R.string.subs_notice8});
          SpannableStringBuilder builder = new SpannableStringBuilder();
          // Each notice is prefixed with the R.string.circle text. getText returns styled text,
          // and the builder keeps those spans.
          CharSequence text = context.getText(R.string.circle);
          Iterator<Integer> iterator = list.iterator();
          int index = 0;
          while (iterator.hasNext()) {
              Object next = iterator.next();
              int nextIndex = index + 1;
              int intValue = ((Number) next).intValue();
              builder.append(text);
              builder.append(context.getText(intValue));
              // The newline follows every notice except the last. With eight notices, indexes 0 to
              // 6 get a line break and index 7 does not, so no trailing empty line appears.
              if (index != CollectionsKt.getLastIndex(list)) {
                  builder.append("\n");
              }
              index = nextIndex;
          }
          TextViewBindingAdapter.setText(descriptionText, new SpannedString(builder));
          BindingAdaptersKt.setEnableLinkMovement(this.descriptionText, true);
          TintButtonView tintButton = this.tintButton;
          ButtonBindingAdapters.setButtonText(tintButton, tintButton.getResources().getString(R.string.ok));
          this.tintButton.setTextColor(ViewDataBinding.getColorFromResource(this.tintButton, R.color.button_txt));
      }
      if ((dirtyFlags & 0x7L) != 0) {
          TextView priceText = this.priceText;
          // With no price, the text is set to null. Otherwise it reads month label, middle dot
          // (U+30FB), price, slash and second month label. For example, labels A and B with price
          // 500 give "A・500/B".
          if (vmViewDataPrice != null) {
              String month = priceText.getResources().getString(R.string.month_1);
              String month2 = priceText.getResources().getString(R.string.month2);
              price = month + "\u30fb" + vmViewDataPrice + "/" + month2;
          }
          priceText.setText(price);
          TextViewBindingAdapter.setText(this.periodText, vmViewDataSubsProductName);
          TextViewBindingAdapter.setText(this.priceSuffixText, vmResourcesString);
          AppExtensionsKt.setUserIcon(this.iconView, vmViewDataChannelIcon);
      }
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x4 replaces any earlier bits and already satisfies both the 0x4 and 0x7 checks in
          // executeBindings.
          mDirtyFlags = 0x4L;
      }
      requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 155 is accepted, and it goes through setPlan, so the bit and the notification are
    // set in one place.
    if (155 == variableId) {
      setPlan((SubsConfirmViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlan(@Nullable SubsConfirmViewModel Plan) {
    this.mPlan = Plan;
    synchronized(this) {
      // Only the plan bit is marked. The next executeBindings registers the new model's viewData
      // and reads its current value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the viewData LiveData registered in executeBindings. A change there with fieldId 0
    // marks 0x1 and returns true, which lets the library schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmViewData((LiveData<SubsConfirmViewData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmViewData(LiveData<SubsConfirmViewData> VmViewData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
