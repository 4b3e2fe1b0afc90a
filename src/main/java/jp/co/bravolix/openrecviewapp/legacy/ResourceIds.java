/*
 * Gives legacy Java code one holder for the app's resource ids. Each nested class groups entries
 * of one resource type, and every field is set from the matching R constant, so it holds the same
 * int. Several types have two groups, such as AppColor and ColorId or AppId and IdId, and an entry
 * listed in both holds the same value in each. The values are ids, not the resources: code passes
 * them to Resources, inflaters or findViewById to get the string, view or dimension. Because every
 * field names an R entry, removing or renaming a resource stops this class compiling until its
 * line goes too.
 */
package jp.co.bravolix.openrecviewapp.legacy;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Resource ids under the names the legacy code reads them by: each nested class holds the entries of
 * one R class, each field the R entry of the same name.
 */
public final class ResourceIds {

    /**
     * View ids from R.id, for findViewById and similar lookups; the entries are in name order.
     */
    public static final class AppId {
        public static final int account_setting_container = R.id.account_setting_container;
        public static final int activity_login = R.id.activity_login;
        /**
         * activity_tv_detail_page and activity_tv_error are also names in AppLayout. There they
         * are R.layout values and here R.id values, so the two fields with one name are different
         * ints and not interchangeable.
         */
        public static final int activity_tv_detail_page = R.id.activity_tv_detail_page;
        public static final int activity_tv_error = R.id.activity_tv_error;
        public static final int autoplay_tool_bar = R.id.autoplay_tool_bar;
        public static final int badge = R.id.badge;
        public static final int browse = R.id.browse;
        public static final int chat_rule_setting_container = R.id.chat_rule_setting_container;
        public static final int chat_rule_setting_loading = R.id.chat_rule_setting_loading;
        public static final int chat_rule_setting_toolbar = R.id.chat_rule_setting_toolbar;
        public static final int detail_page_icon = R.id.detail_page_icon;
        public static final int detail_page_text_detail_body = R.id.detail_page_text_detail_body;
        public static final int detail_page_text_sub_title_body = R.id.detail_page_text_sub_title_body;
        public static final int detail_page_text_title = R.id.detail_page_text_title;
        public static final int favorite = R.id.favorite;
        public static final int favorite_tab_layout = R.id.favorite_tab_layout;
        public static final int favorite_tool_bar = R.id.favorite_tool_bar;
        public static final int favorite_view_pager = R.id.favorite_view_pager;
        /**
         * Short names such as icon, text, badge and update are single R.id entries shared by every
         * layout that declares them. findViewById on a given root therefore returns whichever view
         * in that hierarchy carries the id first.
         */
        public static final int icon = R.id.icon;
        public static final int item_layout = R.id.item_layout;
        public static final int item_menu_save_text = R.id.item_menu_save_text;
        public static final int lb_search_frame = R.id.lb_search_frame;
        public static final int live = R.id.live;
        public static final int login_layout = R.id.login_layout;
        public static final int menu_tool_bar = R.id.menu_tool_bar;
        public static final int notification = R.id.notification;
        public static final int ranking = R.id.ranking;
        public static final int row_stamp_item = R.id.row_stamp_item;
        /**
         * AppLayout has a field of the same name; this one is the R.id value, that one the
         * R.layout value.
         */
        public static final int row_yell_league_member = R.id.row_yell_league_member;
        public static final int search_result_layout = R.id.search_result_layout;
        public static final int search_trend_layout = R.id.search_trend_layout;
        public static final int search_view = R.id.search_view;
        public static final int setting_container = R.id.setting_container;
        public static final int setting_detail_container = R.id.setting_detail_container;
        public static final int setting_loading = R.id.setting_loading;
        public static final int stamp_selector_empty_layout = R.id.stamp_selector_empty_layout;
        public static final int stamp_selector_list = R.id.stamp_selector_list;
        public static final int stamp_selector_loading_layout = R.id.stamp_selector_loading_layout;
        public static final int stamp_selector_loading_progress = R.id.stamp_selector_loading_progress;
        public static final int stamp_selector_loading_retry = R.id.stamp_selector_loading_retry;
        public static final int stamp_selector_premium_join = R.id.stamp_selector_premium_join;
        public static final int stamp_selector_premium_layout = R.id.stamp_selector_premium_layout;
        public static final int stamp_selector_tab = R.id.stamp_selector_tab;
        public static final int stamp_tab_history = R.id.stamp_tab_history;
        public static final int stamp_tab_list = R.id.stamp_tab_list;
        public static final int stamp_tab_setting = R.id.stamp_tab_setting;
        public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
        /**
         * tag_item is listed again in IdId; both fields hold R.id.tag_item, so either may be used
         * and they compare equal.
         */
        public static final int tag_item = R.id.tag_item;
        public static final int text = R.id.text;
        public static final int tv_main_container = R.id.tv_main_container;
        public static final int tv_main_refresh = R.id.tv_main_refresh;
        public static final int tv_search_fragment = R.id.tv_search_fragment;
        public static final int tv_video_player_image_background = R.id.tv_video_player_image_background;
        public static final int tv_video_player_layout_background = R.id.tv_video_player_layout_background;
        public static final int tv_video_player_main_video = R.id.tv_video_player_main_video;
        public static final int update = R.id.update;
        public static final int video_thumbnail_exo_video = R.id.video_thumbnail_exo_video;
        public static final int video_thumbnail_image_thumb = R.id.video_thumbnail_image_thumb;
        public static final int video_thumbnail_layout_thumb = R.id.video_thumbnail_layout_thumb;
        public static final int video_thumbnail_loading = R.id.video_thumbnail_loading;
        public static final int video_thumbnail_offline_thumb = R.id.video_thumbnail_offline_thumb;
        public static final int video_thumbnail_top_shadow = R.id.video_thumbnail_top_shadow;
        public static final int video_thumbnail_volume = R.id.video_thumbnail_volume;
        public static final int web_view = R.id.web_view;
        public static final int web_view_back = R.id.web_view_back;
        public static final int web_view_close = R.id.web_view_close;
        public static final int web_view_forward = R.id.web_view_forward;
        public static final int web_view_title = R.id.web_view_title;
        public static final int yell_league_error_layout = R.id.yell_league_error_layout;
        public static final int yell_league_error_message = R.id.yell_league_error_message;
        public static final int yell_league_error_retry = R.id.yell_league_error_retry;
        public static final int yell_league_loading = R.id.yell_league_loading;
        public static final int yell_league_member_icon = R.id.yell_league_member_icon;
        public static final int yell_league_member_name = R.id.yell_league_member_name;
        public static final int yell_league_recycler = R.id.yell_league_recycler;
        public static final int yell_popup_charge = R.id.yell_popup_charge;
        public static final int yell_popup_error_layout = R.id.yell_popup_error_layout;
        public static final int yell_popup_error_message = R.id.yell_popup_error_message;
        public static final int yell_popup_error_retry = R.id.yell_popup_error_retry;
        public static final int yell_popup_league_member_icon = R.id.yell_popup_league_member_icon;
        public static final int yell_popup_league_member_layout = R.id.yell_popup_league_member_layout;
        public static final int yell_popup_league_member_name = R.id.yell_popup_league_member_name;
        public static final int yell_popup_list = R.id.yell_popup_list;
        public static final int yell_popup_loading = R.id.yell_popup_loading;
        public static final int yell_popup_point_text = R.id.yell_popup_point_text;
    }

