/*
 * A scrolling page that sells and manages a premium membership. Its content is a JSON document
 * fetched per display language and kept in rootItem, along with the store price held by the host
 * activity. dismissLoading flattens that data into an ordered list of typed row items.
 * createViewHolder and bindViewHolder turn each row's RowType ordinal into a matching holder and
 * fill it in. Every clickable view reports to onClick, which opens help and legal pages or fills
 * the host PremiumAppealActivity's step queue to purchase, restore or cancel the membership.
 */
package ui.premium;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.ErrorDialogs;
import app.account.ImageUtil;
import app.account.DisplayUtil;
import app.account.ViewUtil;
import app.api.controller.FragmentRequest;
import app.callback.AsyncCallback;
import app.chat.viewholder.EmptyHolder;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.observer.CoroutineUtils;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.nav.InfoRouter;
import app.nav.ShareRouter;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumAppealCategoryItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumAppealItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumAppealOverviewItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumAppealRootItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * プレミアム アピールページ
 */
public class PremiumAppealFragment extends BaseRecyclerFragment implements View.OnClickListener {

    /**
     * Created in onCreate, which runs before onCreateView, so it exists by the time
     * loadPremiumData enqueues a request from either onCreateView or canRefresh.
     */
    public FragmentRequest networkManager;
    /**
     * Set only by a failed load and cleared by a successful one. While it is non-null,
     * dismissLoading shows this single error row and ignores rootItem.
     */
    public EmptyHolder.EmptyItem errorItem;
    /**
     * Koin-injected lazily; getValue() is called only inside onClick, so nothing is resolved until
     * a link is tapped. This router opens the FAQ, guideline, law-info and contact URLs.
     */
    public Lazy<ShareRouter> browserLauncher = KoinJavaComponent.inject(ShareRouter.class);
    /**
     * Also resolved lazily on first use. It serves the terms and privacy buttons in the footer
     * through showHelp and showAbout.
     */
    public Lazy<InfoRouter> legalPageLauncher = KoinJavaComponent.inject(InfoRouter.class);
    /**
     * The parsed page JSON. It is null before the first load, after an error and during a manual
     * refresh, and it is written to and read back from the saved-state bundle under "key_item".
     */
    public PremiumAppealRootItem rootItem;

    /**
     * Used as the pull-to-refresh hook and as the error row's redo action. It discards the current
     * data and starts a new request. The rows are rebuilt only when that request's callback runs
     * dismissLoading.
     */
    @Override
    public boolean canRefresh() {
        // 都度JSONを読み込む
        rootItem = null;
        // rootItem is nulled first so that a later failure cannot leave stale data behind. onError
        // also nulls it, so either way the list shows only what the newest response produced.
        loadPremiumData();

        // プルリフレッシュはキャンセルする
        return false;
    }

    /**
     * Rebuilds the entire adapter list from scratch on every call. It is called after a load
     * succeeds or fails, and directly from onCreateView when data was restored. Precedence is
     * error row, then data rows, then an empty list when both are null.
     */
    @Override
    public void dismissLoading() {
        // 重複削除
        removeLoadingView();
        // Clearing first makes the method idempotent. Calling it twice with the same rootItem
        // yields the same rows instead of duplicates.
        adapter.items.clear();

        // エラー表示があれば最優先
        if (errorItem != null) {
            // The error row is the only row shown. Its view type is RowType.ERROR.ordinal(), set
            // where the item is built in onError.
            adapter.items.add(errorItem);
            notifyAdapterChanged();
            return;
        }

        // なければデータを使ってアイテム生成
        if (rootItem != null) {

            // 加入時に取得した価格を表示
            String price = null;
            // price stays null unless the host is a PremiumAppealActivity whose skuDetails has
            // already been fetched. In that case the header and footer hide their price line and
            // an overview "!price" cell shows no price text.
            PremiumAppealActivity activity = getActivity() != null && getActivity() instanceof PremiumAppealActivity ? (PremiumAppealActivity) getActivity() : null;
            if (activity != null && activity.skuDetails != null) {
                price = activity.skuDetails.price;
            }

            // ヘッダ
            PremiumAppealItem header = rootItem.getHeader();
            // Each section is optional in the JSON. A missing header or category adds no rows at
            // all, including no top and bottom frame rows.
            if (header != null) {
                adapter.items.add(new HeaderItem(header, price));
            }

            // リリース (共通ヘッダ・リスト・フッタ)
            PremiumAppealCategoryItem release = rootItem.getRelease();
            // A release section emits one top row, one row per item, and a closing row. With an
            // empty item list only the two frame rows appear.
            if (release != null) {
                adapter.items.add(new ReleaseTopItem(release));
                for (PremiumAppealItem item : release.getItems()) {
                    adapter.items.add(new ReleaseItem(item));
                }
                adapter.items.add(new ReleaseBottomItem());
            }

            // お知らせ
            for (PremiumAppealItem item : rootItem.getNotice()) {
                // Notices have no frame rows; each becomes its own full-width row between the
                // release and program sections.
                adapter.items.add(new NoticeItem(item));
            }

            // 番組 (共通ヘッダ・リスト・フッタ)
            PremiumAppealCategoryItem program = rootItem.getProgram();
            // Programs are packed two per row. For five items [a,b,c,d,e] the loop yields rows
            // [a,b], [c,d] and [e,-], framed by a top and a bottom row. With no items only the
            // frame rows are added.
            if (program != null) {
                adapter.items.add(new ProgramTopItem(program));
                // The current row is added to the list only when a third item arrives or after the
                // loop ends. An item therefore fills the left slot first, then the right, and a
                // full pair is flushed just before the next item starts a fresh row.
                ProgramRowItem programRow = new ProgramRowItem();
                for (PremiumAppealItem item : program.getItems()) {

                    // 両方用意されていたら次の行
                    if (programRow.leftItem != null && programRow.rightItem != null) {
                        // Flushing here, before placing the new item, is what makes the third item
                        // start row two. With three items the list gets [a,b] at this point, then
                        // c goes into the new row's left slot.
                        adapter.items.add(programRow);
                        programRow = new ProgramRowItem();
                    }

                    // 左に用意
                    if (programRow.leftItem == null) {
                        // continue skips the right-slot assignment, so one item never fills both
                        // slots.
                        programRow.leftItem = item;
                        continue;
                    }

                    // 右に用意
                    programRow.rightItem = item;
                }
                // The last row is added if it has at least a left item, which keeps an odd count's
                // half row. The test also stops an empty row from being added when the category
                // has zero items.
                if (programRow.leftItem != null) {
                    adapter.items.add(programRow);
                }
                adapter.items.add(new ProgramBottomItem(program));
            }

            // 有料会員向けコンテンツ (共通ヘッダ・リスト・フッタ)
            PremiumAppealCategoryItem contents = rootItem.getContents();
            // Contents follow the release pattern: a top row, one row per item, and a closing row.
            if (contents != null) {
                adapter.items.add(new ContentsTopItem(contents));
                for (PremiumAppealItem item : contents.getItems()) {
                    adapter.items.add(new ContentsItem(item));
                }
                adapter.items.add(new ContentsBottomItem());
            }

            // 機能一覧
            if (rootItem.getOverview().size() > 0) {
                // The overview block is added only when the list has at least one entry, so an
                // empty overview leaves out even its frame rows.
                adapter.items.add(new OverviewTopItem());
                int bgPos = 0;
                for (PremiumAppealOverviewItem item : rootItem.getOverview()) {
                    // Backgrounds alternate by position: index 0 uses overview_bg_2, index 1
                    // overview_bg_1, index 2 overview_bg_2, and so on. The counter starts at 0 on
                    // every rebuild, so the first row always gets overview_bg_2.
                    boolean even = bgPos % 2 == 0;
                    int color = AppContext.getColor(even ? R.color.overview_bg_2 : R.color.overview_bg_1);
                    adapter.items.add(new OverviewItem(item, color, price));
                    bgPos++;
                }
                adapter.items.add(new OverviewBottomItem());
            }

            // 加入ボタン
            adapter.items.add(new BottomItem(price));
        }

        // The purchase footer above is added whenever rootItem is non-null, even if every section
        // was missing. When both rootItem and errorItem are null the adapter is notified of an
        // empty list.
        notifyAdapterChanged();
    }

