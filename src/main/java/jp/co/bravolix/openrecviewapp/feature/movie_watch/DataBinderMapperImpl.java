/*
 * Resolves data binding objects for the layouts of the movie watch feature module. A layout id
 * arrives either directly or from a view tag such as "layout/fragment_poll_vote_0" by way of
 * getLayoutId. layoutIds turns that id into a small positive index, and getDataBinder switches on
 * the index, checks the root view's tag against the one expected string and constructs the
 * matching binding class. Two static tables cover the same 45 layouts and must stay in step:
 * layoutIds maps id to index, and InnerLayoutIdLookup.sKeys maps tag string to id. Layouts outside
 * this module get null, and collectDependencies names the mappers of the other modules.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.strings.StringHelper;
import app.ui.binding3.ActivityXhrPollingSettingBinding;
import app.ui.binding3.AgreementBinding;
import app.ui.binding3.ActionItemBinding;
import app.ui.binding3.AutofitTextItemBinding;
import app.ui.binding3.ButtonItemBinding;
import app.ui.binding3.CardTextBinding;
import app.ui.binding3.DurationBinding;
import app.ui.binding3.ExpandableListBinding;
import app.ui.binding3.FollowAllBinding;
import app.ui.binding3.FragmentYellSelectorBinding;
import app.ui.binding3.FrameLayoutBinding;
import app.ui.binding3.IconBackgroundBinding;
import app.ui.binding3.IconItemBinding;
import app.ui.binding3.ImageOverlayBinding;
import app.ui.binding3.ListBinding;
import app.ui.binding3.LoadingOverlayBinding;
import app.ui.binding3.MemberItemBinding;
import app.ui.binding3.ModelPlayerOptionHeaderBinding;
import app.ui.binding3.ModelStampGroupHeaderBinding;
import app.ui.binding3.MovieCardBinding;
import app.ui.binding3.MovieWatchSettingsBinding;
import app.ui.binding3.PlainListBinding;
import app.ui.binding3.PlanStampBinding;
import app.ui.binding3.PointChargeBinding;
import app.ui.binding3.PollButtonBinding;
import app.ui.binding3.PollCardBinding;
import app.ui.binding3.PremiumRecyclerBinding;
import app.ui.binding3.RankBarBinding;
import app.ui.binding3.ResultCardBinding;
import app.ui.binding3.RoundedButtonBinding;
import app.ui.binding3.SimpleTextBinding;
import app.ui.binding3.SpacedRecyclerBinding;
import app.ui.binding3.StampGroupBinding;
import app.ui.binding3.StampListBinding;
import app.ui.binding3.StrokeButtonBinding;
import app.ui.binding3.StrokeTintButtonBinding;
import app.ui.binding3.TextItemBinding;
import app.ui.binding3.TextItemBinding2;
import app.ui.binding3.TextSpinnerBinding;
import app.ui.binding3.ThumbnailBinding;
import app.ui.binding3.TimerBinding;
import app.ui.binding3.TimerItemBinding;
import app.ui.binding3.ToggleItemBinding;
import app.ui.binding3.ToolbarRecyclerBinding;
import app.ui.binding3.VoteBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;


/**
 * Holds no instance state: every method reads only the two static tables, so one instance can
 * serve any number of calls in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local index used by the binder switch.
    public static final SparseIntArray layoutIds = new SparseIntArray(45);

    static {
        // Local indexes run from 1 to 45 with no gaps or repeats, and each one matches one case
        // label in getDataBinder. 0 is never used because SparseIntArray.get returns 0 for an
        // absent key, and getDataBinder treats 0 as not one of this module's layouts.
        layoutIds.put(R.layout.activity_xhr_polling_setting, 1);
        layoutIds.put(R.layout.fragment_cast_follow_dialog, 2);
        layoutIds.put(R.layout.fragment_chat_terms_dialog, 3);
        layoutIds.put(R.layout.fragment_full_screen_recommend, 4);
        layoutIds.put(R.layout.fragment_movie_recommend, 5);
        layoutIds.put(R.layout.fragment_paid_tab, 6);
        layoutIds.put(R.layout.fragment_player_option, 7);
        layoutIds.put(R.layout.fragment_poll_vote, 8);
        layoutIds.put(R.layout.fragment_stamp_group_info, 9);
        layoutIds.put(R.layout.fragment_stamp_list, 10);
        layoutIds.put(R.layout.fragment_stamp_selector, 11);
        layoutIds.put(R.layout.fragment_yell_list, 12);
        layoutIds.put(R.layout.fragment_yell_member_selector, 13);
        layoutIds.put(R.layout.fragment_yell_selector, 14);
        layoutIds.put(R.layout.layout_button, 15);
        layoutIds.put(R.layout.layout_chapter_item, 16);
        layoutIds.put(R.layout.layout_poll_history_thmbnail, 17);
        layoutIds.put(R.layout.layout_stamp_selector_button, 18);
        layoutIds.put(R.layout.model_cast_follow_dialog, 19);
        layoutIds.put(R.layout.model_empty_recommend_cell, 20);
        layoutIds.put(R.layout.model_error_recommend_cell, 21);
        layoutIds.put(R.layout.model_loading_recommend_cell, 22);
        layoutIds.put(R.layout.model_movie_recommend_cell, 23);
        layoutIds.put(R.layout.model_movie_recommend_next_movie_header, 24);
        layoutIds.put(R.layout.model_movie_recommend_spinner, 25);
        layoutIds.put(R.layout.model_paid_tab_item, 26);
        layoutIds.put(R.layout.model_player_option_header, 27);
        layoutIds.put(R.layout.model_player_option_line, 28);
        layoutIds.put(R.layout.model_player_option_quality, 29);
        layoutIds.put(R.layout.model_player_option_skip, 30);
        layoutIds.put(R.layout.model_player_option_ull, 31);
        layoutIds.put(R.layout.model_poll_history, 32);
        layoutIds.put(R.layout.model_poll_history_live, 33);
        layoutIds.put(R.layout.model_poll_history_no_thmbnail, 34);
        layoutIds.put(R.layout.model_poll_live, 35);
        layoutIds.put(R.layout.model_poll_vote_finished, 36);
        layoutIds.put(R.layout.model_poll_vote_voted, 37);
        layoutIds.put(R.layout.model_poll_vote_voting, 38);
        layoutIds.put(R.layout.model_stamp_group_button, 39);
        layoutIds.put(R.layout.model_stamp_group_header, 40);
        layoutIds.put(R.layout.model_stamp_group_item, 41);
        layoutIds.put(R.layout.model_stamp_history_empty, 42);
        layoutIds.put(R.layout.model_stamp_selector_cell, 43);
        layoutIds.put(R.layout.model_yell_item, 44);
        // Adding a layout means appending the next index here (46), a case with that label in the
        // single view getDataBinder, and a tag entry in InnerLayoutIdLookup. The capacity of 45
        // only sizes the first allocation; the array grows if more keys are put.
        layoutIds.put(R.layout.model_yell_league_member, 45);
    }

    /**
     * Lists the mappers of the modules this one builds on, so that layouts and binding variables
     * defined there can also be resolved. This mapper itself answers only for the 45 layouts
     * above.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below, and the returned list keeps the order
        // in which they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.feature.playlist.DataBinderMapperImpl());
        return result;
    }

    /**
     * Takes a layout id, not a local index. The id is looked up in layoutIds, and for one of this
     * module's layouts the root view's tag must be present and equal "layout/<layout name>_0";
     * otherwise an exception is thrown instead of a binding being built on the wrong view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id from another module, or any id not put in the static block above, get returns
        // the default 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive indexes belong to this module. For 0 the whole block is skipped and the
        // method ends with null.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of this module's, so views
            // of other layouts are not required to carry a tag here.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag fails with a plain RuntimeException before the switch, so the
                // per-case checks below can assume a non-null tag.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the single string its layout is expected to carry,
            // then either constructs the binding from the given component and view or throws. No
            // case falls through to the next.
            switch(localizedLayoutId) {
                case  1: {
                    // The constant string is the receiver of equals, so a tag that is not a
                    // String, such as any other object set with setTag, just compares false and
                    // reaches the exception below.
                    if ("layout/activity_xhr_polling_setting_0".equals(tag)) {
                        return new ActivityXhrPollingSettingBinding(component, view);
                    }
                    // The message names the expected layout, and the tag actually received is
                    // passed to StringHelper.concatObject along with it.
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_xhr_polling_setting is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/fragment_cast_follow_dialog_0".equals(tag)) {
                        // The binding class paired with each layout is set only by these cases,
                        // and its name does not follow the layout name:
                        // fragment_cast_follow_dialog yields a FollowAllBinding. Search this
                        // switch by layout name rather than by class name.
                        return new FollowAllBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_cast_follow_dialog is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/fragment_chat_terms_dialog_0".equals(tag)) {
                        return new AgreementBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_chat_terms_dialog is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/fragment_full_screen_recommend_0".equals(tag)) {
                        return new ExpandableListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_full_screen_recommend is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/fragment_movie_recommend_0".equals(tag)) {
                        return new StampListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_movie_recommend is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/fragment_paid_tab_0".equals(tag)) {
                        return new ListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_paid_tab is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/fragment_player_option_0".equals(tag)) {
                        return new PlainListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_player_option is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/fragment_poll_vote_0".equals(tag)) {
                        // Worked case: getLayoutId("layout/fragment_poll_vote_0") gives the id of
                        // fragment_poll_vote, and layoutIds maps that id to 8. With the same tag
                        // on the view, this line returns a new VoteBinding.
                        return new VoteBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_poll_vote is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/fragment_stamp_group_info_0".equals(tag)) {
                        return new ToolbarRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_stamp_group_info is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/fragment_stamp_list_0".equals(tag)) {
                        return new PremiumRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_stamp_list is invalid. Received: ", tag));
                }
                case  11: {
                    if ("layout/fragment_stamp_selector_0".equals(tag)) {
                        return new MovieWatchSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_stamp_selector is invalid. Received: ", tag));
                }
                case  12: {
                    if ("layout/fragment_yell_list_0".equals(tag)) {
                        return new PointChargeBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_yell_list is invalid. Received: ", tag));
                }
                case  13: {
                    if ("layout/fragment_yell_member_selector_0".equals(tag)) {
                        return new SpacedRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_yell_member_selector is invalid. Received: ", tag));
                }
                case  14: {
                    if ("layout/fragment_yell_selector_0".equals(tag)) {
                        return new FragmentYellSelectorBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_yell_selector is invalid. Received: ", tag));
                }
                case  15: {
                    if ("layout/layout_button_0".equals(tag)) {
                        return new RoundedButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_button is invalid. Received: ", tag));
                }
                case  16: {
                    if ("layout/layout_chapter_item_0".equals(tag)) {
                        return new DurationBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_chapter_item is invalid. Received: ", tag));
                }
                case  17: {
                    if ("layout/layout_poll_history_thmbnail_0".equals(tag)) {
                        return new ResultCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_poll_history_thmbnail is invalid. Received: ", tag));
                }
                case  18: {
                    if ("layout/layout_stamp_selector_button_0".equals(tag)) {
                        return new IconBackgroundBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_stamp_selector_button is invalid. Received: ", tag));
                }
                case  19: {
                    if ("layout/model_cast_follow_dialog_0".equals(tag)) {
                        return new ButtonItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_cast_follow_dialog is invalid. Received: ", tag));
                }
                case  20: {
                    if ("layout/model_empty_recommend_cell_0".equals(tag)) {
                        return new ThumbnailBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_empty_recommend_cell is invalid. Received: ", tag));
                }
                case  21: {
                    if ("layout/model_error_recommend_cell_0".equals(tag)) {
                        // TextItemBinding2 and TextItemBinding (case 42) are separate classes, and
                        // each is chosen only for its own layout.
                        return new TextItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_error_recommend_cell is invalid. Received: ", tag));
                }
                case  22: {
                    if ("layout/model_loading_recommend_cell_0".equals(tag)) {
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_loading_recommend_cell is invalid. Received: ", tag));
                }
                case  23: {
                    if ("layout/model_movie_recommend_cell_0".equals(tag)) {
                        return new MovieCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_movie_recommend_cell is invalid. Received: ", tag));
                }
                case  24: {
                    if ("layout/model_movie_recommend_next_movie_header_0".equals(tag)) {
                        return new SimpleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_movie_recommend_next_movie_header is invalid. Received: ", tag));
                }
                case  25: {
                    if ("layout/model_movie_recommend_spinner_0".equals(tag)) {
                        return new TextSpinnerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_movie_recommend_spinner is invalid. Received: ", tag));
                }
                case  26: {
                    if ("layout/model_paid_tab_item_0".equals(tag)) {
                        return new StrokeTintButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_paid_tab_item is invalid. Received: ", tag));
                }
                case  27: {
                    if ("layout/model_player_option_header_0".equals(tag)) {
                        return new ModelPlayerOptionHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_player_option_header is invalid. Received: ", tag));
                }
                case  28: {
                    if ("layout/model_player_option_line_0".equals(tag)) {
                        return new LoadingOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_player_option_line is invalid. Received: ", tag));
                }
                case  29: {
                    if ("layout/model_player_option_quality_0".equals(tag)) {
                        return new ActionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_player_option_quality is invalid. Received: ", tag));
                }
                case  30: {
                    if ("layout/model_player_option_skip_0".equals(tag)) {
                        return new TimerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_player_option_skip is invalid. Received: ", tag));
                }
                case  31: {
                    if ("layout/model_player_option_ull_0".equals(tag)) {
                        return new ToggleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_player_option_ull is invalid. Received: ", tag));
                }
                case  32: {
                    if ("layout/model_poll_history_0".equals(tag)) {
                        return new TimerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_poll_history is invalid. Received: ", tag));
                }
                case  33: {
                    if ("layout/model_poll_history_live_0".equals(tag)) {
                        return new PollButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_poll_history_live is invalid. Received: ", tag));
                }
                case  34: {
                    if ("layout/model_poll_history_no_thmbnail_0".equals(tag)) {
                        return new PollCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_poll_history_no_thmbnail is invalid. Received: ", tag));
                }
                case  35: {
                    if ("layout/model_poll_live_0".equals(tag)) {
                        return new StrokeButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_poll_live is invalid. Received: ", tag));
                }
                case  36: {
                    if ("layout/model_poll_vote_finished_0".equals(tag)) {
                        return new RankBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_poll_vote_finished is invalid. Received: ", tag));
                }
                case  37: {
                    if ("layout/model_poll_vote_voted_0".equals(tag)) {
                        return new AutofitTextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_poll_vote_voted is invalid. Received: ", tag));
                }
                case  38: {
                    if ("layout/model_poll_vote_voting_0".equals(tag)) {
                        return new CardTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_poll_vote_voting is invalid. Received: ", tag));
                }
                case  39: {
                    if ("layout/model_stamp_group_button_0".equals(tag)) {
                        return new ImageOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_stamp_group_button is invalid. Received: ", tag));
                }
                case  40: {
                    if ("layout/model_stamp_group_header_0".equals(tag)) {
                        return new ModelStampGroupHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_stamp_group_header is invalid. Received: ", tag));
                }
                case  41: {
                    if ("layout/model_stamp_group_item_0".equals(tag)) {
                        return new PlanStampBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_stamp_group_item is invalid. Received: ", tag));
                }
                case  42: {
                    if ("layout/model_stamp_history_empty_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_stamp_history_empty is invalid. Received: ", tag));
                }
                case  43: {
                    if ("layout/model_stamp_selector_cell_0".equals(tag)) {
                        return new StampGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_stamp_selector_cell is invalid. Received: ", tag));
                }
                case  44: {
                    if ("layout/model_yell_item_0".equals(tag)) {
                        return new MemberItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_yell_item is invalid. Received: ", tag));
                }
                // Index 45 is the last case. An index in layoutIds with no matching case would
                // leave the switch without returning and reach the null below.
                case  45: {
                    if ("layout/model_yell_league_member_0".equals(tag)) {
                        return new IconItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_yell_league_member is invalid. Received: ", tag));
                }
            }
        }
        // Reached for any id that layoutIds does not hold. Returning null signals that this mapper
        // has no binding for that id.
        return null;
    }

    /**
     * Variant for a layout whose root yields several views. It returns null for a null or empty
     * array, for an id outside this module and also for this module's own layouts, after only
     * checking that the first view carries a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first, so views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same id to index lookup as the single view overload, and a result of 0 skips the tag
        // check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the other elements of the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag still fails here. This is the only
                // way this overload reports an error.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload never constructs a binding.
        return null;
    }

    /**
     * Returns null for every variable id passed in, whether or not the id is in range.
     */
    @Override
    public String convertBrIdToString(int localId) {
      // The variable names are listed once, by the app module's mapper.
      return null;
    }

    /**
     * Reverses the tag convention used in getDataBinder: a tag string such as
     * "layout/model_yell_item_0" gives the id of model_yell_item, which can then be passed to
     * getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the lookup, the same value returned for a tag this
        // module does not know.
        if (tag == null) {
            return 0;
        }
        // The map value is an Integer, so a missing key gives null. The ternary below turns that
        // into 0 instead of letting unboxing throw a NullPointerException; for example,
        // "layout/unknown_0" yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder for the tag table. Java runs its static block only when the class is first
     * used, so the 45 string keys are built on the first getLayoutId call rather than when the
     * outer class loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 45 rounds up to a table of 64 buckets. At the default load factor
         * of 0.75 the resize threshold is 48, so the 45 entries fit without rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

        static {
            // Each key is exactly the tag string tested in the matching getDataBinder case, and
            // each value is an id that layoutIds also holds. A key edited here but not there makes
            // getLayoutId and getDataBinder disagree.
            sKeys.put("layout/activity_xhr_polling_setting_0", R.layout.activity_xhr_polling_setting);
            sKeys.put("layout/fragment_cast_follow_dialog_0", R.layout.fragment_cast_follow_dialog);
            sKeys.put("layout/fragment_chat_terms_dialog_0", R.layout.fragment_chat_terms_dialog);
            sKeys.put("layout/fragment_full_screen_recommend_0", R.layout.fragment_full_screen_recommend);
            sKeys.put("layout/fragment_movie_recommend_0", R.layout.fragment_movie_recommend);
            sKeys.put("layout/fragment_paid_tab_0", R.layout.fragment_paid_tab);
            sKeys.put("layout/fragment_player_option_0", R.layout.fragment_player_option);
            sKeys.put("layout/fragment_poll_vote_0", R.layout.fragment_poll_vote);
            sKeys.put("layout/fragment_stamp_group_info_0", R.layout.fragment_stamp_group_info);
            sKeys.put("layout/fragment_stamp_list_0", R.layout.fragment_stamp_list);
            sKeys.put("layout/fragment_stamp_selector_0", R.layout.fragment_stamp_selector);
            sKeys.put("layout/fragment_yell_list_0", R.layout.fragment_yell_list);
            sKeys.put("layout/fragment_yell_member_selector_0", R.layout.fragment_yell_member_selector);
            sKeys.put("layout/fragment_yell_selector_0", R.layout.fragment_yell_selector);
            sKeys.put("layout/layout_button_0", R.layout.layout_button);
            sKeys.put("layout/layout_chapter_item_0", R.layout.layout_chapter_item);
            sKeys.put("layout/layout_poll_history_thmbnail_0", R.layout.layout_poll_history_thmbnail);
            sKeys.put("layout/layout_stamp_selector_button_0", R.layout.layout_stamp_selector_button);
            sKeys.put("layout/model_cast_follow_dialog_0", R.layout.model_cast_follow_dialog);
            sKeys.put("layout/model_empty_recommend_cell_0", R.layout.model_empty_recommend_cell);
            sKeys.put("layout/model_error_recommend_cell_0", R.layout.model_error_recommend_cell);
            sKeys.put("layout/model_loading_recommend_cell_0", R.layout.model_loading_recommend_cell);
            sKeys.put("layout/model_movie_recommend_cell_0", R.layout.model_movie_recommend_cell);
            sKeys.put("layout/model_movie_recommend_next_movie_header_0", R.layout.model_movie_recommend_next_movie_header);
            sKeys.put("layout/model_movie_recommend_spinner_0", R.layout.model_movie_recommend_spinner);
            sKeys.put("layout/model_paid_tab_item_0", R.layout.model_paid_tab_item);
            sKeys.put("layout/model_player_option_header_0", R.layout.model_player_option_header);
            sKeys.put("layout/model_player_option_line_0", R.layout.model_player_option_line);
            sKeys.put("layout/model_player_option_quality_0", R.layout.model_player_option_quality);
            sKeys.put("layout/model_player_option_skip_0", R.layout.model_player_option_skip);
            sKeys.put("layout/model_player_option_ull_0", R.layout.model_player_option_ull);
            sKeys.put("layout/model_poll_history_0", R.layout.model_poll_history);
            sKeys.put("layout/model_poll_history_live_0", R.layout.model_poll_history_live);
            sKeys.put("layout/model_poll_history_no_thmbnail_0", R.layout.model_poll_history_no_thmbnail);
            sKeys.put("layout/model_poll_live_0", R.layout.model_poll_live);
            sKeys.put("layout/model_poll_vote_finished_0", R.layout.model_poll_vote_finished);
            sKeys.put("layout/model_poll_vote_voted_0", R.layout.model_poll_vote_voted);
            sKeys.put("layout/model_poll_vote_voting_0", R.layout.model_poll_vote_voting);
            sKeys.put("layout/model_stamp_group_button_0", R.layout.model_stamp_group_button);
            sKeys.put("layout/model_stamp_group_header_0", R.layout.model_stamp_group_header);
            sKeys.put("layout/model_stamp_group_item_0", R.layout.model_stamp_group_item);
            sKeys.put("layout/model_stamp_history_empty_0", R.layout.model_stamp_history_empty);
            sKeys.put("layout/model_stamp_selector_cell_0", R.layout.model_stamp_selector_cell);
            sKeys.put("layout/model_yell_item_0", R.layout.model_yell_item);
            // The last of 45 entries, one for each layout in layoutIds. A layout added there needs
            // its tag added here too, or getLayoutId returns 0 for it.
            sKeys.put("layout/model_yell_league_member_0", R.layout.model_yell_league_member);
        }
    }
}