    /**
     * String resource ids from R.string. Each int is turned into text with Context.getString or
     * Resources.getString, so reading a field directly gives a number, not the text.
     */
    public static final class AppString {
        public static final int cancel = R.string.cancel;
        public static final int channel = R.string.channel;
        public static final int charge = R.string.charge;
        public static final int coming_up_movie = R.string.coming_up_movie;
        public static final int creator_count = R.string.creator_count;
        /**
         * AppString.favorite and AppId.favorite share a name but are R.string and R.id values, so
         * neither can replace the other.
         */
        public static final int favorite = R.string.favorite;
        public static final int game = R.string.game;
        public static final int league_yell_description = R.string.league_yell_description;
        public static final int logout = R.string.logout;
        public static final int low_latency = R.string.low_latency;
        public static final int message_confirm_approve = R.string.message_confirm_approve;
        public static final int message_confirm_no_point = R.string.message_confirm_no_point;
        public static final int message_confirm_setting_no_update = R.string.message_confirm_setting_no_update;
        public static final int message_error_network = R.string.message_error_network;
        public static final int message_error_unknown = R.string.message_error_unknown;
        public static final int message_logout = R.string.message_logout;
        public static final int message_unregister_favorite = R.string.message_unregister_favorite;
        public static final int movie = R.string.movie;
        public static final int my_point = R.string.my_point;
        public static final int mypage = R.string.mypage;
        public static final int no = R.string.no;
        public static final int off = R.string.off;
        public static final int ok = R.string.ok;
        public static final int on = R.string.on;
        public static final int password_search = R.string.password_search;
        public static final int popular_archive = R.string.popular_archive;
        /**
         * popular_live also appears in StringId; both hold R.string.popular_live.
         */
        public static final int popular_live = R.string.popular_live;
        public static final int popular_movie = R.string.popular_movie;
        public static final int post_count = R.string.post_count;
        public static final int privacy_policy = R.string.privacy_policy;
        public static final int put = R.string.put;
        public static final int reconfirm_mail = R.string.reconfirm_mail;
        public static final int setting = R.string.setting;
        public static final int setting_autoplay = R.string.setting_autoplay;
        public static final int share_element_icon = R.string.share_element_icon;
        public static final int speak_chat_description = R.string.speak_chat_description;
        public static final int speak_chat_title = R.string.speak_chat_title;
        public static final int terms_of_use = R.string.terms_of_use;
        public static final int timeline = R.string.timeline;
        public static final int topics = R.string.topics;
        public static final int tv_autoplay = R.string.tv_autoplay;
        public static final int tv_autoplay_setting_description = R.string.tv_autoplay_setting_description;
        public static final int tv_autoplay_setting_title = R.string.tv_autoplay_setting_title;
        public static final int tv_home = R.string.tv_home;
        public static final int tv_logout = R.string.tv_logout;
        public static final int tv_message_speak_chat_setting = R.string.tv_message_speak_chat_setting;
        public static final int tv_privacy_policy = R.string.tv_privacy_policy;
        public static final int tv_sign_out_confirm = R.string.tv_sign_out_confirm;
        public static final int tv_spotlight = R.string.tv_spotlight;
        public static final int tv_term_of_service = R.string.tv_term_of_service;
        public static final int tv_trending_channels = R.string.tv_trending_channels;
        public static final int tv_trending_games = R.string.tv_trending_games;
        public static final int tv_trending_videos = R.string.tv_trending_videos;
        public static final int video_quality = R.string.video_quality;
        public static final int view_count = R.string.view_count;
    }