    /**
     * Recycled holders keep whatever state their previous row left behind. Each branch that
     * changes visibility, enabled state or alpha therefore resets those properties before applying
     * the row's own values.
     */
    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        final RowItem item = adapter.items.get(position);
        // viewType holds the RowType ordinal that each row item passes to super() in its
        // constructor, so this lookup and the casts below depend on each RowType matching its row
        // class and holder class.
        switch (RowType.values()[item.viewType]) {
            case HEADER: {
                final HeaderItem row = (HeaderItem) item;
                final HeaderViewHolder vh = (HeaderViewHolder) holder;
                vh.titleView.setVisibility(!TextUtils.isEmpty(row.headerItem.getTitle()) ? View.VISIBLE : View.GONE);
                vh.titleView.setText(row.headerItem.getTitle());
                vh.subtitleView.setVisibility(!TextUtils.isEmpty(row.headerItem.getSubTitle()) ? View.VISIBLE : View.GONE);
                vh.subtitleView.setText(row.headerItem.getSubTitle());
                vh.descriptionView.setVisibility(!TextUtils.isEmpty(row.headerItem.getDescription()) ? View.VISIBLE : View.GONE);
                vh.descriptionView.setText(row.headerItem.getDescription());
                ImageUtil.loadImage(vh.iconView, row.headerItem.getIconImage(), 0);
                ImageUtil.loadImage(vh.backgroundView, row.headerItem.getBackgroundImage(), 0);

                // Start from the non-member state: purchase enabled, with price, title and restore
                // shown. The branches below hide or replace parts of it.
                vh.purchaseLayout.setEnabled(true);
                vh.purchaseLayout.setVisibility(View.VISIBLE);
                vh.purchasePriceView.setVisibility(View.VISIBLE);
                vh.purchaseTitleView.setVisibility(View.VISIBLE);
                vh.restoreLayout.setVisibility(View.VISIBLE);
                vh.purchaseTitleView.setText(R.string.premium_appeal_page_join_description);

                // For a member the purchase area is disabled, greyed and relabelled, and the price
                // and restore parts are hidden. The title stays hidden unless hasPremiumPlan() is
                // false, in which case it reappears with a different text.
                if (ImageUtil.isPremium()) {
                    vh.purchaseLayout.setEnabled(false);
                    vh.purchaseLayout.setBackgroundResource(R.drawable.selector_round_rect_gray);
                    vh.purchaseTitleView.setVisibility(View.GONE);
                    vh.purchasePriceView.setVisibility(View.GONE);
                    vh.restoreLayout.setVisibility(View.GONE);
                    vh.purchaseTextView.setText(R.string.premium_appeal_page_premium_cancel);

                    // iOSからの加入の場合、詳細文言が変わる
                    if (!ImageUtil.hasPremiumPlan()) {
                        // Reuses the title view that was hidden just above, giving members without
                        // an Android plan an extra explanatory line.
                        vh.purchaseTitleView.setVisibility(View.VISIBLE);
                        vh.purchaseTitleView.setText(R.string.premium_appeal_page_ios_premium_cancel_other_description);
                    }
                } else {
                    // For a non-member the price line is the formatted price string. If price is
                    // null or empty, the line is hidden instead of showing the format with no
                    // value.
                    vh.purchaseLayout.setBackgroundResource(R.drawable.selector_round_rect_blue);
                    // setText runs before the emptiness check, so the formatted text is assigned
                    // even when the view is about to be hidden.
                    vh.purchasePriceView.setText(AppContext.getFormattedString(R.string.premium_appeal_page_price, row.price));
                    if (TextUtils.isEmpty(row.price)) {
                        vh.purchasePriceView.setVisibility(View.GONE);
                    }
                    vh.purchaseTextView.setText(R.string.join_premium_membership);
                }

                // One text color, with black passed as the fallback argument, is applied to every
                // header text view except the purchase button label and price.
                final int textColor = row.headerItem.getTextColorInt(AppContext.getColor(R.color.black));
                vh.titleView.setTextColor(textColor);
                vh.subtitleView.setTextColor(textColor);
                vh.descriptionView.setTextColor(textColor);
                vh.purchaseTitleView.setTextColor(textColor);
                vh.restorePreTextView.setTextColor(textColor);
                vh.restoreEndTextView.setTextColor(textColor);
                break;
            }

            case RELEASE_TOP: {
                final ReleaseTopItem row = (ReleaseTopItem) item;
                final ReleaseTopViewHolder vh = (ReleaseTopViewHolder) holder;
                vh.titleView.setText(row.category.getTitle());
                vh.descriptionView.setText(row.category.getDescription());
                break;
            }
            case RELEASE_ITEM: {
                final ReleaseItem row = (ReleaseItem) item;
                final ReleaseItemViewHolder vh = (ReleaseItemViewHolder) holder;
                vh.titleView.setText(row.item.getTitle());
                vh.descriptionView.setText(row.item.getDescription());
                ImageUtil.loadImage(vh.iconView, row.item.getIconImage(), 0);
                break;
            }
            // The release closing row carries no data. Its cast only confirms the row and holder
            // types agree.
            case RELEASE_BOTTOM: {
                final ReleaseBottomItem row = (ReleaseBottomItem) item;
                final ReleaseBottomViewHolder vh = (ReleaseBottomViewHolder) holder;
                // nothing
                break;
            }

            case NOTICE: {
                final NoticeItem row = (NoticeItem) item;
                final NoticeViewHolder vh = (NoticeViewHolder) holder;
                // Zero is passed as the fallback to getBackgroundColorInt, so the notice
                // background takes the color supplied by the JSON item, or whatever
                // getBackgroundColorInt returns for that fallback.
                vh.itemView.setBackgroundColor(row.item.getBackgroundColorInt(0));
                // The background image view is shown only when a URL is present. The else branch
                // hides it again so a recycled holder cannot keep an earlier notice's image
                // visible.
                if (!TextUtils.isEmpty(row.item.getBackgroundImage())) {
                    vh.backgroundView.setVisibility(View.VISIBLE);
                    ImageUtil.loadImage(vh.backgroundView, row.item.getBackgroundImage(), 0);
                } else {
                    vh.backgroundView.setVisibility(View.GONE);
                }
                vh.titleView.setText(row.item.getTitle());
                vh.descriptionView.setText(row.item.getDescription());
                vh.titleView.setTextColor(row.item.getTextColorInt(AppContext.getColor(R.color.bg)));
                vh.descriptionView.setTextColor(row.item.getTextColorInt(AppContext.getColor(R.color.bg)));
                ImageUtil.loadImage(vh.iconView, row.item.getIconImage(), 0);
                break;
            }

            case PROGRAM_TOP: {
                final ProgramTopItem row = (ProgramTopItem) item;
                final ProgramTopViewHolder vh = (ProgramTopViewHolder) holder;
                vh.titleView.setText(row.category.getTitle());
                break;
            }
            case PROGRAM_ITEM: {
                final ProgramRowItem row = (ProgramRowItem) item;
                final ProgramItemViewHolder vh = (ProgramItemViewHolder) holder;
                // The tags are what onClick reads to know which program was tapped. They are set
                // on every bind, and a half row sets a null tag on the right layout.
                vh.leftLayout.setTag(R.id.tag_item, row.leftItem);
                vh.rightLayout.setTag(R.id.tag_item, row.rightItem);

                // 一旦両方非表示にする
                vh.leftLayout.setVisibility(View.GONE);
                vh.rightLayout.setVisibility(View.GONE);

                // Both halves were hidden just above, so a row with only a left item leaves the
                // right half hidden. The right half's null tag can then never be clicked.
                if (row.leftItem != null) {
                    vh.leftLayout.setVisibility(View.VISIBLE);
                    vh.leftTitle.setText(row.leftItem.getTitle());
                    ImageUtil.loadImage(vh.leftThumbnail, row.leftItem.getThumbnailImage(), 0);
                }
                if (row.rightItem != null) {
                    vh.rightLayout.setVisibility(View.VISIBLE);
                    vh.rightTitle.setText(row.rightItem.getTitle());
                    ImageUtil.loadImage(vh.rightThumbnail, row.rightItem.getThumbnailImage(), 0);
                }
                break;
            }
            case PROGRAM_BOTTOM: {
                final ProgramBottomItem row = (ProgramBottomItem) item;
                final ProgramBottomViewHolder vh = (ProgramBottomViewHolder) holder;
                // The category is stored on the button so onClick can read its link without
                // searching the adapter list.
                vh.buttonView.setTag(R.id.tag_item, row.category);
                vh.buttonView.setText(row.category.getButton());
                // The button text comes straight from the category. An empty or missing value
                // hides the button, so no empty button is left on screen.
                vh.buttonView.setVisibility(!TextUtils.isEmpty(row.category.getButton()) ? View.VISIBLE : View.GONE);
                break;
            }

            case CONTENTS_TOP: {
                final ContentsTopItem row = (ContentsTopItem) item;
                final ContentsTopViewHolder vh = (ContentsTopViewHolder) holder;
                vh.titleView.setText(row.category.getTitle());
                break;
            }
            case CONTENTS_ITEM: {
                final ContentsItem row = (ContentsItem) item;
                final ContentsItemViewHolder vh = (ContentsItemViewHolder) holder;
                ImageUtil.loadImage(vh.thumbnailView, row.item.getThumbnailImage(), 0);
                vh.titleView.setText(row.item.getTitle());
                vh.descriptionView.setText(row.item.getDescription());
                break;
            }
            case CONTENTS_BOTTOM: {
                final ContentsBottomItem row = (ContentsBottomItem) item;
                final ContentsBottomViewHolder vh = (ContentsBottomViewHolder) holder;
                break;
            }

            case OVERVIEW_TOP: {
                final OverviewTopItem row = (OverviewTopItem) item;
                final OverviewTopViewHolder vh = (OverviewTopViewHolder) holder;
                break;
            }
            case OVERVIEW_ITEM: {
                final OverviewItem row = (OverviewItem) item;
                final OverviewItemViewHolder vh = (OverviewItemViewHolder) holder;
                // The background is the color chosen by position in dismissLoading, so the stripes
                // follow list order and not recycling order.
                vh.itemLayout.setBackgroundColor(row.backgroundColor);
                vh.titleView.setText(row.overviewItem.getTitle());

                // All four indicators start hidden. In each of the two columns either the text or
                // the icon is then shown, never both.
                vh.premiumIcon.setVisibility(View.GONE);
                vh.premiumText.setVisibility(View.GONE);
                vh.normalIcon.setVisibility(View.GONE);
                vh.normalText.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(row.overviewItem.getPremiumText())) {
                    vh.premiumText.setVisibility(View.VISIBLE);
                    vh.premiumText.setText(row.overviewItem.getPremiumText());
                    // "!price" is a marker in the JSON, not display text. It is replaced by the
                    // store price, so the cell shows whatever price the host activity had fetched
                    // when the rows were built.
                    if ("!price".equals(row.overviewItem.getPremiumText())) {
                        vh.premiumText.setText(row.priceText);
                    }
                } else {
                    // The icon is a fallback used only when the premium column has no text. An
                    // empty text with premium disabled leaves the column blank.
                    if (row.overviewItem.isPremiumEnabled()) {
                        vh.premiumIcon.setVisibility(View.VISIBLE);
                    }
                }

                if (!TextUtils.isEmpty(row.overviewItem.getNormalText())) {
                    vh.normalText.setVisibility(View.VISIBLE);
                    vh.normalText.setText(row.overviewItem.getNormalText());
                } else {
                    if (row.overviewItem.isNormalEnabled()) {
                        vh.normalIcon.setVisibility(View.VISIBLE);
                    }
                }

                // Entries flagged coming soon are drawn at 70% opacity. The else branch restores
                // full opacity on recycled rows.
                if (row.overviewItem.isComingSoon()) {
                    vh.itemLayout.setAlpha(0.7f);
                } else {
                    vh.itemLayout.setAlpha(1.0f);
                }

                break;
            }
            case OVERVIEW_BOTTOM: {
                final OverviewBottomItem row = (OverviewBottomItem) item;
                final OverviewBottomViewHolder vh = (OverviewBottomViewHolder) holder;
                break;
            }

