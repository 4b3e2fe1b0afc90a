/*
 * Picks the ViewDataBinding subclass for this module's data-bound layouts from an inflated view
 * and a layout resource id, and also looks up a layout's resource id from its tag string.
 * getDataBinder first turns the resource id into a small local key through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag to choose which binding class to
 * construct, because one layout can ship several configuration variants under the same resource
 * id. getLayoutId goes the other way, from those same tag strings to resource ids, through
 * InnerLayoutIdLookup.sKeys. collectDependencies returns the mappers of other modules and
 * libraries, which the data binding library chains with this one for layouts not handled here.
 * Both lookup tables are filled once in static initializers and only read afterwards, so adding a
 * layout means touching the constants, both tables and the switch together.
 */
package jp.co.bravolix.openrecviewapp.legacy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AlertContainerBindingImpl;
import app.databinding2.ChatChannelBindingImpl;
import app.databinding2.ChatMessageBindingImpl;
import app.databinding2.ChatMessageBindingImpl2;
import app.databinding2.ChatMessageBindingImpl3;
import app.databinding2.MelvaRoMessageBindingImpl;
import app.databinding2.AppealSubsBannerBinding;
import app.databinding2.ChatButtonBinding;
import app.databinding2.CapturePlayBindingImpl;
import app.databinding2.CommentItemBinding;
import app.databinding2.FragmentHostBindingImpl;
import app.databinding2.LoginScreenBindingImpl;
import app.databinding2.LoginScreenWideBindingImpl;
import app.databinding2.MessageItemBinding;
import app.databinding2.MovieCardBinding;
import app.databinding2.OverlayBindingImpl;
import app.databinding2.SubsBadgeBindingImpl;
import app.databinding2.ThumbnailBindingImpl;
import app.databinding2.UserFollowBinding;
import app.databinding2.VideoControllerBinding;
import app.databinding2.VideoInfoTitleBinding;
import app.databinding2.VideoItemBindingImpl;
import app.databinding2.VideoPlayerBindingImpl;