    /**
     * Drawable resource ids from R.drawable, for setImageResource, setBackgroundResource or
     * ContextCompat.getDrawable.
     */
    public static final class DrawableRes {
        public static final int android_logo = R.drawable.android_logo;
        /**
         * Field names match their R entries exactly, spelling included. Renaming the field breaks
         * the legacy callers that use this name, and renaming the drawable breaks this
         * initializer.
         */
        public static final int android_tv_icon_serching = R.drawable.android_tv_icon_serching;
        public static final int bu_header_backpage_01 = R.drawable.bu_header_backpage_01;
        public static final int icon_android_channel = R.drawable.icon_android_channel;
        public static final int icon_android_chat = R.drawable.icon_android_chat;
        public static final int icon_android_game = R.drawable.icon_android_game;
        public static final int icon_android_home = R.drawable.icon_android_home;
        public static final int icon_android_setting = R.drawable.icon_android_setting;
        public static final int icon_android_setting_login = R.drawable.icon_android_setting_login;
        public static final int icon_android_setting_mypage = R.drawable.icon_android_setting_mypage;
        public static final int icon_android_setting_play = R.drawable.icon_android_setting_play;
        public static final int icon_android_setting_privacy_policy = R.drawable.icon_android_setting_privacy_policy;
        public static final int icon_android_setting_quality = R.drawable.icon_android_setting_quality;
        public static final int icon_android_setting_term = R.drawable.icon_android_setting_term;
        public static final int icon_android_topics = R.drawable.icon_android_topics;
        public static final int img_default_offline_16x9_01 = R.drawable.img_default_offline_16x9_01;
        public static final int img_default_thumbnail_16x9_01 = R.drawable.img_default_thumbnail_16x9_01;
        public static final int reco_icons = R.drawable.reco_icons;
    }

