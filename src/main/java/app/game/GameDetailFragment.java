/*
 * Shows a game's details as a flat recycler list that dismissLoading builds straight from
 * getGame(): optional platform rows, three count rows and the introduction, separated by spacer
 * and divider rows. Each row stores a DetailItemType ordinal as its view type, which
 * createViewHolder and bindViewHolder turn back into the enum through values(). Only the mobile
 * platform row can show a store button, and its clicks go to PlayStoreClickListener with the game.
 */
package app.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.DetailInfoCountHolder;
import app.chat.viewholder.DividerHolder;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

/**
 * 内容）
 * 　  - ゲームのこのアプリで投稿されている"投稿数"や app表記を担っている範囲などを描画。
 *      - プラットフォーム表記の部分も担っていてPlayStoreに飛ばす処理つきのボタン機能も。
 */
public class GameDetailFragment extends BaseRecyclerFragment {

    /**
     * Each constant's ordinal is used as a row view type and read back with values()[ordinal], so
     * any view type outside this range would throw.
     */
    public enum DetailItemType {
        GAME_SPACE,
        GAME_PLATFORM,
        GAME_DIVIDER,
        GAME_DETAIL_INFO_COUNT,
        GAME_DESCRIPTION,

    }
    /**
     * Resolved once, when the class is first loaded.
     */
    public static final String detailLabel = AppContext.getString(R.string.detail);

    /**
     * Row data for one platform line: an icon resource and the platform text taken from the game.
     */
    public static class PlatformItem extends RowItem {
        public int iconRes;
        public String platformName;
        public PlatformItem(int iconRes, String platformName) {
            super(DetailItemType.GAME_PLATFORM.ordinal());
            this.iconRes = iconRes;
            this.platformName = platformName;
        }
        /**
         * Set only for the mobile platform in dismissLoading; when false the row hides its button
         * and lets the text wrap to two lines.
         */
        public boolean showStoreButton;
    }

