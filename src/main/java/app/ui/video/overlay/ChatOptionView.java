/*
 * Shows a chat-settings overlay whose entries are rows in a RecyclerView driven by a RowAdapter,
 * with this view acting as the adapter's RowListener for creating and binding holders. The
 * constructor builds the fixed row objects once; refreshOptions clears the list, sets the title
 * and calls getUserSetting, which either rebuilds at once or shows a LoadingLayout and fetches the
 * chat setting. settingCallback stores the fetched ChatSettingItem and calls rebuildItems on the
 * UI thread, which copies its flags into the switch rows and picks rows from the MoviePlayPage and
 * VideoPrefs. setMoviePlayPage must come before refreshOptions, since rebuildItems adds nothing
 * without a page. Taps and toggles are routed through the OptionKind ordinal read back from each
 * view's R.id.tag_type tag; switch changes go to the server through the same callback, so the list
 * is redrawn from the server's answer.
 */
package app.ui.video.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.account.AnalyticsUtil;
import app.account.ImageUtil;
import app.account.DebugLog;
import app.account.ViewUtil;
import app.api.controller.ApiService;
import app.bridge.ResultListener;
import app.callback.AsyncCallback;
import app.chat.model.VideoItem;
import app.chat.viewholder.MelvaRoRowHolder;
import app.chat.viewholder.MelvaRoRowHolder.MelvaRoRow;
import app.chat.viewholder.DividerHolder;
import app.chat.viewholder.DividerHolder.DividerItem;
import app.chat.viewholder.SwitchRowHolder;
import app.chat.viewholder.SwitchRowHolder.SwitchRow;
import app.chat.viewholder.TextRowHolder;
import app.chat.viewholder.TextRowHolder.TextRow;
import app.chat.viewholder.TitleHeaderHolder;
import app.chat.viewholder.TitleHeaderHolder.TitleHeaderItem;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRelativeView;
import app.legacy.observer.AppContext;
import app.legacy.observer.AppUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.list.rows.RowListener;
import app.movie.mapper.MovieMapper;
import app.nav.LifecycleRouter;
import app.ui.widget.LoadingLayout;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.setting.XhrPollingSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.blacklist.BlacklistSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.AppearanceSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NorlaLiaSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NgWordSettingActivity;

/**
 * チャット設定のオーバーレイ<br/>
 */
public class ChatOptionView extends BaseRelativeView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RowListener {
    /**
     * Koin resolves the LifecycleRouter lazily on the first getValue(), which here happens only
     * when the chat rule setting row is tapped; the field is static, so all instances share one
     * Lazy.
     */
    public static Lazy<LifecycleRouter> routerLazy = KoinJavaComponent.inject(LifecycleRouter.class);

    /**
     * Built in the constructor from getActivity(); wrapCallback wraps settingCallback for the
     * fetch and for every switch update, and chatSettingRepository is read with getValue() on each
     * call.
     */
    public ApiService settingRepository;
    /**
     * Its items list is the row model: rebuildItems fills it, refreshOptions empties it, and
     * bindRowHolder reads it by position.
     */
    public RowAdapter adapter;
    /**
     * Non-null only from getUserSetting adding the overlay until removeLoadingView detaches it;
     * settingCallback.onError uses that null check to choose between showing an error and
     * rebuilding rows.
     */
    public LoadingLayout loadingView;

    /* サポートするアイテムのタイプ */
    public enum ItemKind {
        /**
         * Each row's viewType is one of these ordinals, and createRowHolder and bindRowHolder map
         * it back with ItemKind.values(), so a new constant needs a case in both, or it gets a
         * null holder and a false bind result.
         */
        TEXT,
        DIVIDER,
        HEADER,
        SWITCHER,
        CHAT_RULE
    }