    /**
     * Layout resource ids from R.layout, passed to setContentView or LayoutInflater.inflate to
     * build a view hierarchy.
     */
    public static final class AppLayout {
        public static final int activity_autoplay_setting = R.layout.activity_autoplay_setting;
        public static final int activity_chat_rule_setting = R.layout.activity_chat_rule_setting;
        public static final int activity_favorite = R.layout.activity_favorite;
        public static final int activity_login_popup = R.layout.activity_login_popup;
        public static final int activity_search = R.layout.activity_search;
        public static final int activity_setting = R.layout.activity_setting;
        public static final int activity_tv_detail_page = R.layout.activity_tv_detail_page;
        public static final int activity_tv_error = R.layout.activity_tv_error;
        public static final int activity_tv_main = R.layout.activity_tv_main;
        public static final int activity_tv_search = R.layout.activity_tv_search;
        public static final int activity_tv_web_view = R.layout.activity_tv_web_view;
        public static final int activity_web_view = R.layout.activity_web_view;
        public static final int row_yell_league_member = R.layout.row_yell_league_member;
        public static final int toolbar_item_menu = R.layout.toolbar_item_menu;
        public static final int top_bottom_navigation_item = R.layout.top_bottom_navigation_item;
        public static final int top_bottom_navigation_view = R.layout.top_bottom_navigation_view;
        public static final int view_stamp_popup = R.layout.view_stamp_popup;
        public static final int view_stamp_tab = R.layout.view_stamp_tab;
        public static final int view_tv_search_not_found = R.layout.view_tv_search_not_found;
        public static final int view_tv_video_player = R.layout.view_tv_video_player;
        public static final int view_video_thumbnail = R.layout.view_video_thumbnail;
        public static final int view_yell_league = R.layout.view_yell_league;
        public static final int view_yell_popup = R.layout.view_yell_popup;
    }

    /**
     * R.styleable entries come in two kinds: an int[] listing a custom view's attribute ids, and
     * one int per attribute that is an index into that array. A view passes the array to
     * obtainStyledAttributes and reads each attribute from the returned TypedArray at its index.
     */
    public static final class AppStyleable {
        /**
         * The field refers to the array R.styleable holds; assigning an array reference in Java
         * copies no elements.
         */
        public static final int[] BottomNavigationItem = R.styleable.BottomNavigationItem;
        public static final int BottomNavigationItem_active_icon_id = R.styleable.BottomNavigationItem_active_icon_id;
        public static final int BottomNavigationItem_active_text_color = R.styleable.BottomNavigationItem_active_text_color;
        public static final int BottomNavigationItem_icon_id = R.styleable.BottomNavigationItem_icon_id;
        /**
         * For example, getString(AppStyleable.BottomNavigationItem_text) on the TypedArray from
         * obtainStyledAttributes(attrs, AppStyleable.BottomNavigationItem) reads the text
         * attribute. The same index used with the videoPlayer array would read whatever attribute
         * sits at that position there instead.
         */
        public static final int BottomNavigationItem_text = R.styleable.BottomNavigationItem_text;
        public static final int BottomNavigationItem_text_color = R.styleable.BottomNavigationItem_text_color;
        /**
         * Each index is named after its array plus the attribute, so videoPlayer_continue_play
         * belongs to videoPlayer and the three videoThumbnail_ indices to videoThumbnail; an index
         * is only valid for the array its name starts with.
         */
        public static final int[] videoPlayer = R.styleable.videoPlayer;
        public static final int videoPlayer_continue_play = R.styleable.videoPlayer_continue_play;
        public static final int[] videoThumbnail = R.styleable.videoThumbnail;
        public static final int videoThumbnail_enable_audio = R.styleable.videoThumbnail_enable_audio;
        public static final int videoThumbnail_enable_top_shadow = R.styleable.videoThumbnail_enable_top_shadow;
        public static final int videoThumbnail_spotlight = R.styleable.videoThumbnail_spotlight;
    }

    /**
     * Color resource ids from R.color. ContextCompat.getColor or Resources.getColor turns one into
     * an ARGB value, so a field here is not itself a color int and must not be passed where one is
     * expected.
     */
    public static final class AppColor {
        public static final int bg = R.color.bg;
        public static final int bg_gray = R.color.bg_gray;
        public static final int color_7e = R.color.color_7e;
        /**
         * press is also in ColorId, with the same R.color.press value.
         */
        public static final int press = R.color.press;
    }