import app.strings.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Holds no instance state, so any number of instances behave the same; all lookups go through the
 * two static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local keys start at 1 on purpose: SparseIntArray.get returns 0 for an absent key, so 0 is
     * reserved to mean "not a layout of this module" and the check in getDataBinder depends on
     * every key being positive.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;

    private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 2;

    private static final int LAYOUT_FRAGMENTCAPTUREPLAYCONTENT = 3;

    private static final int LAYOUT_LAYOUTCHATMENU = 4;

    private static final int LAYOUT_LAYOUTPLAYERPERMISSION = 5;

    private static final int LAYOUT_LAYOUTSUBSTAB = 6;

    private static final int LAYOUT_MODELCAPTURECHATVIEWER = 7;

    private static final int LAYOUT_ROWCARDUSER = 8;

    private static final int LAYOUT_ROWLIVECHATAPEALMEMBERMESSAGE = 9;

    private static final int LAYOUT_ROWLIVECHATFRAMESYSTEMMESSAGE = 10;

    private static final int LAYOUT_ROWLIVECHATHIGHERPLANMESSAGE = 11;

    private static final int LAYOUT_ROWLIVECHATMEMBERNOTICEMESSAGE = 12;

    private static final int LAYOUT_ROWLIVECHATMESSAGECAPTURE = 13;

    private static final int LAYOUT_ROWLIVECHATMESSAGECHATRULE = 14;

    private static final int LAYOUT_ROWLIVECHATMESSAGESTAMP = 15;

    private static final int LAYOUT_ROWLIVECHATMESSAGETEXT = 16;

    private static final int LAYOUT_ROWLIVECHATMESSAGEYELL = 17;

    private static final int LAYOUT_ROWLIVECHATSUBSBADGERESETALERTMESSAGE = 18;

    private static final int LAYOUT_ROWLIVECHATSUBSMANAGEMENTMESSAGE = 19;

    private static final int LAYOUT_ROWLIVECHATSYSTEMMESSAGEPOLL = 20;

    private static final int LAYOUT_ROWVIDEOINFOTITLE = 21;

    /**
     * Keys run 1 to 22 without gaps, matching the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP
     * and the 22 cases of the switch.
     */
    private static final int LAYOUT_VIEWVIDEOCONTROLLER = 22;

    // Maps layout resource ids to the local keys used in getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Each resource id is registered once even when the layout has several variants, such as
        // activity_login with its wide landscape form; the variant is resolved later from the view
        // tag, not here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_play_content, LAYOUT_FRAGMENTCAPTUREPLAYCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_menu, LAYOUT_LAYOUTCHATMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_permission, LAYOUT_LAYOUTPLAYERPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subs_tab, LAYOUT_LAYOUTSUBSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_capture_chat_viewer, LAYOUT_MODELCAPTURECHATVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_user, LAYOUT_ROWCARDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_apeal_member_message, LAYOUT_ROWLIVECHATAPEALMEMBERMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_frame_system_message, LAYOUT_ROWLIVECHATFRAMESYSTEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_higher_plan_message, LAYOUT_ROWLIVECHATHIGHERPLANMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_member_notice_message, LAYOUT_ROWLIVECHATMEMBERNOTICEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_message_capture, LAYOUT_ROWLIVECHATMESSAGECAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_message_chat_rule, LAYOUT_ROWLIVECHATMESSAGECHATRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_message_stamp, LAYOUT_ROWLIVECHATMESSAGESTAMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_message_text, LAYOUT_ROWLIVECHATMESSAGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_message_yell, LAYOUT_ROWLIVECHATMESSAGEYELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_subs_badge_reset_alert_message, LAYOUT_ROWLIVECHATSUBSBADGERESETALERTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_subs_management_message, LAYOUT_ROWLIVECHATSUBSMANAGEMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_chat_system_message_poll, LAYOUT_ROWLIVECHATSYSTEMMESSAGEPOLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_info_title, LAYOUT_ROWVIDEOINFOTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_controller, LAYOUT_VIEWVIDEOCONTROLLER);
    }

    /**
     * Builds the binding for a single root view. An unknown layout id yields null so another
     * mapper can try, while a known id with a missing or unexpected tag throws, because that view
     * cannot belong to any variant this mapper knows.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id that only a dependency module registered, get returns the default 0, so
        // the method skips straight to returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is the marker string data binding writes onto the root of each layout
            // variant, shaped as resource folder, layout name and an index suffix; the switch
            // below compares it by exact string equality.
            final Object tag = view.getTag();
            // A null tag on a known layout means the view was not inflated from a data-bound
            // layout, which is treated as a hard error rather than a lookup miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // activity_login is the only layout here with two variants. For example, tag
                // "layout-w680dp-land/activity_login_0" yields LoginScreenWideBindingImpl and
                // "layout/activity_login_0" yields LoginScreenBindingImpl; since both tests are
                // exact matches, their order does not change the result.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout-w680dp-land/activity_login_0".equals(tag)) {
                        return new LoginScreenWideBindingImpl(component, view);
                    }
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginScreenBindingImpl(component, view);
                    }
                    // Reached when the tag names neither login variant, for example a tag from
                    // another layout attached to this view; the exception reports the received tag
                    // instead of returning null.
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_login is invalid. Received: ", tag));
                }
                // Each case from here on accepts exactly one tag, the default layout folder with
                // suffix _0, and throws IllegalArgumentException for any other tag.
                case  LAYOUT_ACTIVITYVIDEOPLAYER: {
                    if ("layout/activity_video_player_0".equals(tag)) {
                        return new VideoPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_video_player is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCAPTUREPLAYCONTENT: {
                    if ("layout/fragment_capture_play_content_0".equals(tag)) {
                        return new CapturePlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_capture_play_content is invalid. Received: ", tag));
                }
                // The binding class chosen for each layout is fixed by this switch alone; changing
                // a class here changes what every inflation of that layout returns.
                case  LAYOUT_LAYOUTCHATMENU: {
                    if ("layout/layout_chat_menu_0".equals(tag)) {
                        return new SubsBadgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_chat_menu is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTPLAYERPERMISSION: {
                    if ("layout/layout_player_permission_0".equals(tag)) {
                        return new VideoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_player_permission is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTSUBSTAB: {
                    if ("layout/layout_subs_tab_0".equals(tag)) {
                        return new ThumbnailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_subs_tab is invalid. Received: ", tag));
                }
                case  LAYOUT_MODELCAPTURECHATVIEWER: {
                    if ("layout/model_capture_chat_viewer_0".equals(tag)) {
                        return new FragmentHostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_capture_chat_viewer is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWCARDUSER: {
                    if ("layout/row_card_user_0".equals(tag)) {
                        return new UserFollowBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_card_user is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATAPEALMEMBERMESSAGE: {
                    if ("layout/row_live_chat_apeal_member_message_0".equals(tag)) {
                        return new AppealSubsBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_apeal_member_message is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATFRAMESYSTEMMESSAGE: {
                    if ("layout/row_live_chat_frame_system_message_0".equals(tag)) {
                        return new CommentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_frame_system_message is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATHIGHERPLANMESSAGE: {
                    if ("layout/row_live_chat_higher_plan_message_0".equals(tag)) {
                        return new MessageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_higher_plan_message is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATMEMBERNOTICEMESSAGE: {
                    if ("layout/row_live_chat_member_notice_message_0".equals(tag)) {
                        return new ChatButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_member_notice_message is invalid. Received: ", tag));
                }
                // The three chat message cases for capture, text and yell each construct a
                // different ChatMessageBindingImpl class, so they cannot share one branch.
                case  LAYOUT_ROWLIVECHATMESSAGECAPTURE: {
                    if ("layout/row_live_chat_message_capture_0".equals(tag)) {
                        return new ChatMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_message_capture is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATMESSAGECHATRULE: {
                    if ("layout/row_live_chat_message_chat_rule_0".equals(tag)) {
                        return new MelvaRoMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_message_chat_rule is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATMESSAGESTAMP: {
                    if ("layout/row_live_chat_message_stamp_0".equals(tag)) {
                        return new ChatChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_message_stamp is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATMESSAGETEXT: {
                    if ("layout/row_live_chat_message_text_0".equals(tag)) {
                        return new ChatMessageBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_message_text is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATMESSAGEYELL: {
                    if ("layout/row_live_chat_message_yell_0".equals(tag)) {
                        return new ChatMessageBindingImpl3(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_message_yell is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATSUBSBADGERESETALERTMESSAGE: {
                    if ("layout/row_live_chat_subs_badge_reset_alert_message_0".equals(tag)) {
                        return new AlertContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_subs_badge_reset_alert_message is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATSUBSMANAGEMENTMESSAGE: {
                    if ("layout/row_live_chat_subs_management_message_0".equals(tag)) {
                        return new OverlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_subs_management_message is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWLIVECHATSYSTEMMESSAGEPOLL: {
                    if ("layout/row_live_chat_system_message_poll_0".equals(tag)) {
                        return new MovieCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_live_chat_system_message_poll is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWVIDEOINFOTITLE: {
                    if ("layout/row_video_info_title_0".equals(tag)) {
                        return new VideoInfoTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for row_video_info_title is invalid. Received: ", tag));
                }
                // Every key from 1 to 22 has a case that either returns or throws, so the switch
                // never falls through for a registered layout.
                case  LAYOUT_VIEWVIDEOCONTROLLER: {
                    if ("layout/view_video_controller_0".equals(tag)) {
                        return new VideoControllerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for view_video_controller is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, leaving the lookup
        // to the mappers from collectDependencies.
        return null;
    }

    /**
     * Multi-root variant. A null or empty array returns null at once. For a known layout it checks
     * the first view's tag and throws if that tag is missing; in every path that does not throw,
     * it returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; tags on the other roots are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // The variable names are listed once, by the app module's mapper.
      return null;
    }

    /**
     * Resolves a tag string to its layout resource id, using 0 for "unknown" just as
     * SparseIntArray does above. For example "layout/row_card_user_0" gives
     * R.layout.row_card_user, while null or an unlisted tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check keeps auto-unboxing from throwing a NullPointerException when the tag is
        // not in the map.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tags to layout resource ids.
    public static class InnerLayoutIdLookup {
        /**
         * Holds 23 tag entries but only 22 distinct resource ids, because both activity_login tags
         * map to the same layout.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            // These two entries mirror the two-way branch for activity_login in getDataBinder; a
            // tag added to the switch without an entry here makes getLayoutId return 0 for it.
            sKeys.put("layout-w680dp-land/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
            sKeys.put("layout/fragment_capture_play_content_0", R.layout.fragment_capture_play_content);
            sKeys.put("layout/layout_chat_menu_0", R.layout.layout_chat_menu);
            sKeys.put("layout/layout_player_permission_0", R.layout.layout_player_permission);
            sKeys.put("layout/layout_subs_tab_0", R.layout.layout_subs_tab);
            sKeys.put("layout/model_capture_chat_viewer_0", R.layout.model_capture_chat_viewer);
            sKeys.put("layout/row_card_user_0", R.layout.row_card_user);
            sKeys.put("layout/row_live_chat_apeal_member_message_0", R.layout.row_live_chat_apeal_member_message);
            sKeys.put("layout/row_live_chat_frame_system_message_0", R.layout.row_live_chat_frame_system_message);
            sKeys.put("layout/row_live_chat_higher_plan_message_0", R.layout.row_live_chat_higher_plan_message);
            sKeys.put("layout/row_live_chat_member_notice_message_0", R.layout.row_live_chat_member_notice_message);
            sKeys.put("layout/row_live_chat_message_capture_0", R.layout.row_live_chat_message_capture);
            sKeys.put("layout/row_live_chat_message_chat_rule_0", R.layout.row_live_chat_message_chat_rule);
            sKeys.put("layout/row_live_chat_message_stamp_0", R.layout.row_live_chat_message_stamp);
            sKeys.put("layout/row_live_chat_message_text_0", R.layout.row_live_chat_message_text);
            sKeys.put("layout/row_live_chat_message_yell_0", R.layout.row_live_chat_message_yell);
            sKeys.put("layout/row_live_chat_subs_badge_reset_alert_message_0", R.layout.row_live_chat_subs_badge_reset_alert_message);
            sKeys.put("layout/row_live_chat_subs_management_message_0", R.layout.row_live_chat_subs_management_message);
            sKeys.put("layout/row_live_chat_system_message_poll_0", R.layout.row_live_chat_system_message_poll);
            sKeys.put("layout/row_video_info_title_0", R.layout.row_video_info_title);
            sKeys.put("layout/view_video_controller_0", R.layout.view_video_controller);
        }
    }

    /**
     * Builds a new list on each call, holding the data binding base adapters mapper, Epoxy's data
     * binding mapper and the mappers of the app's core UI, billing point, movie watch and playlist
     * modules, in that order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 equals the number of mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.feature.billing_point.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.feature.movie_watch.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.feature.playlist.DataBinderMapperImpl());
        return result;
    }
}