            case BOTTOM: {
                final BottomItem row = (BottomItem) item;
                final BottomViewHolder vh = (BottomViewHolder) holder;
                // The footer mirrors the header's purchase logic, but here the title appears only
                // for members without an Android plan. Members with a plan get the cancel button
                // instead, so exactly one of the two is shown for a member.
                vh.purchaseLayout.setEnabled(true);
                vh.purchaseLayout.setVisibility(View.VISIBLE);
                vh.purchasePrice.setVisibility(View.VISIBLE);
                vh.restoreLayout.setVisibility(View.VISIBLE);
                vh.purchaseTitle.setVisibility(View.GONE);
                vh.cancelPremiumButton.setVisibility(View.GONE);

                // For a member, tapping the footer purchase area does nothing because it is
                // disabled. Cancellation goes through cancelPremiumButton or the help article path
                // in onClick.
                if (ImageUtil.isPremium()) {
                    vh.purchaseLayout.setEnabled(false);
                    vh.purchaseLayout.setBackgroundResource(R.drawable.selector_round_rect_gray);
                    vh.purchasePrice.setVisibility(View.GONE);
                    vh.restoreLayout.setVisibility(View.GONE);
                    vh.purchaseText.setText(R.string.premium_appeal_page_premium_cancel);

                    // iOSからの加入の場合、詳細文言が変わる
                    if (!ImageUtil.hasPremiumPlan()) {
                        // When hasPremiumPlan() is false the cancel button stays hidden, so
                        // cancellation cannot be started from this row. Only the title text is
                        // shown.
                        vh.purchaseTitle.setVisibility(View.VISIBLE);
                    } else {
                        vh.cancelPremiumButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    vh.purchaseLayout.setBackgroundResource(R.drawable.selector_round_rect_blue);
                    vh.purchasePrice.setText(AppContext.getFormattedString(R.string.premium_appeal_page_price, row.price));
                    if (TextUtils.isEmpty(row.price)) {
                        vh.purchasePrice.setVisibility(View.GONE);
                    }
                    vh.purchaseText.setText(R.string.join_premium_membership);
                }
                break;
            }
            // The error row reuses the shared EmptyHolder. Its redo action, supplied in onError,
            // calls canRefresh.
            case ERROR: {
                final EmptyHolder.EmptyItem row = (EmptyHolder.EmptyItem) item;
                final EmptyHolder vh = (EmptyHolder) holder;
                // null is passed as bind's second argument; the redo behaviour travels inside the
                // row item.
                vh.bind(row, null);
                break;
            }
            // Every RowType has a case above, so this branch is reached only if a view type
            // outside the enum's cases appears.
            default:
                break;
        }
    }

    /**
     * Click listeners are attached once, when a holder is created, instead of on every bind. All
     * of them point at this fragment, and onClick tells them apart by view id.
     */
    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        // The same ordinal-to-enum mapping as in bindViewHolder. A view type past the last
        // constant would make values()[] throw.
        RowType type = RowType.values()[viewType];
        switch (type) {
            case HEADER: {
                HeaderViewHolder vh = new HeaderViewHolder(parent);
                // The header offers FAQ, restore and purchase. Its ids must be among the ids that
                // onClick checks, or taps on them are ignored.
                vh.faqButton.setOnClickListener(this);
                vh.restoreButton.setOnClickListener(this);
                vh.purchaseLayout.setOnClickListener(this);
                return vh;
            }

            case RELEASE_TOP:
                return new ReleaseTopViewHolder(parent);
            case RELEASE_ITEM:
                return new ReleaseItemViewHolder(parent);
            case RELEASE_BOTTOM:
                return new ReleaseBottomViewHolder(parent);

            case NOTICE:
                return new NoticeViewHolder(parent);

            case PROGRAM_TOP:
                return new ProgramTopViewHolder(parent);
            case PROGRAM_ITEM: {
                // Both halves share this fragment as listener. onClick recovers the tapped program
                // from the view tag written in bindViewHolder.
                ProgramItemViewHolder vh = new ProgramItemViewHolder(parent);
                vh.leftLayout.setOnClickListener(this);
                vh.rightLayout.setOnClickListener(this);
                return vh;
            }
            case PROGRAM_BOTTOM: {
                ProgramBottomViewHolder vh = new ProgramBottomViewHolder(parent);
                vh.buttonView.setOnClickListener(this);
                return vh;
            }

            case CONTENTS_TOP:
                return new ContentsTopViewHolder(parent);
            case CONTENTS_ITEM:
                return new ContentsItemViewHolder(parent);
            case CONTENTS_BOTTOM:
                return new ContentsBottomViewHolder(parent);

            case OVERVIEW_TOP:
                return new OverviewTopViewHolder(parent);
            case OVERVIEW_ITEM:
                return new OverviewItemViewHolder(parent);
            case OVERVIEW_BOTTOM:
                return new OverviewBottomViewHolder(parent);

            // The footer has the most buttons of any row. It repeats the header's purchase,
            // restore and FAQ entries and adds guideline, law, terms, privacy, contact and cancel.
            case BOTTOM: {
                BottomViewHolder vh = new BottomViewHolder(parent);
                vh.faqButton.setOnClickListener(this);
                vh.restoreButton.setOnClickListener(this);
                vh.purchaseLayout.setOnClickListener(this);
                vh.guideLineButton.setOnClickListener(this);
                vh.lawButton.setOnClickListener(this);
                vh.termButton.setOnClickListener(this);
                vh.policyButton.setOnClickListener(this);
                vh.contactButton.setOnClickListener(this);
                vh.cancelPremiumButton.setOnClickListener(this);
                return vh;
            }

            // Rows without a case here, such as the release, contents and overview frames, get
            // holders with no listeners and are display only.
            case ERROR:
                return new EmptyHolder(parent);
        }
        // Reached only for a view type not handled by the switch.
        return null;
    }

    /**
     * One handler for every clickable view on the page, dispatched by view id. Header and footer
     * variants of purchase, restore and FAQ share a branch because they do the same thing.
     */
    @Override
    public void onClick(View v) {
        // Repeated taps that ViewUtil.isRapidClick flags are dropped before any branch runs. This
        // guards the step queue from being reset mid-flow by a double tap.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }

        // Purchase happens only when the host is a PremiumAppealActivity. Inside any other
        // activity the tap is silently ignored.
        if (v.getId() == R.id.premium_header_purchase_layout || v.getId() == R.id.premium_bottom_purchase_layout) {
            final FragmentActivity act = getActivity();
            if (act != null && act instanceof PremiumAppealActivity) {
                final PremiumAppealActivity activity = (PremiumAppealActivity) act;

                // ログインチェック
                if (!VideoPrefs.isAutoPlayEnabled()) {
                    // When VideoPrefs.isAutoPlayEnabled() returns false, the login screen is
                    // started for a result and the purchase flow is not queued.
                    LoginActivity.startForResult(activity);
                    return;
                } else {
                    // A user who is already premium never gets a purchase queued. The activity is
                    // told the member state changed instead.
                    if (ImageUtil.isPremium()) {
                        activity.onMemberStateChanged();
                        return;
                    }
                }

                // プレミアム会員加入処理開始
                DebugLog.trace("PremiumAppealActivity", "clickPurchasePremium");
                // requestCount distinguishes the two flows sharing this step queue: 1 here for
                // purchase, 2 in the restore branch.
                activity.requestCount = 1;

                AnalyticsUtil.sendEvent("premium_purchase", null);

                // pending is cleared and the queue emptied before the new steps are added, so
                // nothing left from an earlier, unfinished flow runs ahead of this one.
                activity.pending = false;
                activity.stepQueue.clear();
                // The purchase order is check, init billing, get product, query inventory, store
                // purchase, server purchase, then member-state change. No step 7 is queued here.
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_1_CHECK_PREMIUM);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_2_INIT_BILLING);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_3_GET_PRODUCT);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_4_QUERY_INVENTORY);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_5_PURCHASE_STORE);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_6_PURCHASE_SERVER);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_8_ON_CHANGE_PREMIUM);
                // Filling the queue alone starts nothing; runNextStep is called once, after every
                // step has been added.
                activity.runNextStep();
            }

        } else if (v.getId() == R.id.premium_header_restore || v.getId() == R.id.premium_bottom_restore) {
            final FragmentActivity act = getActivity();
            if (act != null && act instanceof PremiumAppealActivity) {
                PremiumAppealActivity activity = (PremiumAppealActivity) act;

                // ログインチェック
                if (!VideoPrefs.isAutoPlayEnabled()) {
                    LoginActivity.startForResult(activity);
                    return;
                }

                // プレミアム会員復帰処理開始
                DebugLog.trace("PremiumAppealActivity", "clickRestorePremium");
                // Restore uses the same login check but has no early exit for existing members, so
                // it can be queued even when ImageUtil.isPremium() is true.
                activity.requestCount = 2;

                AnalyticsUtil.sendEvent("premium_restore", null);

                activity.pending = false;
                activity.stepQueue.clear();
                // Restore queues the same steps as purchase except STEP_5_PURCHASE_STORE, so it
                // goes from the inventory query straight to the server step.
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_1_CHECK_PREMIUM);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_2_INIT_BILLING);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_3_GET_PRODUCT);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_4_QUERY_INVENTORY);
                // The server step and member-state change follow in the same order as in the
                // purchase flow.
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_6_PURCHASE_SERVER);
                activity.stepQueue.add(PremiumAppealActivity.Step.STEP_8_ON_CHANGE_PREMIUM);
                activity.runNextStep();
            }

        } else if (v.getId() == R.id.premium_header_faq || v.getId() == R.id.premium_bottom_faq) {
            // FAQを開く
            browserLauncher.getValue().openUrl(requireActivity(), "https://helpdesk.example/hc/ja/articles/232188628");

        } else if (v.getId() == R.id.premium_bottom_guide_line) {
            // ガイドラインページを開く
            browserLauncher.getValue().openUrl(requireActivity(), ServiceUrls.subscriptionUrl);

        } else if (v.getId() == R.id.premium_bottom_law) {
            // 特商法ページを開く
            browserLauncher.getValue().openUrl(requireActivity(), ServiceUrls.lawInfoUrl);

        } else if (v.getId() == R.id.premium_bottom_term) {
            // 利用規約ページを開く
            legalPageLauncher.getValue().showHelp(requireActivity());

        } else if (v.getId() == R.id.premium_bottom_policy) {
            // プライバシーポリシーページを開く
            legalPageLauncher.getValue().showAbout(requireActivity());

        } else if (v.getId() == R.id.premium_bottom_contact) {
            // お問い合わせページを開く
            browserLauncher.getValue().openUrl(requireActivity(), "https://helpdesk.example/hc/requests/new");

        } else if (v.getId() == R.id.premium_bottom_cancel_premium) {
            // Cancellation also needs the host to be a PremiumAppealActivity, like the purchase
            // and restore branches.
            final FragmentActivity act = getActivity();
            if (act != null && act instanceof PremiumAppealActivity) {
                final PremiumAppealActivity activity = (PremiumAppealActivity) act;
                // Three outcomes: a member with an Android plan gets a confirm dialog; a member
                // without one is sent to a help article through the activity's premiumStatusLazy;
                // a non-member only triggers onMemberStateChanged.
                if (ImageUtil.isPremium()) {

                    // AndroidからのPremiumであれば解除ダイアログを表示
                    if (ImageUtil.hasPremiumPlan()) {
                        // The cancel work itself is done by CancelPremiumClickListener, created
                        // with the activity, and only runs if the user confirms. null is passed as
                        // the dialog's final argument.
                        CoroutineUtils.showConfirmDialog(activity, R.string.title_confirm_premium_cancel, R.string.message_confirm_premium_cancel, new CancelPremiumClickListener(activity), null);
                    } else {
                        // This uses the activity's static premiumStatusLazy, not this fragment's
                        // browserLauncher.
                        PremiumAppealActivity.premiumStatusLazy.getValue().openUrl(act, "https://helpdesk.example/hc/ja/articles/232188888");
                    }
                } else {
                    // Reached when the footer's cancel button is tapped by a user who is no longer
                    // premium, which lets the activity react to the changed state.
                    activity.onMemberStateChanged();
                }
            }
        } else if (v.getId() == R.id.premium_program_left_layout || v.getId() == R.id.premium_program_right_layout) {
            // The tag was set in bindViewHolder. The null check covers the right half of an odd
            // final row, whose tag is null.
            PremiumAppealItem item = ViewUtil.getViewTag(v, R.id.tag_item, PremiumAppealItem.class);
            if (item != null) {
                // The program's link is passed to ErrorDialogs.showDialog along with the current
                // activity.
                ErrorDialogs.showDialog(getActivity(), item.getLink());
            }

        } else if (v.getId() == R.id.premium_program_bottom_button) {
            // The "more" button is tagged with the whole category, so its link comes from the
            // category, not from a single program.
            PremiumAppealCategoryItem item = ViewUtil.getViewTag(v, R.id.tag_item, PremiumAppealCategoryItem.class);
            if (item != null) {
                ErrorDialogs.showDialog(getActivity(), item.getLink());
            }
        }
    }

    /**
     * Runs before onCreateView, so the request manager and any restored data are ready before the
     * view decides whether to fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ネットワークマネージャを初期化
        networkManager = new FragmentRequest(this);

        // ピースが残っていれば復帰
        if (savedInstanceState != null) {
            // Restoring the serialized JSON lets a recreated fragment, for example after rotation,
            // rebuild its rows without another request.
            rootItem = (PremiumAppealRootItem) savedInstanceState.getSerializable("key_item");
        }
    }

    /**
     * The list is built by this fragment instead of through the base class's refresh and loading
     * flow. Restored data is shown at once; otherwise a request is started.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh is turned off for this page. canRefresh still reloads when the error
        // row's redo action calls it.
        setRefreshEnabled(false);

        // リストは自分で作る
        removeLoadingView();
        // The loading view is removed straight after the base view is created, so no loading
        // indicator stays on screen while the request runs.
        view.setBackgroundResource(R.color.white);

        // データがすでにあれば表示 (再生成時)
        if (rootItem != null) {
            // dismissLoading needs no network here. It rebuilds the rows from the restored
            // rootItem, and return skips the request.
            dismissLoading();
            return view;
        }

        // データ読み込み
        loadPremiumData();

        return view;
    }

    /**
     * Saves only the raw data, not the built rows. dismissLoading recomputes those, including the
     * price and stripe colors, after restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // rootItem may be null if the fragment is saved before a load finishes or after an error.
        // onCreate then restores null and onCreateView loads again.
        outState.putSerializable("key_item", rootItem);
    }

    /**
     * APIからデータを読み込む
     */
    public final void loadPremiumData() {

        // 言語ごとのJSONファイルを選ぶ
        String baseUrl = ServiceUrls.baseUrl + "manage_files/view/premium/v1/json/";
        // The file is picked by the device language, tested in order Japanese, Korean, Simplified
        // Chinese. Any other language falls through to the unsuffixed default file.
        String jsonUrl = DisplayUtil.isJapanese() ? baseUrl + "android_premium_ja_v1.json"
                : DisplayUtil.isKorean() ? baseUrl + "android_premium_ko_v1.json"
                : DisplayUtil.isSimplifiedChinese() ? baseUrl + "android_premium_zh-rCN_v1.json"
                : baseUrl + "android_premium_v1.json";

        // リクエスト
        networkManager.enqueue(networkManager.buildRequest(1, Uri.parse(jsonUrl).buildUpon().build().toString(), new AsyncCallback<PremiumAppealRootItem>(new PremiumAppealRootItem[0]) {
            // The parameter has the same name as the field, so the field must be written through
            // PremiumAppealFragment.this; otherwise the new data would be lost.
            @Override
            public void onSuccess(PremiumAppealRootItem rootItem) {
                // The new data is kept before errorItem is cleared, and both happen before
                // dismissLoading, which checks errorItem first.
                PremiumAppealFragment.this.rootItem = rootItem;
                errorItem = null;
                dismissLoading();
            }

            // On failure the old data is dropped, so dismissLoading has only the error row to
            // show.
            @Override
            public void onError(final FenronorErrorException ex) {
                // ex has a different name, so this assignment reaches the fragment field directly.
                rootItem = null;

                // リロードを表示
                errorItem = new EmptyHolder.EmptyItem(RowType.ERROR.ordinal(), R.drawable.img_404page_100x100_01, R.string.message_error_unknown, R.string.redo, new EmptyHolder.OnRedoListener() {
                    @Override
                    public void onAction() {
                        // Redo goes through canRefresh and not straight to loadPremiumData, so
                        // rootItem is cleared the same way as in a manual refresh. errorItem stays
                        // set until a later success clears it.
                        canRefresh();
                    }
                });
                // Shows the error row at once, replacing any rows left from an earlier successful
                // load.
                dismissLoading();
            }
        }));
    }

    /**
     * 行ごとの情報
     */
    public enum RowType {
        /**
         * Each constant's ordinal is the RecyclerView view type. Row constructors and the error
         * item pass ordinal(), and both adapter callbacks index values() with it, so all of them
         * move together if constants are reordered.
         */
        HEADER,

        RELEASE_TOP,
        RELEASE_ITEM,
        RELEASE_BOTTOM,

        NOTICE,

        PROGRAM_TOP,
        PROGRAM_ITEM,
        PROGRAM_BOTTOM,

        CONTENTS_TOP,
        CONTENTS_ITEM,
        CONTENTS_BOTTOM,

        OVERVIEW_TOP,
        OVERVIEW_ITEM,
        OVERVIEW_BOTTOM,

        BOTTOM,
        /**
         * ERROR is used only for the reload row built in onError, which is shown on its own.
         */
        ERROR
    }

    /**
     * ヘッダ用
     */
    public static class HeaderItem extends RowItem {
        /**
         * The header's JSON item paired with the store price, which may be null. The price is
         * stored on the row, so it holds the value read when the rows were built.
         */
        public PremiumAppealItem headerItem;
        public String price;

        public HeaderItem(PremiumAppealItem headerItem, String price) {
            super(RowType.HEADER.ordinal());
            this.headerItem = headerItem;
            this.price = price;
        }
    }

    /**
     * リリース用
     */
    public static class ReleaseTopItem extends RowItem {
        /**
         * The category supplies only title and description to the top row. Its items become
         * separate ReleaseItem rows.
         */
        public PremiumAppealCategoryItem category;

        public ReleaseTopItem(PremiumAppealCategoryItem category) {
            super(RowType.RELEASE_TOP.ordinal());
            this.category = category;
        }
    }

    /**
     * リリース用
     */
    public static class ReleaseItem extends RowItem {
        /**
         * One release entry, showing title, description and icon.
         */
        public PremiumAppealItem item;

        public ReleaseItem(PremiumAppealItem item) {
            super(RowType.RELEASE_ITEM.ordinal());
            this.item = item;
        }
    }

    /**
     * リリース用
     */
    public static class ReleaseBottomItem extends RowItem {
        /**
         * A data-free closing row for the release block, added after the last ReleaseItem.
         */
        public ReleaseBottomItem() {
            super(RowType.RELEASE_BOTTOM.ordinal());
        }
    }

    /**
     * NOTICE用
     */
    public static class NoticeItem extends RowItem {
        /**
         * The notice item supplies title, description, icon, text color and optional background
         * color and image.
         */
        public PremiumAppealItem item;

        public NoticeItem(PremiumAppealItem item) {
            super(RowType.NOTICE.ordinal());
            this.item = item;
        }
    }

    /**
     * 番組用
     */
    public static class ProgramTopItem extends RowItem {
        public PremiumAppealCategoryItem category;

        public ProgramTopItem(PremiumAppealCategoryItem category) {
            super(RowType.PROGRAM_TOP.ordinal());
            this.category = category;
        }
    }

    /**
     * 番組用
     */
    public static class ProgramRowItem extends RowItem {
        /**
         * Both slots start null. dismissLoading fills left before right, so a row with a non-null
         * right item always has a non-null left one too.
         */
        public PremiumAppealItem leftItem = null;
        public PremiumAppealItem rightItem = null;

        public ProgramRowItem() {
            super(RowType.PROGRAM_ITEM.ordinal());
        }
    }

    /**
     * 番組用
     */
    public static class ProgramBottomItem extends RowItem {
        /**
         * Kept so the bottom row can show the category's button text and its click can open the
         * category link.
         */
        public PremiumAppealCategoryItem category;

        public ProgramBottomItem(PremiumAppealCategoryItem category) {
            super(RowType.PROGRAM_BOTTOM.ordinal());
            this.category = category;
        }
    }

    /**
     * コンテンツ用
     */
    public static class ContentsTopItem extends RowItem {
        /**
         * Only the title is read from this category when binding.
         */
        public PremiumAppealCategoryItem category;

        public ContentsTopItem(PremiumAppealCategoryItem category) {
            super(RowType.CONTENTS_TOP.ordinal());
            this.category = category;
        }
    }

    /**
     * コンテンツ用
     */
    public static class ContentsItem extends RowItem {
        /**
         * One paid-content entry, showing thumbnail, title and description.
         */
        public PremiumAppealItem item;

        public ContentsItem(PremiumAppealItem item) {
            super(RowType.CONTENTS_ITEM.ordinal());
            this.item = item;
        }
    }

    /**
     * コンテンツ用
     */
    public static class ContentsBottomItem extends RowItem {
        /**
         * A data-free row that closes the contents block.
         */
        public ContentsBottomItem() {
            super(RowType.CONTENTS_BOTTOM.ordinal());
        }
    }

    /**
     * OVERVIEW用
     */
    public static class OverviewTopItem extends RowItem {
        /**
         * A data-free heading row, added only when the overview list is non-empty.
         */
        public OverviewTopItem() {
            super(RowType.OVERVIEW_TOP.ordinal());
        }
    }

    /**
     * OVERVIEW用
     */
    public static class OverviewItem extends RowItem {
        /**
         * The overview entry supplies the title, the two column texts, the two enabled flags and
         * the coming-soon flag.
         */
        public PremiumAppealOverviewItem overviewItem;
        /**
         * A resolved color int, not a resource id, chosen by even or odd position in
         * dismissLoading.
         */
        public int backgroundColor;
        /**
         * The store price used only when the entry's premium text is the "!price" marker. It may
         * be null.
         */
        public String priceText;

        public OverviewItem(PremiumAppealOverviewItem overviewItem, int backgroundColor, String priceText) {
            super(RowType.OVERVIEW_ITEM.ordinal());
            this.overviewItem = overviewItem;
            this.backgroundColor = backgroundColor;
            this.priceText = priceText;
        }
    }

    /**
     * OVERVIEW用
     */
    public static class OverviewBottomItem extends RowItem {
        /**
         * A data-free row that closes the overview block.
         */
        public OverviewBottomItem() {
            super(RowType.OVERVIEW_BOTTOM.ordinal());
        }
    }

    /**
     * フッタ用
     */
    public static class BottomItem extends RowItem {
        /**
         * The store price for the footer's purchase button. Null or empty hides the price line.
         */
        public String price;

        public BottomItem(String price) {
            super(RowType.BOTTOM.ordinal());
            this.price = price;
        }
    }

    /**
     * ヘッダ用
     */
    public static class HeaderViewHolder extends BaseRowHolder {
        public ImageView iconView;
        public ImageView backgroundView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView descriptionView;
        public TextView purchaseTitleView;
        public TextView purchaseTextView;
        public TextView purchasePriceView;
        public TextView faqButton;
        public TextView restoreButton;
        public TextView restorePreTextView;
        public TextView restoreEndTextView;
        public View purchaseLayout;
        public View restoreLayout;

        /**
         * Each holder inflates its own layout without attaching it to the parent and looks up its
         * views once. The ids used here for the purchase, restore and FAQ views are the ones
         * onClick matches.
         */
        public HeaderViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_header, parent, false));
            iconView = (ImageView) itemView.findViewById(R.id.premium_header_icon);
            backgroundView = (ImageView) itemView.findViewById(R.id.premium_header_background);
            titleView = (TextView) itemView.findViewById(R.id.premium_header_title);
            subtitleView = (TextView) itemView.findViewById(R.id.premium_header_subtitle);
            descriptionView = (TextView) itemView.findViewById(R.id.premium_header_description);
            purchaseTitleView = (TextView) itemView.findViewById(R.id.premium_header_purchase_title);
            purchaseTextView = (TextView) itemView.findViewById(R.id.premium_header_purchase_text);
            purchasePriceView = (TextView) itemView.findViewById(R.id.premium_header_purchase_price);
            faqButton = (TextView) itemView.findViewById(R.id.premium_header_faq);
            restoreButton = (TextView) itemView.findViewById(R.id.premium_header_restore);
            restorePreTextView = (TextView) itemView.findViewById(R.id.premium_header_restore_pre_text);
            restoreEndTextView = (TextView) itemView.findViewById(R.id.premium_header_restore_end_text);
            purchaseLayout = itemView.findViewById(R.id.premium_header_purchase_layout);
            restoreLayout = itemView.findViewById(R.id.premium_header_restore_layout);
        }
    }

    /**
     * リリース用
     */
    public static class ReleaseTopViewHolder extends BaseRowHolder {
        public TextView titleView;
        public TextView descriptionView;

        /**
         * Holds the title and description views for the release heading.
         */
        public ReleaseTopViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_release_top, parent, false));
            titleView = (TextView) itemView.findViewById(R.id.premium_release_top_title);
            descriptionView = (TextView) itemView.findViewById(R.id.premium_release_top_description);
        }
    }

    /**
     * リリース用
     */
    public static class ReleaseItemViewHolder extends BaseRowHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descriptionView;

        /**
         * Holds the icon, title and description for one release entry.
         */
        public ReleaseItemViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_release_item, parent, false));
            iconView = (ImageView) itemView.findViewById(R.id.premium_release_item_icon);
            titleView = (TextView) itemView.findViewById(R.id.premium_release_item_title);
            descriptionView = (TextView) itemView.findViewById(R.id.premium_release_item_description);
        }
    }

    /**
     * リリース用
     */
    public static class ReleaseBottomViewHolder extends BaseRowHolder {
        /**
         * Only inflates the closing layout; there is nothing to bind.
         */
        public ReleaseBottomViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_release_bottom, parent, false));
        }
    }

    /**
     * NOTICE用
     */
    public static class NoticeViewHolder extends BaseRowHolder {
        public ImageView backgroundView;
        public TextView titleView;
        public TextView descriptionView;
        public ImageView iconView;

        /**
         * Holds a background image view drawn behind the notice text, which is hidden when the
         * item has no image URL.
         */
        public NoticeViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_notice, parent, false));
            backgroundView = (ImageView) itemView.findViewById(R.id.premium_notice_background);
            titleView = (TextView) itemView.findViewById(R.id.premium_notice_title);
            descriptionView = (TextView) itemView.findViewById(R.id.premium_notice_description);
            iconView = (ImageView) itemView.findViewById(R.id.premium_notice_icon);
        }
    }

    /**
     * 番組用
     */
    public static class ProgramTopViewHolder extends BaseRowHolder {
        public TextView titleView;

        /**
         * Holds the program section title.
         */
        public ProgramTopViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_program_top, parent, false));
            titleView = (TextView) itemView.findViewById(R.id.premium_program_top_title);

        }
    }

    /**
     * 番組用
     */
    public static class ProgramItemViewHolder extends BaseRowHolder {
        public View leftLayout;
        public ImageView leftThumbnail;
        public TextView leftTitle;
        public View rightLayout;
        public ImageView rightThumbnail;
        public TextView rightTitle;

        /**
         * The two halves are separate clickable layouts. Their ids are what onClick checks to read
         * the tagged program.
         */
        public ProgramItemViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_program_item, parent, false));
            leftLayout = itemView.findViewById(R.id.premium_program_left_layout);
            leftThumbnail = (ImageView) itemView.findViewById(R.id.premium_program_left_thumbnail);
            leftTitle = (TextView) itemView.findViewById(R.id.premium_program_left_title);
            rightLayout = itemView.findViewById(R.id.premium_program_right_layout);
            rightThumbnail = (ImageView) itemView.findViewById(R.id.premium_program_right_thumbnail);
            rightTitle = (TextView) itemView.findViewById(R.id.premium_program_right_title);
        }
    }

    /**
     * 番組用
     */
    public static class ProgramBottomViewHolder extends BaseRowHolder {
        public TextView buttonView;

        /**
         * The button's id must match the one onClick checks to open the category link.
         */
        public ProgramBottomViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_program_bottom, parent, false));
            buttonView = (TextView) itemView.findViewById(R.id.premium_program_bottom_button);

        }
    }

    /**
     * コンテンツ用
     */
    public static class ContentsTopViewHolder extends BaseRowHolder {
        public TextView titleView;

        /**
         * Holds the contents section title.
         */
        public ContentsTopViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_contetns_top, parent, false));
            titleView = (TextView) itemView.findViewById(R.id.premium_contents_top_title);
        }
    }

    /**
     * コンテンツ用
     */
    public static class ContentsItemViewHolder extends BaseRowHolder {
        public ImageView thumbnailView;
        public TextView titleView;
        public TextView descriptionView;

        /**
         * Holds the thumbnail, title and description for one paid-content entry.
         */
        public ContentsItemViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_contetns_item, parent, false));
            thumbnailView = (ImageView) itemView.findViewById(R.id.premium_contents_item_thumbnail);
            titleView = (TextView) itemView.findViewById(R.id.premium_contents_item_title);
            descriptionView = (TextView) itemView.findViewById(R.id.premium_contents_item_description);
        }
    }

    /**
     * コンテンツ用
     */
    public static class ContentsBottomViewHolder extends BaseRowHolder {
        /**
         * Only inflates the closing layout of the contents block.
         */
        public ContentsBottomViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_contetns_bottom, parent, false));
        }
    }

    /**
     * OVERVIEW用
     */
    public static class OverviewTopViewHolder extends BaseRowHolder {
        /**
         * Only inflates the overview heading layout.
         */
        public OverviewTopViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_overview_top, parent, false));
        }
    }

    /**
     * OVERVIEW用
     */
    public static class OverviewItemViewHolder extends BaseRowHolder {
        public View itemLayout;
        public TextView titleView;
        public ImageView premiumIcon;
        public TextView premiumText;
        public ImageView normalIcon;
        public TextView normalText;

        /**
         * itemLayout receives the stripe color and the coming-soon alpha. Each column has both an
         * icon and a text view, and bindViewHolder shows at most one of them.
         */
        public OverviewItemViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_overview_item, parent, false));
            itemLayout = itemView.findViewById(R.id.premium_overview_item_layout);
            titleView = (TextView) itemView.findViewById(R.id.premium_overview_item_title);
            premiumIcon = (ImageView) itemView.findViewById(R.id.premium_overview_item_premium_icon);
            premiumText = (TextView) itemView.findViewById(R.id.premium_overview_item_premium_text);
            normalIcon = (ImageView) itemView.findViewById(R.id.premium_overview_item_normal_icon);
            normalText = (TextView) itemView.findViewById(R.id.premium_overview_item_normal_text);
        }
    }

    /**
     * OVERVIEW用
     */
    public static class OverviewBottomViewHolder extends BaseRowHolder {
        /**
         * Only inflates the closing layout of the overview block.
         */
        public OverviewBottomViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_overview_bottom, parent, false));
        }
    }

    /**
     * フッタ用
     */
    public static class BottomViewHolder extends BaseRowHolder {
        public TextView purchaseTitle;
        public TextView purchaseText;
        public TextView purchasePrice;
        public TextView faqButton;
        public TextView restoreButton;
        public View purchaseLayout;
        public View restoreLayout;
        public View guideLineButton;
        public View lawButton;
        public View termButton;
        public View policyButton;
        public View contactButton;
        public View cancelPremiumButton;

        /**
         * Looks up every footer view. All clickable ones here are wired to this fragment in
         * createViewHolder, and each id has its own branch in onClick.
         */
        public BottomViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_premium_bottom, parent, false));
            purchaseTitle = (TextView) itemView.findViewById(R.id.premium_bottom_purchase_title);
            purchaseText = (TextView) itemView.findViewById(R.id.premium_bottom_purchase_text);
            purchasePrice = (TextView) itemView.findViewById(R.id.premium_bottom_purchase_price);
            faqButton = (TextView) itemView.findViewById(R.id.premium_bottom_faq);
            restoreButton = (TextView) itemView.findViewById(R.id.premium_bottom_restore);
            purchaseLayout = itemView.findViewById(R.id.premium_bottom_purchase_layout);
            restoreLayout = itemView.findViewById(R.id.premium_bottom_restore_layout);
            guideLineButton = itemView.findViewById(R.id.premium_bottom_guide_line);
            lawButton = itemView.findViewById(R.id.premium_bottom_law);
            termButton = itemView.findViewById(R.id.premium_bottom_term);
            policyButton = itemView.findViewById(R.id.premium_bottom_policy);
            contactButton = itemView.findViewById(R.id.premium_bottom_contact);
            cancelPremiumButton = itemView.findViewById(R.id.premium_bottom_cancel_premium);
        }
    }
}