    /**
     * Dimension resource ids from R.dimen. getDimensionPixelSize or getDimension converts one to
     * pixels for the current screen density; the field's int is not itself a size.
     */
    public static final class AppDimen {
        public static final int bottom_navigation_padding = R.dimen.bottom_navigation_padding;
        public static final int tv_recommendation_card_height = R.dimen.tv_recommendation_card_height;
        public static final int tv_recommendation_card_width = R.dimen.tv_recommendation_card_width;
    }

    /**
     * Integer resource id; Resources.getInteger gives the configured number, while
     * yell_member_count itself is only the id.
     */
    public static final class AppInteger {
        public static final int yell_member_count = R.integer.yell_member_count;
    }

    /**
     * Menu resource id, inflated into a Menu with MenuInflater.inflate.
     */
    public static final class AppMenu {
        public static final int menu_update = R.menu.menu_update;
    }

    /**
     * Second color group: press duplicates AppColor.press, while vermillon and white appear only
     * here.
     */
    public static final class ColorId {
        public static final int press = R.color.press;
        public static final int vermillon = R.color.vermillon;
        public static final int white = R.color.white;
    }

    /**
     * Max and min heights as two separate dimension ids; each resolves on its own through
     * Resources.
     */
    public static final class DimenId {
        public static final int fullscreen_recommend_height_max = R.dimen.fullscreen_recommend_height_max;
        public static final int fullscreen_recommend_height_min = R.dimen.fullscreen_recommend_height_min;
    }

    /**
     * View ids for the fullscreen_recommend views, kept apart from AppId; tag_item here is the
     * same R.id value as AppId.tag_item.
     */
    public static final class IdId {
        public static final int fullscreen_recommend_background = R.id.fullscreen_recommend_background;
        public static final int fullscreen_recommend_layout = R.id.fullscreen_recommend_layout;
        public static final int fullscreen_recommend_movie_game = R.id.fullscreen_recommend_movie_game;
        public static final int fullscreen_recommend_movie_thumbnail = R.id.fullscreen_recommend_movie_thumbnail;
        public static final int fullscreen_recommend_movie_title = R.id.fullscreen_recommend_movie_title;
        public static final int fullscreen_recommend_movie_user_icon = R.id.fullscreen_recommend_movie_user_icon;
        public static final int fullscreen_recommend_movie_user_name = R.id.fullscreen_recommend_movie_user_name;
        public static final int fullscreen_recommend_movie_viewers = R.id.fullscreen_recommend_movie_viewers;
        public static final int fullscreen_recommend_recycler = R.id.fullscreen_recommend_recycler;
        public static final int fullscreen_recommend_spinner = R.id.fullscreen_recommend_spinner;
        public static final int fullscreen_recommend_spinner_layout = R.id.fullscreen_recommend_spinner_layout;
        /**
         * This R.id value and LayoutId.row_fullscreen_recommend_movie, an R.layout value, share a
         * name but are different resource types.
         */
        public static final int row_fullscreen_recommend_movie = R.id.row_fullscreen_recommend_movie;
        public static final int tag_item = R.id.tag_item;
    }

    /**
     * Layout ids for the fullscreen_recommend view, its empty, loading, movie and padding rows,
     * and two spinner layouts, each inflated on its own.
     */
    public static final class LayoutId {
        public static final int row_fullscreen_recommend_empty = R.layout.row_fullscreen_recommend_empty;
        public static final int row_fullscreen_recommend_loading = R.layout.row_fullscreen_recommend_loading;
        public static final int row_fullscreen_recommend_movie = R.layout.row_fullscreen_recommend_movie;
        public static final int row_fullscreen_recommend_padding = R.layout.row_fullscreen_recommend_padding;
        public static final int spinner_popup_text2 = R.layout.spinner_popup_text2;
        public static final int spinner_text2 = R.layout.spinner_text2;
        public static final int view_fullscreen_recommend = R.layout.view_fullscreen_recommend;
    }

    /**
     * String ids; popular_live is also in AppString with the same value, so either field resolves
     * to the same text.
     */
    public static final class StringId {
        public static final int of_live = R.string.of_live;
        public static final int of_video = R.string.of_video;
        public static final int popular_live = R.string.popular_live;
    }

    /**
     * Style resource id from R.style, the kind passed as the theme argument of a dialog
     * constructor or a ContextThemeWrapper.
     */
    public static final class StyleRes {
        public static final int DialogTheme = R.style.DialogTheme;
    }
}