    /**
     * Holds the icon, text and button layout of one row_game_detail_platform row.
     */
    public static class PlatformViewHolder extends BaseRowHolder {
        public ImageView icon;
        public TextView text;
        public View actionButton;
        public PlatformViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.game_detail_platform_icon);
            text = view.findViewById(R.id.game_detail_platform_text);
            actionButton = view.findViewById(R.id.game_detail_platform_button_layout);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Rows come from getGame() rather than from a network load, so the list is built and the
        // loading view removed as soon as the view exists.
        dismissLoading();
        return view;
    }

    /**
     * Rebuilds every row on each call; when there is no adapter or no game it only removes the
     * loading view.
     */
    @Override public void dismissLoading() {
        removeLoadingView();

        if (adapter == null) {
            return;
        }

        Game game = getGame();
        if (game == null) {
            return;
        }

        ArrayList<RowItem> rows = adapter.items;
        // Clearing first makes repeated calls replace the list instead of appending to it.
        rows.clear();

        // 空白サイズ調整用。
        final LoadingItem spaceItem = new LoadingItem(DetailItemType.GAME_SPACE.ordinal());
        // The same spacer instance is added several times; it carries no data and GAME_SPACE
        // binding does nothing with it.
        rows.add(spaceItem);

        // <app列挙>
        {
            // Each non-empty platform string adds one row, in the order mobile, PC, console,
            // arcade; TextUtils.isEmpty also treats null as empty, so null fields are skipped.
            if (!TextUtils.isEmpty(game.getPlatformMobile())) {
                String platformMobile = game.getPlatformMobile();
                PlatformItem platformItem = new PlatformItem(R.drawable.icon_gamedevice_mobile_01, platformMobile);
                platformItem.showStoreButton = true;
                rows.add(platformItem);
            }
            if (!TextUtils.isEmpty(game.getPlatformPc())) {
                String platformPc = game.getPlatformPc();
                PlatformItem platformItem = new PlatformItem(R.drawable.icon_gamedevice_pc_01, platformPc);
                rows.add(platformItem);
            }
            if (!TextUtils.isEmpty(game.getPlatformConsole())) {
                String platformConsole = game.getPlatformConsole();
                PlatformItem platformItem = new PlatformItem(R.drawable.icon_gamedevice_console_01, platformConsole);
                rows.add(platformItem);
            }
            if (!TextUtils.isEmpty(game.getPlatformArcade())) {
                String platformArcade = game.getPlatformArcade();
                PlatformItem platformItem = new PlatformItem(R.drawable.icon_gamedevice_arcade_01, platformArcade);
                rows.add(platformItem);
            }

            // rows holds only the spacer until a platform row is added, so a size above 1 means at
            // least one platform was listed; e.g. mobile and PC give size 3, and a divider and
            // another spacer follow. With no platforms nothing is added here.
            if (rows.size() > 1) {
                final DetailItemType gameDivider = DetailItemType.GAME_DIVIDER;
                rows.add(new DividerHolder.DividerItem(gameDivider.ordinal()));
                rows.add(spaceItem);
            }

        }

        // <情報統計>
        {
            final DetailItemType infoCount = DetailItemType.GAME_DETAIL_INFO_COUNT;
            final long movies = game.getMovies();
            // Three count rows follow in fixed order, posts, creators and favorites, each pairing
            // a label resource with the game's count.
            rows.add(new DetailInfoCountHolder.DetailInfoCountItem(infoCount.ordinal(), R.string.post_count, movies));
            final long creaters = game.getCreaters();
            rows.add(new DetailInfoCountHolder.DetailInfoCountItem(infoCount.ordinal(), R.string.creator_count, creaters));
            final long favorites = game.getFavorites();
            rows.add(new DetailInfoCountHolder.DetailInfoCountItem(infoCount.ordinal(), R.string.favorite_count, favorites));
            rows.add(spaceItem);
            {   // 中間の区切り線。
                final DetailItemType gameDivider = DetailItemType.GAME_DIVIDER;
                rows.add(new DividerHolder.DividerItem(gameDivider.ordinal()));
            }
        }

        // <説明文>
        {
            final DetailItemType gameDesc = DetailItemType.GAME_DESCRIPTION;
            final String textDesc = game.getIntroduction();
            // The introduction is passed on as is; a null or empty value is left for
            // DescriptionHolder to handle.
            rows.add(new DescriptionHolder.DescriptionItem(gameDesc.ordinal(), textDesc));
        }

        // Notified once after the whole list is built, rather than per added row.
        notifyAdapterChanged();

    }

    @Override public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        // viewType is a DetailItemType ordinal; a type without a case here returns null.
        switch (DetailItemType.values()[viewType]) {
            case GAME_SPACE: {  // 空白データごときによるスペースサイズ調整
                // Every spacer row gets the same 15F size.
                return SpaceHolder.createSpace(parent, 15F);
            }
            case GAME_PLATFORM: {   // 利用プラットフォームや利用アプリ。
                View view = StringHelper.inflateView(parent, R.layout.row_game_detail_platform, parent, false);
                return new PlatformViewHolder(view);
            }
            case GAME_DIVIDER: {
                return new DividerHolder(parent);
            }
            case GAME_DETAIL_INFO_COUNT: {  // 投稿数表示
                return new DetailInfoCountHolder(parent);
            }
            case GAME_DESCRIPTION: {    // ゲーム説明文
                BaseRowHolder holder = new DescriptionHolder(parent);
                final float vM = 37F;
                // The description gets 0F above and 37F below, leaving room under the last row.
                holder.setVerticalMargins(0F, vM);

                return holder;
            }
        }
        return null;
    }

    @Override public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        // Dispatches on the same ordinal stored in the row, so each row reaches the holder type
        // made for it.
        switch (DetailItemType.values()[item.viewType]) {
            case GAME_PLATFORM: {   // <フォーマットの都合>： platform、appの部分の列挙に使うViewT。
                PlatformItem platformItem = (PlatformItem) item;
                PlatformViewHolder viewHolder = (PlatformViewHolder) holder;
                // Margins, text, line count and button state are all set on every bind because
                // holders are reused between platform rows.
                viewHolder.setVerticalMargins(0F, 15F);
                viewHolder.icon.setImageResource(platformItem.iconRes);
                viewHolder.text.setText(platformItem.platformName);
                if (platformItem.showStoreButton) {
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    // A row with the store button keeps its text to one line to leave space for
                    // the button.
                    viewHolder.text.setLines(1);
                    final Game game = getGame();

                    // Even on the mobile row the button is hidden again when the game has no store
                    // URL; otherwise a new listener bound to the current game replaces any earlier
                    // one.
                    if (TextUtils.isEmpty(game.getPlayStoreUrl())) {
                        viewHolder.actionButton.setVisibility(View.GONE);
                    } else {    // storeボタンのクリック登録。
                        final View.OnClickListener playStoreClick = new PlayStoreClickListener(game);
                        viewHolder.actionButton.setOnClickListener(playStoreClick);
                    }
                } else {
                    viewHolder.actionButton.setVisibility(View.GONE);
                    viewHolder.text.setLines(2);
                }
                break;
            }
            // Spacer and divider rows have no data to bind.
            case GAME_SPACE: {
                break;
            }
            case GAME_DIVIDER: {
                break;
            }
            case GAME_DETAIL_INFO_COUNT: {     // 情報投稿数描画
                // The cast holds because only DetailInfoCountItem rows are created with this view
                // type.
                final DetailInfoCountHolder.DetailInfoCountItem infoItem = (DetailInfoCountHolder.DetailInfoCountItem) item;
                ((DetailInfoCountHolder)holder).bind(infoItem);
                break;
            }
            case GAME_DESCRIPTION: {    // 説明文データを流し込み
                DescriptionHolder.DescriptionItem descItem = (DescriptionHolder.DescriptionItem) item;
                ((DescriptionHolder)holder).bind(descItem, this);
                break;
            }
        }
    }

}
