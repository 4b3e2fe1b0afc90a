/*
 * Abstract base for the subscription confirm binding. It keeps final references to two buttons,
 * two list layouts, the price, period, suffix and description texts, and the channel icon. It also
 * holds the bindable SubsConfirmViewModel, which getPlan exposes. The concrete binding implements
 * setPlan and decides how a new plan marks views dirty.
 */
package app.mobile.client.viewer.feature.billing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import billing.subs.confirm.ui.SubsConfirmViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public abstract  class PurchaseButtonsBinding extends ViewDataBinding {
  @Bindable
  public SubsConfirmViewModel mPlan;
  @NonNull
  public final StrokeButtonView strokeButton;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TintButtonView tintButton;
  @NonNull
  public final LinearLayout leftLayout;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView periodText;
  @NonNull
  public final TextView priceSuffixText;
  @NonNull
  public final ImageView iconView;

  /**
   * Parameters are stored under different field names: popularArchiveList becomes leftLayout,
   * popularOnAirList rightLayout, fullAmountText priceText, monthAmountText periodText,
   * planNoticeText priceSuffixText, and icon iconView.
   */
  public PurchaseButtonsBinding(Object bindingComponent, View root2, int localFieldCount
    , StrokeButtonView strokeButton
    , TextView tvCancel
    , TextView descriptionText
    , TintButtonView tintButton
    , LinearLayout popularArchiveList
    , LinearLayout popularOnAirList
    , TextView fullAmountText
    , TextView monthAmountText
    , TextView planNoticeText
    , ImageView icon
) {
    super(bindingComponent, root2, localFieldCount);
    this.strokeButton = strokeButton;
    this.descriptionText = descriptionText;
    this.tintButton = tintButton;
    this.leftLayout = popularArchiveList;
    this.rightLayout = popularOnAirList;
    this.priceText = fullAmountText;
    this.periodText = monthAmountText;
    this.priceSuffixText = planNoticeText;
    this.iconView = icon;
  }

  public abstract void setPlan(@Nullable SubsConfirmViewModel plan);

  @Nullable
  public SubsConfirmViewModel getPlan() {
    return mPlan;
  }

  public static final int versionFlag;

  static {
    versionFlag = 0;
  }
}