    /**
     * Each row carries one of these ordinals, which onClick and onCheckedChanged read from the
     * R.id.tag_type view tag and map with OptionKind.values(); the constant order is therefore
     * what identifies each row.
     */
    public enum OptionKind {
        BLACK_LIST,
        VIEWERS,
        APPEARANCE,
        WARNED_USER,
        FRESH_USE,
        BANNED_WORD_MUTE,
        ADJUST_CHAT_DELAY,
        CHAT_TTS,
        NG_WORD,
        CHAT_RULE_SETTING,
        SMALL_SIZE_STAMP,
        MODERATOR_CHAT,
        UNAUTHENTICATED_USER,
        FIXED_PHRASE_HIDDEN,
        SUBS_BADGE_HIDDEN,
        SUBS_DURATION_HIDDEN,
        POLL_HISTORY,
        XHR_POLLING // WebSocketからXHR pollingに変更
    }

    /**
     * Must be set through setMoviePlayPage before rebuildItems can show any row; its live,
     * archive, ownership, permission and movie data decide which rows appear.
     */
    public MoviePlayPage moviePlayPage;
    /**
     * Last setting returned by the server; null until a fetch or update succeeds, and a successful
     * callback carrying null keeps the previous value.
     */
    public ChatSettingItem chatSetting;
    public TextView titleView;

    /**
     * These row objects are created once in the constructor and the same instances are added again
     * on every rebuild, so values set on them, such as checked and text, persist between rebuilds.
     */
    public TextRow blacklistItem;
    public TextRow appearanceItem;
    public TextRow norlaLiaItem;
    public TextRow pollHistoryItem;
    public TextRow xhrPollingItem;
    public TextRow ngWordItem;
    public TextRow melvaRoSettingItem;
    public SwitchRow chatTtsItem;
    public SwitchRow warnedUserItem;
    public SwitchRow freshUserItem;
    public SwitchRow bannedWordItem;
    public SwitchRow adjustChatDelayItem;
    public SwitchRow smallSizeStampItem;
    public SwitchRow unauthenticatedItem;
    public SwitchRow fixedPhraseHiddenItem;
    public SwitchRow subsDurationHiddenItem;
    public SwitchRow subsBadgeHiddenItem;
    /**
     * One shared instance is inserted at several positions of the list; bindRowHolder binds
     * nothing for divider rows, so no per-position data is needed.
     */
    public DividerItem dividerItem;

    /**
     * Inflates the layout into this view, wires a vertical LinearLayoutManager and the adapter,
     * hooks the close button to onClick and builds the row objects; nothing is added to the list
     * until rebuildItems runs. Switch rows start from VideoPrefs values, which rebuildItems
     * overwrites with the server's flags once chatSetting is set.
     */
    public ChatOptionView(Context context) {
        super(context, null, 0);

        inflate(getContext(), R.layout.view_video_option, this);
        adapter = new RowAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.video_option_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        View closeBt = findViewById(R.id.video_option_close);
        closeBt.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.video_option_title);

        settingRepository = new ApiService(getActivity());

        // 固定項目だけ作る
        blacklistItem = new TextRow(ItemKind.TEXT.ordinal(), OptionKind.BLACK_LIST.ordinal(), R.drawable.icon_menu_blacklist_01,
                R.drawable.bu_nextpage_go_01, R.string.black_list_setting);
        appearanceItem = new TextRow(ItemKind.TEXT.ordinal(), OptionKind.APPEARANCE.ordinal(), R.drawable.icon_menu_chatcolor_36x36,
                R.drawable.bu_nextpage_go_01, R.string.appearance_setting_title);
        // The premium mark on this row and on smallSizeStampItem matches the premium check made
        // when each is used: onClick for appearance, onCheckedChanged for the stamp size.
        appearanceItem.endDrawableRes = R.drawable.all_premium_mark;
        norlaLiaItem = new TextRow(ItemKind.TEXT.ordinal(), OptionKind.MODERATOR_CHAT.ordinal(), R.drawable.icon_menu_management,
                R.drawable.bu_nextpage_go_01, R.string.show_moderator_chat);
        pollHistoryItem = new TextRow(ItemKind.TEXT.ordinal(), OptionKind.POLL_HISTORY.ordinal(), R.drawable.icon_menu_vote,
                R.drawable.bu_nextpage_go_01, R.string.poll_display);
        ngWordItem = new TextRow(ItemKind.TEXT.ordinal(), OptionKind.NG_WORD.ordinal(), R.drawable.icon_menu_ngword_36x36,
                R.drawable.bu_nextpage_go_01, R.string.ngword_management);
        melvaRoSettingItem = new TextRow(ItemKind.TEXT.ordinal(), OptionKind.CHAT_RULE_SETTING.ordinal(), R.drawable.icon_menu_toukouseigen_36x3,
                R.drawable.bu_nextpage_go_01, R.string.chat_rule_setting);
        // Zero resource ids give this row no icons.
        xhrPollingItem = new TextRow(ItemKind.TEXT.ordinal(), OptionKind.XHR_POLLING.ordinal(), 0, 0, R.string.xhr_polling_chat_menu);

