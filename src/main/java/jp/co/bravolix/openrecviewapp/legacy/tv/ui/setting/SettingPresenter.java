/*
 * Creates square ImageCardView cards and fills each one from a SettingItem at bind. The login
 * label is chosen from UserSession each time a card is bound, so it changes only when the row
 * rebinds.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.data.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.SelectableViewHolder;

/**
 * The cards of the TV settings row: an icon and a title; the login entry reads "log in" or
 * "log out" after the login state.
 */
public class SettingPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView card = new ImageCardView(parent.getContext());
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        float density = parent.getResources().getDisplayMetrics().density;
        // The card is 176 dp square, turned into pixels; at density 1.5 that is 264 by 264.
        card.setMainImageDimensions((int) (176 * density), (int) (176 * density));
        return new SelectableViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of other types are skipped, leaving the card as it was.
        if (!(item instanceof SettingItem)) {
            return;
        }
        SettingItem setting = (SettingItem) item;
        ImageCardView card = (ImageCardView) viewHolder.view;
        // A nonzero titleRes wins; 0 picks the logout text when the user is logged in and the
        // login text otherwise.
        int titleRes = setting.titleRes != 0 ? setting.titleRes
                : (UserSession.isLoggedIn() ? R.string.tv_logout : R.string.tv_login);
        card.setTitleText(card.getContext().getString(titleRes));
        card.setMainImageScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
        // An iconRes of 0 leaves the card without an image.
        card.setMainImage(setting.iconRes != 0 ? ContextCompat.getDrawable(card.getContext(), setting.iconRes) : null);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageCardView) viewHolder.view).setMainImage(null);
    }
}