        dividerItem = new DividerItem(ItemKind.DIVIDER.ordinal());
        warnedUserItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.WARNED_USER.ordinal(),
                R.string.summary_warned_user_mute, R.drawable.icon_mark_keikoku_nuki, VideoPrefs.isAnonymous());
        freshUserItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.FRESH_USE.ordinal(),
                R.string.summary_fresh_user_mute, R.drawable.icon_mark_beginner_01, VideoPrefs.isDownloadAllowed());
        bannedWordItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.BANNED_WORD_MUTE.ordinal(),
                R.string.summary_ng_word_mute, R.drawable.icon_mark_ngword_01, VideoPrefs.isVideoMuted());
        adjustChatDelayItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.ADJUST_CHAT_DELAY.ordinal(),
                R.string.summary_adjust_chat_delay, R.drawable.icon_mark_lowlatency, VideoPrefs.isPinLocked());
        smallSizeStampItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.SMALL_SIZE_STAMP.ordinal(),
                R.string.summary_stamp_small_size, R.drawable.icon_mark_stamp, VideoPrefs.isSignedIn());
        smallSizeStampItem.endDrawableRes = R.drawable.all_premium_mark;
        // Unlike the other switches, this one is built with a second drawable, and its checked
        // state is reset from VideoPrefs.isAdFree() on every rebuild instead of coming from the
        // server.
        chatTtsItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.CHAT_TTS.ordinal(),
                R.string.speak_chat_title, R.drawable.icon_menu_chat_op_01, R.drawable.icon_menu_accountsetting_01, VideoPrefs.isAdFree());
        unauthenticatedItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.UNAUTHENTICATED_USER.ordinal(),
                R.string.summary_unauthenticated_user_mute, R.drawable.icon_guestchat_01, VideoPrefs.preferences.getValue().isLegacyMode());
        fixedPhraseHiddenItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.FIXED_PHRASE_HIDDEN.ordinal(),
                R.string.summary_is_fixed_phrase_hidden, R.drawable.icon_guestchat_01, VideoPrefs.preferences.getValue().isTutorialShown());
        subsBadgeHiddenItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.SUBS_BADGE_HIDDEN.ordinal(),
                R.string.summary_is_subs_badge_hidden, R.drawable.ic_subsc_defaultbadge, VideoPrefs.isTrialActive());
        subsDurationHiddenItem = new SwitchRow(ItemKind.SWITCHER.ordinal(), OptionKind.SUBS_DURATION_HIDDEN.ordinal(),
                R.string.summary_is_subs_duration_hidden, R.drawable.ic_subsc_keizokumark, VideoPrefs.isNightMode());
    }

    /**
     * Both paths post their work with AppUtil.runOnUiThread, so rows, adapter and views are only
     * changed on the UI thread.
     */
    public AsyncCallback<ChatSettingItem> settingCallback = new AsyncCallback<ChatSettingItem>(new ChatSettingItem[0]) {
        @Override
        public void onSuccess(ChatSettingItem item) {
            final ChatSettingItem msg = item;
            AppUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg != null) {
                        chatSetting = msg;
                    }
                    // A null reply still rebuilds, which removes the loading overlay and shows
                    // rows from the previously saved chatSetting.
                    rebuildItems();
                }
            });
        }

        @Override
        public void onError(final FenronorErrorException error) {
            AppUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading view shows the error and retries the fetch; without one (a switch's
                    // refused change) the rows are rebuilt from the saved setting.
                    String message = error.resolveMessage();
                    if (loadingView != null) {
                        loadingView.setError(message);
                        // 再読み込み時に設定を取り直す
                        loadingView.setLoadingListener(() -> getUserSetting());
                    } else {
                        rebuildItems();
                    }
                }
            });
        }
    };

    /**
     * Fetches the row at the position and casts it and the holder by the row's ItemKind; the casts
     * hold because createRowHolder made the holder from the same view type. Dividers need no
     * binding, and false is returned only for a kind with no case.
     */
    @Override
    public boolean bindRowHolder(BaseRowHolder holder, int position) {
        boolean ret = true;

        RowItem item = adapter.items.get(position);
        ItemKind itemKind = ItemKind.values()[item.viewType];
        switch (itemKind) {
            case TEXT:
                TextRow content = (TextRow) item;
                TextRowHolder textHolder = (TextRowHolder) holder;
                textHolder.bindTextRow(content);
                break;
            case SWITCHER:
                SwitchRow switchRow = (SwitchRow) item;
                SwitchRowHolder switchHolder = (SwitchRowHolder) holder;
                switchHolder.bindSwitchRow(switchRow);
                break;
            case CHAT_RULE:
                MelvaRoRow melvaRoRow = (MelvaRoRow) item;
                MelvaRoRowHolder melvaRoHolder = (MelvaRoRowHolder) holder;
                // The row's movie is used as is, because MelvaRoRow is only added in rebuildItems
                // when getMovie() is non-null.
                melvaRoHolder.rule.setMovie(melvaRoRow.movie);
                melvaRoHolder.headline.setText(AppContext.getFormattedString(R.string.chat_rule_headline, melvaRoRow.movie.getUserName()));
                break;
            case HEADER:
                TitleHeaderItem headerRow = (TitleHeaderItem) item;
                TitleHeaderHolder headerHolder = (TitleHeaderHolder) holder;
                headerHolder.bind(headerRow);
                break;
            case DIVIDER:
                break;
            default:
                ret = false;
                break;
        }

        return ret;
    }

    /**
     * Sets the inherited ready flag and drops the loading overlay; a reply arriving later still
     * rebuilds the rows through settingCallback.
     */
    @Override
    public void markReady() {
        ready = true;
        removeLoadingView();
    }


    /**
     * Shows the warning only while isAutoPlay() on the shared preferences is false, and calls
     * setNotificationsEnabled(true) before showing it; the subscription badge and duration
     * switches both call it before sending their change.
     */
    public final void showSubsBadgeWarning() {
        if (!VideoPrefs.preferences.getValue().isAutoPlay()) {
            VideoPrefs.preferences.getValue().setNotificationsEnabled(true);
            AppUtil.showMessage(getActivity(), R.string.message_warning_subs_badge_hidden);
        }
    }

    /**
     * Without VideoPrefs.isAutoPlayEnabled() no request is made and rows are built from local
     * state. Otherwise the overlay is added only when none exists, so a retry from the error state
     * reuses it instead of stacking a second one.
     */
    private void getUserSetting() {
        if (!VideoPrefs.isAutoPlayEnabled()) {
            rebuildItems();
            return;
        }

        if (loadingView == null) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.video_option_layout);
            LoadingLayout layout = new LoadingLayout(parent.getContext());

            parent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView = layout;
            layout.setDuration(300);
            loadingView.startLoading();
        }

        // Success sets chatSetting and rebuilds; an error puts the message on the loading overlay,
        // which is still attached at that point.
        ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
        settingRepository.chatSettingRepository.getValue().fetchChatSetting(callback);
    }

    /**
     * Fetches the settings again for the retry icon of the loading overlay.
     */
    public static void refreshUserSetting(ChatOptionView view) {
        // Static entry point to the private getUserSetting for callers holding a ChatOptionView.
        view.getUserSetting();
    }

    /**
     * Stops the animation, detaches the layout from its current parent if it has one and clears
     * the field, so the next getUserSetting builds a fresh overlay; it does nothing when no
     * overlay exists.
     */
    public final void removeLoadingView() {
        if (loadingView != null) {
            loadingView.stopLoading();

            final RelativeLayout loading = loadingView;
            // 外す
            ViewGroup parent = (ViewGroup) loading.getParent();
            if (parent != null) {
                parent.removeView(loading);
            }
            loadingView = null;
        }
    }

    /**
     * メニューの表示を行う。
     */
    public void rebuildItems() {
        // With no page nothing is built and the list stays as it was, which after refreshOptions
        // means empty.
        if (moviePlayPage == null) {
            return;
        }

        // Removed here so both the success path and the error path without an overlay end with the
        // rows visible.
        removeLoadingView();

        // APIの情報に従い状態を設定する
        if (chatSetting != null) {
            warnedUserItem.checked = chatSetting.isMutedWarnedUser();
            freshUserItem.checked = chatSetting.isMutedFreshUser();
            unauthenticatedItem.checked = chatSetting.isMutedUnauthenticatedUser();
            bannedWordItem.checked = chatSetting.isMutedBannedWord();
            adjustChatDelayItem.checked = chatSetting.isAdjustChatDelay();
            smallSizeStampItem.checked = chatSetting.isSmallSizeStamp();
            fixedPhraseHiddenItem.checked = chatSetting.isFixedPhraseHidden();
            subsBadgeHiddenItem.checked = chatSetting.isSubsBadgeHidden();
            subsDurationHiddenItem.checked = chatSetting.isSubsDurationHidden();
        }

        // Live and archived-live pages count as normal chat; this gates the moderator, poll,
        // fixed-phrase and speech rows.
        boolean isNormalChat = moviePlayPage.isLive() || moviePlayPage.isArchiveLive();
        // Set only when the full settings block is added, so the normal-chat block gets a leading
        // divider only when that block sits above it.
        boolean hasChatSetting = false;

        // Example: with isAutoPlayEnabled true, the owner's live page with chat permission,
        // isLoggedInFlag false, on air and a movie with hasMelvaRo, the list has 23 rows: chat
        // rule setting, NG word, blacklist, appearance, moderator, poll, divider, warned, fresh,
        // banned word, unauthenticated, chat delay, small stamp, divider, subs badge, subs
        // duration, divider, fixed phrase, speech, divider, XHR polling, divider and the chat rule
        // row.
        adapter.items.clear();
        if (VideoPrefs.isAutoPlayEnabled() && moviePlayPage.isOwnerMe()) {
            adapter.items.add(melvaRoSettingItem);
            adapter.items.add(ngWordItem);
        }
        // 状態に応じた文言を設定
        norlaLiaItem.text = AppContext.getString(moviePlayPage.hasChatModerator() ?
                R.string.management_moderator_chat : R.string.show_moderator_chat);

        if (VideoPrefs.isAutoPlayEnabled()) {
            adapter.items.add(blacklistItem);
            if (!VideoPrefs.isLoggedInFlag()) {
                adapter.items.add(appearanceItem);
            }

            if (isNormalChat && moviePlayPage.getPermission().getHasChatPermission()) {
                adapter.items.add(norlaLiaItem);
                adapter.items.add(pollHistoryItem);
            }
            adapter.items.add(dividerItem);
            adapter.items.add(warnedUserItem);
            adapter.items.add(freshUserItem);
            adapter.items.add(bannedWordItem);
            adapter.items.add(unauthenticatedItem);
            adapter.items.add(adjustChatDelayItem);
            if (!VideoPrefs.isLoggedInFlag()) {
                adapter.items.add(smallSizeStampItem);
            }

            adapter.items.add(dividerItem);
            adapter.items.add(subsBadgeHiddenItem);
            adapter.items.add(subsDurationHiddenItem);
            hasChatSetting = true;
        } else if (isNormalChat && moviePlayPage.getPermission().getHasChatPermission()) {
            adapter.items.add(norlaLiaItem);
            adapter.items.add(pollHistoryItem);
        }

        if (isNormalChat) {
            if (hasChatSetting) {
                adapter.items.add(dividerItem);
            }

            if (VideoPrefs.isAutoPlayEnabled()) {
                adapter.items.add(fixedPhraseHiddenItem);
            }

            chatTtsItem.checked = VideoPrefs.isAdFree();
            if (!VideoPrefs.isLoggedInFlag()) {
                adapter.items.add(chatTtsItem);
            }
        }

        // The XHR polling row appears only for a live that is on air or coming soon, and always
        // after its own divider.
        if (moviePlayPage.isLiveOnAir() || moviePlayPage.isLiveComingSoon()) {
            adapter.items.add(dividerItem);
            adapter.items.add(xhrPollingItem);
        }

        if (moviePlayPage.getMovie() != null && moviePlayPage.getMovie().hasMelvaRo()) {
            adapter.items.add(dividerItem);
            // A new row object is made on each rebuild because it holds the current movie, which
            // bindRowHolder passes to the holder.
            adapter.items.add(new MelvaRoRow(ItemKind.CHAT_RULE.ordinal(), moviePlayPage.getMovie()));
        }

        // The whole list is redrawn; rows are not compared with the previous list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the list at once so old rows are not shown during the fetch, then picks the title:
     * chat option for a live or archived-live page, comment option otherwise, including when no
     * page is set. Finally starts getUserSetting.
     */
    public void refreshOptions() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        if (moviePlayPage != null && (moviePlayPage.isLive() || moviePlayPage.isArchiveLive())) {
            titleView.setText(R.string.chat_option);
        } else {
            titleView.setText(R.string.comment_option);
        }

        getUserSetting();
    }

    /**
     * The index is the view type, the ItemKind ordinal of a row, and each of the five kinds has a
     * case, so a known type never yields null.
     */
    @Override
    public BaseRowHolder createRowHolder(ViewGroup viewGroup, int index) {
        BaseRowHolder holder = null;

        ItemKind kind = ItemKind.values()[index];
        switch (kind) {
            case TEXT:
                TextRowHolder textHolder = new TextRowHolder(viewGroup);
                // The whole text row is clickable; onClick tells these taps apart by the
                // R.id.row_text view id and then by the OptionKind tag.
                textHolder.itemView.setOnClickListener(this);
                int leftRight = AppContext.context.getResources().getDimensionPixelSize(R.dimen.left_right_0_padding);
                // Only left and right padding change, and top and bottom keep the layout's values;
                // text rows use left_right_0_padding while switch rows use left_right_padding.
                textHolder.itemView.setPadding(leftRight, textHolder.itemView.getPaddingTop(), leftRight, textHolder.itemView.getPaddingBottom());
                holder = textHolder;
                break;
            case SWITCHER:
                //switcherの時のイベントを設定する
                SwitchRowHolder switchHolder = new SwitchRowHolder(viewGroup);

                // onCheckedChanged reads the OptionKind tag from the toggle, and onClick opens the
                // system text-to-speech settings for a view with the R.id.switch_right_icon id.
                switchHolder.toggle.setOnCheckedChangeListener(this);
                switchHolder.rightIcon.setOnClickListener(this);
                holder = switchHolder;
                int leftRight2 = AppContext.context.getResources().getDimensionPixelSize(R.dimen.left_right_padding);
                switchHolder.itemView.setPadding(leftRight2, switchHolder.itemView.getPaddingTop(), leftRight2, switchHolder.itemView.getPaddingBottom());
                break;
            case CHAT_RULE:
                holder = new MelvaRoRowHolder(viewGroup);
                break;
            case HEADER:
                holder = new TitleHeaderHolder(viewGroup);
                break;
            case DIVIDER:
                holder = new DividerHolder(viewGroup);
                break;
        }
        return holder;
    }

    /**
     * Each server-backed case sends an update only when the new state differs from the row's
     * stored checked value, so a toggle set back to the stored state sends nothing. The stored
     * value is not changed here; it changes when settingCallback rebuilds with the server's reply,
     * and a failed update without an overlay rebuilds from the stored values.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A toggle without the tag is ignored.
        Integer optionKindValue = ViewUtil.getViewTag(compoundButton, R.id.tag_type, Integer.class);
        if (optionKindValue == null) {
            return;
        }

        OptionKind optionKind = OptionKind.values()[optionKindValue];
        switch (optionKind) {
            case WARNED_USER:
                if (isChecked != warnedUserItem.checked) {
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setMutedWarnedUser(isChecked, callback);
                }
                break;
            case FRESH_USE:
                if (isChecked != freshUserItem.checked) {
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setMutedFreshUser(isChecked, callback);
                }
                break;
            case BANNED_WORD_MUTE:
                if (isChecked != bannedWordItem.checked) {
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setMutedBannedWord(isChecked, callback);
                }
                break;
            case ADJUST_CHAT_DELAY:
                if (isChecked != adjustChatDelayItem.checked) {
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setAdjustChatDelay(isChecked, callback);
                }
                break;
            case SMALL_SIZE_STAMP:
                if (isChecked != smallSizeStampItem.checked) {
                    if (ImageUtil.isPremium()) {
                        ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                        settingRepository.chatSettingRepository.getValue().setSmallSizeStamp(isChecked, callback);
                    } else {
                        // Non-premium users get the toggle flipped back. That setChecked fires
                        // this listener again with the stored value, so no request goes out, and
                        // the player activity may show a premium appeal.
                        compoundButton.setChecked(!isChecked);

                        // プレミアムフロー
                        Activity activity = getActivity();
                        if (activity instanceof VideoPlayerActivity) {
                            ((VideoPlayerActivity) activity).showPremiumAppeal(R.string.premium_appeal_popup_title_small_size_stamp);
                        }
                    }
                }
                break;
            case SUBS_BADGE_HIDDEN:
                if (isChecked != subsBadgeHiddenItem.checked) {
                    showSubsBadgeWarning();
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setSubsBadgeHidden(isChecked, callback);
                }
                break;
            case SUBS_DURATION_HIDDEN:
                if (isChecked != subsDurationHiddenItem.checked) {
                    showSubsBadgeWarning();
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setSubsDurationHidden(isChecked, callback);
                }
                break;
            case UNAUTHENTICATED_USER:
                if (isChecked != unauthenticatedItem.checked) {
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setMutedUnauthenticatedUser(isChecked, callback);
                }
                break;
            case FIXED_PHRASE_HIDDEN:
                if (isChecked != fixedPhraseHiddenItem.checked) {
                    ResultListener<ChatSettingItem> callback = settingRepository.wrapCallback(settingCallback);
                    settingRepository.chatSettingRepository.getValue().setFixedPhraseHidden(isChecked, callback);
                }
                break;
            case CHAT_TTS:
                // Speech is kept only in local preferences and reported to analytics; no server
                // call is made and the stored value is not compared.
                VideoPrefs.preferences.getValue().setAnimationsEnabled(isChecked);
                AnalyticsUtil.sendEventWithParam("video_setting_change", "chat_tts", AnalyticsUtil.toOnOff(isChecked));
                break;
            default:
                break;
        }
    }

    /**
     * Rapid repeat clicks are dropped first. Then the view id selects the close button, a text row
     * or a switch's right icon, and text rows branch further on their OptionKind tag.
     */
    @Override
    public void onClick(View view) {
        if (ViewUtil.isRapidClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.video_option_close) {
            VideoPlayerActivity.hideOption(getActivity());
        } else if (id == R.id.row_text) {
            Integer tagVal = ViewUtil.getViewTag(view, R.id.tag_type, Integer.class);
            if (tagVal == null) {
                return;
            }

            OptionKind kind = OptionKind.values()[tagVal];
            switch (kind) {
                case BLACK_LIST:
                    Activity activity = getActivity();
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.setClass(activity, BlacklistSettingActivity.class);
                        // The result for request code 251 goes to the host activity's
                        // onActivityResult, not to this view.
                        activity.startActivityForResult(intent, 251);
                    }
                    break;
                case APPEARANCE:
                    // Appearance settings open only for premium users and only when the activity,
                    // page and movie are all present; the movie id goes in the movie_id extra.
                    if (ImageUtil.isPremium()) {
                        Activity activity2 = getActivity();
                        if (activity2 != null && moviePlayPage != null && moviePlayPage.getMovie() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("movie_id", moviePlayPage.getMovie().getMovieId());
                            intent.setClass(activity2, AppearanceSettingActivity.class);
                            activity2.startActivity(intent);
                        }
                    } else {
                        // プレミアムフロー
                        Activity activity2 = getActivity();
                        if (activity2 instanceof VideoPlayerActivity) {
                            ((VideoPlayerActivity) activity2).showPremiumAppeal(R.string.premium_appeal_popup_title_appearance);
                        }
                    }

                    break;
                case CHAT_RULE_SETTING:
                    // Tapping the chat rule setting row only calls the router's onClose with the
                    // current activity.
                    LifecycleRouter router = routerLazy.getValue();
                    router.onClose(getActivity());
                    break;
                case MODERATOR_CHAT:
                    Activity act = getActivity();
                    // The movie id, the edit right, the live flag and the start time in
                    // milliseconds parsed from the on-air start date go as extras; the result
                    // returns to the activity under request code 371.
                    String movieId = moviePlayPage.getMovie().getIdentifyId();
                    boolean hasContol = moviePlayPage.hasChatModerator();
                    boolean isLive = moviePlayPage.isLive();
                    long liveStartTimeMilliSec = AppUtil.parseDateMillis(moviePlayPage.getMovie().getMovieLive().getOnairStartDt());
                    if (act != null) {
                        Intent intent = new Intent();
                        intent.setClass(act, NorlaLiaSettingActivity.class);
                        intent.putExtra("extra_movie_id", movieId);
                        intent.putExtra("extra_editable", hasContol);
                        intent.putExtra("extra_is_live", isLive);
                        intent.putExtra("extra_live_start_time_msec", liveStartTimeMilliSec);
                        act.startActivityForResult(intent, 371);
                    }
                    break;
                case NG_WORD:
                    Activity act2 = getActivity();
                    if (act2 != null) {
                        Intent intent = new Intent();
                        intent.setClass(act2, NgWordSettingActivity.class);
                        act2.startActivity(intent);
                    }
                    break;
                case POLL_HISTORY:
                    VideoPlayerActivity.showPollDisplay(getActivity(), null);
                    break;
                case XHR_POLLING:
                    if (moviePlayPage != null) {
                        // When the mapping returns null nothing opens; otherwise the movie and its
                        // force-WebSocket flag go to the XHR polling screen.
                        VideoItem movie = MovieMapper.toKotlinMovie(moviePlayPage);
                        if (movie != null) {
                            Activity act3 = getActivity();
                            boolean forceWebsocket = moviePlayPage.getMovie().chatForceWebsocket();
                            Intent intent = new Intent(act3, XhrPollingSettingActivity.class);
                            intent.putExtra("extra_movie", movie);
                            intent.putExtra("force_web_socket", forceWebsocket);
                            act3.startActivity(intent);
                        }
                    }
                    break;
            }
        } else if (id == R.id.switch_right_icon) {
            // tts設定
            DebugLog.debug("ChatTTSUtil", "goSetting");
            // The intent is started through AppContext.context instead of the host activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an
            // Activity.
            try {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.context.startActivity(intent);
            } catch (Exception e) {
                // 設定画面を開けない場合は何もしない
            }
        }
    }

    /**
     * Only stores the page; call refreshOptions afterward to rebuild the title and rows from it.
     */
    public void setMoviePlayPage(MoviePlayPage moviePlayPage) {
        this.moviePlayPage = moviePlayPage;
    }
}
