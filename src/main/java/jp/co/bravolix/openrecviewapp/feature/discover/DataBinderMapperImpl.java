/*
 * Maps this module's data-bound layouts to their binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, compares the root view's
 * tag with the expected tag strings and constructs the matching binding from the given component
 * and view. getLayoutId goes the other way, turning a tag string back into a resource id through
 * the InnerLayoutIdLookup.sKeys map, which is built on first use. collectDependencies names the
 * mappers of three other modules, and convertBrIdToString returns null, so variable names are
 * resolved elsewhere.
 */
package jp.co.bravolix.openrecviewapp.feature.discover;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonBindingImpl;
import app.databinding.ActionItemBinding;
import app.databinding.AppBarToolbarBindingImpl;
import app.databinding.BorderItemBinding;
import app.databinding.BottomSheetMenuBinding;
import app.databinding.BrowseBinding2;
import app.databinding.ButtonBinding;
import app.databinding.CaptureItemBinding;
import app.databinding.CardItemBinding;
import app.databinding.CategoryTabBinding;
import app.databinding.ChannelCoverBinding;
import app.databinding.ChannelInfoBinding;
import app.databinding.ChannelItemBinding;
import app.databinding.ChannelItemBinding2;
import app.databinding.ChannelItemBinding3;
import app.databinding.ChannelRowBinding;
import app.databinding.ChannelRowBinding2;
import app.databinding.ChannelDetailBinding;
import app.databinding.ClickableItemImplBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.ContainerHeaderBindingImpl;
import app.databinding.DateFilterBindingImpl;
import app.databinding.FavoritesBinding;
import app.databinding.FilterBarBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterBinding2;
import app.databinding.FilterPanelBinding;
import app.databinding.FilterSortBinding;
import app.databinding.FilterToolbarBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.GameInfoBinding;
import app.databinding.GameItemBinding;
import app.databinding.HistoryDateBindingImpl;
import app.databinding.ImageCardBinding;
import app.databinding.ImageRowBinding;
import app.databinding.MessageRowBinding;
import app.databinding.MovieItemBinding;
import app.databinding.NotifyItemBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.RankingMenuBinding;
import app.databinding.RankingSortBottomSheetBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RecyclerRefreshBindingImpl;
import app.databinding.RefreshListBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SettingSwitchBinding;
import app.databinding.SortScreenBinding;
import app.databinding.SpotlightBinding2;
import app.databinding.SpotlightBinding3;
import app.databinding.SpotlightFullBinding;
import app.databinding.SwipeRefreshRecyclerBinding;
import app.databinding.TabViewPagerBindingImpl;
import app.databinding.TabsBindingImpl;
import app.databinding.TextViewBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.TopToolbarBinding.ToolbarFragmentBinding;
import app.databinding.TopFragmentBinding;
import app.databinding.YellItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import app.strings.StringHelper;


/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings of this module's
 * layouts. It declares no instance fields, so every instance answers from the same static tables
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run densely from 1 to 56, in the same order as the registrations in the
     * static block. 0 is not used because SparseIntArray.get returns 0 for a key it doesn't hold,
     * and getDataBinder reads 0 as "not one of ours". The number also picks the block of 50 in
     * getDataBinder: a new layout numbered 57 would need its case inside block 1, since (57 - 1) /
     * 50 = 1.
     */
    private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 1;

    private static final int LAYOUT_ACTIVITYSEARCH = 2;

    private static final int LAYOUT_ACTIVITYSORTABLERECYCLERVIEW = 3;

    private static final int LAYOUT_ACTIVITYTOP = 4;

    /**
     * Numbers 5 to 7 cover the dialog layouts. Each of them is accepted under exactly one tag in
     * getDataBinder.
     */
    private static final int LAYOUT_DIALOGCHANNELRANKINGSORT = 5;

    private static final int LAYOUT_DIALOGSEARCHRESULTCHANNELSORT = 6;

    private static final int LAYOUT_DIALOGSORT = 7;

    /**
     * Fragment layouts take 8 to 22. Only fragment_spotlight (21) has several configuration
     * variants, and each variant resolves to a different binding class.
     */
    private static final int LAYOUT_FRAGMENTBROWSE = 8;

    private static final int LAYOUT_FRAGMENTCATEGORYTAB = 9;

    private static final int LAYOUT_FRAGMENTCHANNELCAPTURESORTDIALOG = 10;

    private static final int LAYOUT_FRAGMENTCHANNELCAPTUREDCAPTURESORTDIALOG = 11;

    private static final int LAYOUT_FRAGMENTCHANNELMOVIESORTDIALOG = 12;

    private static final int LAYOUT_FRAGMENTCHANNELPUPULARCAPTURESORTDIALOG = 13;

    private static final int LAYOUT_FRAGMENTFOLLOW = 14;

    private static final int LAYOUT_FRAGMENTFOLLOWTAB = 15;

    private static final int LAYOUT_FRAGMENTGAMECAPTURESORTDIALOG = 16;

    private static final int LAYOUT_FRAGMENTGAMEMOVIESORTDIALOG = 17;

    private static final int LAYOUT_FRAGMENTSEARCHCANDIDATE = 18;

    private static final int LAYOUT_FRAGMENTSEARCHRESULT = 19;

    private static final int LAYOUT_FRAGMENTSEARCHRESULTPAGE = 20;

    private static final int LAYOUT_FRAGMENTSPOTLIGHT = 21;

    private static final int LAYOUT_FRAGMENTTOPTAB = 22;

    /**
     * The shared layout_ pieces take 23 to 33. Each of them has a single tag.
     */
    private static final int LAYOUT_LAYOUTBOTTOMSHEETCHECKITEM = 23;

    private static final int LAYOUT_LAYOUTCHANNELANDGAME = 24;

    private static final int LAYOUT_LAYOUTDECORATEDCHANNELICON = 25;

    private static final int LAYOUT_LAYOUTFILTERDATE = 26;

    private static final int LAYOUT_LAYOUTFILTERITEM = 27;

    private static final int LAYOUT_LAYOUTPOPULARCAPTURESORTBOTTOMSHEET = 28;

    private static final int LAYOUT_LAYOUTREACTIONSTATS = 29;

    private static final int LAYOUT_LAYOUTREFRESHABLERECYCLERVIEW = 30;

    private static final int LAYOUT_LAYOUTSORTABLERECYCLERVIEW = 31;

    private static final int LAYOUT_LAYOUTTABANDVIEWPAGER = 32;

    private static final int LAYOUT_LAYOUTTOOLBARUSERICON = 33;

    /**
     * The model_ item layouts run from 34 to 56 and cross the block boundary: 34 to 50 are
     * dispatched in block 0 and 51 to 56 in block 1.
     */
    private static final int LAYOUT_MODELCAPTURECELL = 34;

    private static final int LAYOUT_MODELCAPTUREROW = 35;

    private static final int LAYOUT_MODELCASRECOMMENDHEADER = 36;

    private static final int LAYOUT_MODELCATEGORY = 37;

    private static final int LAYOUT_MODELCHANNELCELL = 38;

    private static final int LAYOUT_MODELCHANNELFOLLOWROW = 39;

    private static final int LAYOUT_MODELCHANNELLARGEROW = 40;

    private static final int LAYOUT_MODELCHANNELRANKINGCELL = 41;

    private static final int LAYOUT_MODELFOLLOWEE = 42;

    private static final int LAYOUT_MODELGAMECELL = 43;

    private static final int LAYOUT_MODELGAMELARGEROW = 44;

    private static final int LAYOUT_MODELHISTORYTIMEHEADER = 45;

    private static final int LAYOUT_MODELINFORMATION = 46;

    private static final int LAYOUT_MODELMEMBERSHIPCHANNEL = 47;

    private static final int LAYOUT_MODELMOVIECELL = 48;

    private static final int LAYOUT_MODELMOVIEROW = 49;

    private static final int LAYOUT_MODELSEARCHCANDIDATE = 50;

    /**
     * First number of block 1, because (51 - 1) / 50 = 1. model_spotlight_item is therefore
     * handled by the second inner switch of getDataBinder.
     */
    private static final int LAYOUT_MODELSPOTLIGHTITEM = 51;

    private static final int LAYOUT_MODELSTARTUPTHISSCREEN = 52;

    private static final int LAYOUT_MODELSUPPORTERMOVIECELL = 53;

    private static final int LAYOUT_MODELTEAMTOAST = 54;

    private static final int LAYOUT_MODELTIMEHEADER = 55;

    private static final int LAYOUT_MODELTOAST = 56;

    /**
     * Keyed by R.layout resource id and valued by the local numbers above. It is sized for the 56
     * registrations, so it does not grow while being filled. The field is public and the array is
     * mutable, so any change made to it alters which layouts getDataBinder recognises.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

    static {
        // Each layout resource is registered once, whatever its configuration variants, because
        // the variant is chosen later from the view tag. A layout missing here makes getDataBinder
        // return null for it, even if a case exists in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sortable_recyclerview, LAYOUT_ACTIVITYSORTABLERECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top, LAYOUT_ACTIVITYTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_ranking_sort, LAYOUT_DIALOGCHANNELRANKINGSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_result_channel_sort, LAYOUT_DIALOGSEARCHRESULTCHANNELSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort, LAYOUT_DIALOGSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_tab, LAYOUT_FRAGMENTCATEGORYTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_capture_sort_dialog, LAYOUT_FRAGMENTCHANNELCAPTURESORTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_captured_capture_sort_dialog, LAYOUT_FRAGMENTCHANNELCAPTUREDCAPTURESORTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_movie_sort_dialog, LAYOUT_FRAGMENTCHANNELMOVIESORTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_pupular_capture_sort_dialog, LAYOUT_FRAGMENTCHANNELPUPULARCAPTURESORTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_tab, LAYOUT_FRAGMENTFOLLOWTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_capture_sort_dialog, LAYOUT_FRAGMENTGAMECAPTURESORTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_movie_sort_dialog, LAYOUT_FRAGMENTGAMEMOVIESORTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_candidate, LAYOUT_FRAGMENTSEARCHCANDIDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_page, LAYOUT_FRAGMENTSEARCHRESULTPAGE);
        // One entry covers all three fragment_spotlight folders (default, sw720dp and
        // w500dp-land), since they share one resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight, LAYOUT_FRAGMENTSPOTLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_tab, LAYOUT_FRAGMENTTOPTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_check_item, LAYOUT_LAYOUTBOTTOMSHEETCHECKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_channel_and_game, LAYOUT_LAYOUTCHANNELANDGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_decorated_channel_icon, LAYOUT_LAYOUTDECORATEDCHANNELICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_date, LAYOUT_LAYOUTFILTERDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_item, LAYOUT_LAYOUTFILTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popular_capture_sort_bottom_sheet, LAYOUT_LAYOUTPOPULARCAPTURESORTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reaction_stats, LAYOUT_LAYOUTREACTIONSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refreshable_recyclerview, LAYOUT_LAYOUTREFRESHABLERECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sortable_recyclerview, LAYOUT_LAYOUTSORTABLERECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_and_viewpager, LAYOUT_LAYOUTTABANDVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_user_icon, LAYOUT_LAYOUTTOOLBARUSERICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_capture_cell, LAYOUT_MODELCAPTURECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_capture_row, LAYOUT_MODELCAPTUREROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_cas_recommend_header, LAYOUT_MODELCASRECOMMENDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_category, LAYOUT_MODELCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_channel_cell, LAYOUT_MODELCHANNELCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_channel_follow_row, LAYOUT_MODELCHANNELFOLLOWROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_channel_large_row, LAYOUT_MODELCHANNELLARGEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_channel_ranking_cell, LAYOUT_MODELCHANNELRANKINGCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_followee, LAYOUT_MODELFOLLOWEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_game_cell, LAYOUT_MODELGAMECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_game_large_row, LAYOUT_MODELGAMELARGEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_history_time_header, LAYOUT_MODELHISTORYTIMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_information, LAYOUT_MODELINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_membership_channel, LAYOUT_MODELMEMBERSHIPCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_movie_cell, LAYOUT_MODELMOVIECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_movie_row, LAYOUT_MODELMOVIEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_search_candidate, LAYOUT_MODELSEARCHCANDIDATE);
        // As with fragment_spotlight, a single entry stands for the default, sw720dp and
        // w500dp-land variants of model_spotlight_item.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_spotlight_item, LAYOUT_MODELSPOTLIGHTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_startup_this_screen, LAYOUT_MODELSTARTUPTHISSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_supporter_movie_cell, LAYOUT_MODELSUPPORTERMOVIECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_team_toast, LAYOUT_MODELTEAMTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_time_header, LAYOUT_MODELTIMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_toast, LAYOUT_MODELTOAST);
    }

    /**
     * Lists the mappers of the androidx base adapters library, the Epoxy data binding module and
     * the app's core.ui module, so layouts and variables owned by those modules can be resolved as
     * well. Each call builds a fresh list with new mapper instances. The initial capacity of 3
     * matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. Control goes from layout id to local
     * number, then to block, case, tag comparison and constructor. An unknown layout id returns
     * null. A known layout whose root has no tag throws RuntimeException. A tag matching none of
     * the expected strings throws IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not registered in INTERNAL_LAYOUT_ID_LOOKUP, such as a layout owned by a
        // dependency module, yields 0 here. That 0 skips every check and reaches the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag records which resource folder the view was inflated from. It is the only
            // thing that separates variants of one layout, so without it no binding class can be
            // chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout ids are handled in blocks of 50.
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 holds local numbers 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
                // Splitting into blocks keeps each inner switch to at most 50 cases.
                case 0: {
                    switch(localizedLayoutId) {
                        // Every case follows one pattern. It calls equals on the expected literal,
                        // so a non-String tag object simply fails the match instead of throwing a
                        // ClassCastException. A match returns the new binding and anything else
                        // throws, with no fallback to another class.
                        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
                            if ("layout/activity_fragment_container_0".equals(tag)) {
                                // The binding class is fixed by this table, not by its name:
                                // activity_fragment_container gets AppBarToolbarBindingImpl. When
                                // changing a layout, find its pairing here rather than inferring
                                // it from class names.
                                return new AppBarToolbarBindingImpl(component, view);
                            }
                            // Throwing here, rather than returning null, means a wrongly tagged
                            // view fails loudly instead of looking like a layout this mapper does
                            // not handle.
                            throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYSEARCH: {
                            if ("layout/activity_search_0".equals(tag)) {
                                // activity_search is bound by SearchBinding. The tag must match
                                // the string above exactly, including the "layout/" prefix and the
                                // "_0" suffix.
                                return new SearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYSORTABLERECYCLERVIEW: {
                            if ("layout/activity_sortable_recyclerview_0".equals(tag)) {
                                // activity_sortable_recyclerview gets SortScreenBinding. The
                                // separate layout_sortable_recyclerview (31) gets
                                // RefreshListBindingImpl, so the two similarly named layouts must
                                // not be swapped.
                                return new SortScreenBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_sortable_recyclerview is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYTOP: {
                            if ("layout/activity_top_0".equals(tag)) {
                                // activity_top is bound by TopFragmentBinding. Once more, the
                                // layout name and the class name differ.
                                return new TopFragmentBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGCHANNELRANKINGSORT: {
                            if ("layout/dialog_channel_ranking_sort_0".equals(tag)) {
                                // The two ranking-related dialogs use different classes:
                                // dialog_channel_ranking_sort builds
                                // RankingSortBottomSheetBinding, and
                                // dialog_search_result_channel_sort, below, builds
                                // RankingMenuBinding.
                                return new RankingSortBottomSheetBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_channel_ranking_sort is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGSEARCHRESULTCHANNELSORT: {
                            if ("layout/dialog_search_result_channel_sort_0".equals(tag)) {
                                return new RankingMenuBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_search_result_channel_sort is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGSORT: {
                            if ("layout/dialog_sort_0".equals(tag)) {
                                // dialog_sort constructs ContainerHeaderBindingImpl.
                                return new ContainerHeaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_sort is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTBROWSE: {
                            if ("layout/fragment_browse_0".equals(tag)) {
                                return new BrowseBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCATEGORYTAB: {
                            if ("layout/fragment_category_tab_0".equals(tag)) {
                                return new CategoryTabBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_category_tab is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCHANNELCAPTURESORTDIALOG: {
                            if ("layout/fragment_channel_capture_sort_dialog_0".equals(tag)) {
                                // Cases 10 to 17 are sort dialogs, and each has its own
                                // filter-style binding class: FilterBinding2, FilterPanelBinding,
                                // FilterBarBinding, FilterToolbarBinding, FilterBinding and
                                // FilterSortBinding. Swapping two of them would hand a fragment a
                                // binding for another layout's views.
                                return new FilterBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_channel_capture_sort_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCHANNELCAPTUREDCAPTURESORTDIALOG: {
                            if ("layout/fragment_channel_captured_capture_sort_dialog_0".equals(tag)) {
                                return new FilterPanelBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_channel_captured_capture_sort_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCHANNELMOVIESORTDIALOG: {
                            if ("layout/fragment_channel_movie_sort_dialog_0".equals(tag)) {
                                return new FilterBarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_channel_movie_sort_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCHANNELPUPULARCAPTURESORTDIALOG: {
                            if ("layout/fragment_channel_pupular_capture_sort_dialog_0".equals(tag)) {
                                // The tag keeps the spelling "pupular" used by the resource name.
                                // Correcting it here alone would make every view from that layout
                                // fail the match.
                                return new FilterToolbarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_channel_pupular_capture_sort_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTFOLLOW: {
                            if ("layout/fragment_follow_0".equals(tag)) {
                                // fragment_follow uses TabViewPagerBindingImpl.
                                // layout_tab_and_viewpager (32) uses TabsBindingImpl, so the two
                                // tab layouts do not share a binding.
                                return new TabViewPagerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTFOLLOWTAB: {
                            if ("layout/fragment_follow_tab_0".equals(tag)) {
                                return new FavoritesBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_follow_tab is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTGAMECAPTURESORTDIALOG: {
                            if ("layout/fragment_game_capture_sort_dialog_0".equals(tag)) {
                                return new FilterBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_game_capture_sort_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTGAMEMOVIESORTDIALOG: {
                            if ("layout/fragment_game_movie_sort_dialog_0".equals(tag)) {
                                return new FilterSortBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_game_movie_sort_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTSEARCHCANDIDATE: {
                            if ("layout/fragment_search_candidate_0".equals(tag)) {
                                // fragment_search_candidate is bound by the general
                                // RecyclerLayoutBinding. model_search_candidate (50) is a separate
                                // row layout with its own binding.
                                return new RecyclerLayoutBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search_candidate is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTSEARCHRESULT: {
                            if ("layout/fragment_search_result_0".equals(tag)) {
                                // fragment_search_result and fragment_search_result_page are
                                // distinct layouts with distinct bindings. Because equals needs an
                                // exact match, a "_page" tag never satisfies this case.
                                return new SearchResultBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTSEARCHRESULTPAGE: {
                            if ("layout/fragment_search_result_page_0".equals(tag)) {
                                return new RecyclerRefreshBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search_result_page is invalid. Received: " + tag);
                        }
                        // First case with several tags. The three strings are tested in turn, and
                        // each leads to a different class: SpotlightBinding2, SpotlightFullBinding
                        // or SpotlightBinding3, depending on the folder the device configuration
                        // selected. The strings are exact and distinct, so the order of the checks
                        // does not change the result.
                        case  LAYOUT_FRAGMENTSPOTLIGHT: {
                            // The sw720dp folder is used on screens whose smallest width is at
                            // least 720dp.
                            if ("layout-sw720dp/fragment_spotlight_0".equals(tag)) {
                                return new SpotlightBinding2(component, view);
                            }
                            // The unqualified folder is used when neither qualified variant
                            // applies to the device.
                            if ("layout/fragment_spotlight_0".equals(tag)) {
                                return new SpotlightFullBinding(component, view);
                            }
                            // The w500dp-land folder is used in landscape when the available width
                            // is at least 500dp.
                            if ("layout-w500dp-land/fragment_spotlight_0".equals(tag)) {
                                return new SpotlightBinding3(component, view);
                            }
                            // A spotlight tag from any other folder, for example one with a
                            // qualifier not listed here, ends at this throw.
                            throw new IllegalArgumentException("The tag for fragment_spotlight is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTTOPTAB: {
                            if ("layout/fragment_top_tab_0".equals(tag)) {
                                // ToolbarFragmentBinding is the nested class imported from
                                // TopToolbarBinding.
                                return new ToolbarFragmentBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_top_tab is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTBOTTOMSHEETCHECKITEM: {
                            if ("layout/layout_bottom_sheet_check_item_0".equals(tag)) {
                                // Cases 23 to 33 bind the shared layout_ pieces. They include
                                // item, icon and list containers, each with one tag.
                                return new ActionItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_bottom_sheet_check_item is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTCHANNELANDGAME: {
                            if ("layout/layout_channel_and_game_0".equals(tag)) {
                                return new ConstraintItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_channel_and_game is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTDECORATEDCHANNELICON: {
                            if ("layout/layout_decorated_channel_icon_0".equals(tag)) {
                                return new ImageRowBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_decorated_channel_icon is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTFILTERDATE: {
                            if ("layout/layout_filter_date_0".equals(tag)) {
                                // layout_filter_date is bound by DateFilterBindingImpl.
                                // layout_filter_item, the next case, is bound by
                                // MessageRowBinding.
                                return new DateFilterBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_filter_date is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTFILTERITEM: {
                            if ("layout/layout_filter_item_0".equals(tag)) {
                                return new MessageRowBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_filter_item is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTPOPULARCAPTURESORTBOTTOMSHEET: {
                            if ("layout/layout_popular_capture_sort_bottom_sheet_0".equals(tag)) {
                                return new BottomSheetMenuBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_popular_capture_sort_bottom_sheet is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTREACTIONSTATS: {
                            if ("layout/layout_reaction_stats_0".equals(tag)) {
                                return new ChannelRowBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_reaction_stats is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTREFRESHABLERECYCLERVIEW: {
                            if ("layout/layout_refreshable_recyclerview_0".equals(tag)) {
                                // layout_refreshable_recyclerview gets
                                // SwipeRefreshRecyclerBinding.
                                return new SwipeRefreshRecyclerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_refreshable_recyclerview is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTSORTABLERECYCLERVIEW: {
                            if ("layout/layout_sortable_recyclerview_0".equals(tag)) {
                                return new RefreshListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_sortable_recyclerview is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTTABANDVIEWPAGER: {
                            if ("layout/layout_tab_and_viewpager_0".equals(tag)) {
                                return new TabsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_tab_and_viewpager is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTTOOLBARUSERICON: {
                            if ("layout/layout_toolbar_user_icon_0".equals(tag)) {
                                // Last of the layout_ group. The model_ item layouts follow from
                                // 34.
                                return new ImageCardBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_toolbar_user_icon is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCAPTURECELL: {
                            if ("layout/model_capture_cell_0".equals(tag)) {
                                // model_capture_cell constructs GameItemBinding, and
                                // model_movie_cell (48) constructs GameInfoBinding. The game-named
                                // classes therefore serve the capture and movie cells here.
                                return new GameItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_capture_cell is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCAPTUREROW: {
                            if ("layout/model_capture_row_0".equals(tag)) {
                                return new CaptureItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_capture_row is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCASRECOMMENDHEADER: {
                            if ("layout/model_cas_recommend_header_0".equals(tag)) {
                                // model_cas_recommend_header is bound by FrameLayoutBinding.
                                return new FrameLayoutBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_cas_recommend_header is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCATEGORY: {
                            if ("layout/model_category_0".equals(tag)) {
                                return new ButtonBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_category is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCHANNELCELL: {
                            if ("layout/model_channel_cell_0".equals(tag)) {
                                // The channel cells use three numbered classes: ChannelItemBinding
                                // for model_channel_cell, ChannelItemBinding2 for
                                // model_channel_follow_row and ChannelItemBinding3 for
                                // model_membership_channel (47).
                                return new ChannelItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_channel_cell is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCHANNELFOLLOWROW: {
                            if ("layout/model_channel_follow_row_0".equals(tag)) {
                                return new ChannelItemBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_channel_follow_row is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCHANNELLARGEROW: {
                            if ("layout/model_channel_large_row_0".equals(tag)) {
                                return new ProfileItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_channel_large_row is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELCHANNELRANKINGCELL: {
                            if ("layout/model_channel_ranking_cell_0".equals(tag)) {
                                // model_channel_ranking_cell gets ChannelRowBinding.
                                // layout_reaction_stats (29) gets ChannelRowBinding2.
                                return new ChannelRowBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_channel_ranking_cell is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELFOLLOWEE: {
                            if ("layout/model_followee_0".equals(tag)) {
                                return new ChannelDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_followee is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELGAMECELL: {
                            if ("layout/model_game_cell_0".equals(tag)) {
                                return new ClickableItemImplBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_game_cell is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELGAMELARGEROW: {
                            if ("layout/model_game_large_row_0".equals(tag)) {
                                return new TitleSubtitleBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_game_large_row is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELHISTORYTIMEHEADER: {
                            if ("layout/model_history_time_header_0".equals(tag)) {
                                // model_history_time_header (45) and model_time_header (55) are
                                // separate layouts. The first gets HistoryDateBindingImpl and the
                                // second TextViewBinding.
                                return new HistoryDateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_history_time_header is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELINFORMATION: {
                            if ("layout/model_information_0".equals(tag)) {
                                return new ThumbnailBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_information is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELMEMBERSHIPCHANNEL: {
                            if ("layout/model_membership_channel_0".equals(tag)) {
                                return new ChannelItemBinding3(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_membership_channel is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELMOVIECELL: {
                            if ("layout/model_movie_cell_0".equals(tag)) {
                                return new GameInfoBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_movie_cell is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELMOVIEROW: {
                            if ("layout/model_movie_row_0".equals(tag)) {
                                return new MovieItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_movie_row is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELSEARCHCANDIDATE: {
                            if ("layout/model_search_candidate_0".equals(tag)) {
                                // Number 50 is the last number in block 0: (50 - 1) / 50 = 0.
                                return new BorderItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_search_candidate is invalid. Received: " + tag);
                        }
                    }
                    // Reached only when a number from 1 to 50 has no case above. It leaves the
                    // outer switch and returns null instead of falling into block 1.
                    break;
                }
                // Block 1 holds 51 to 56, since (56 - 1) / 50 = 1. Numbers beyond 56 would also
                // compute to block 1 up to 100 but have no case here.
                case 1: {
                    switch(localizedLayoutId) {
                        // model_spotlight_item checks its tags in a different order from
                        // fragment_spotlight. The result is the same because each tag is exact:
                        // sw720dp gives ChannelInfoBinding, w500dp-land gives CardItemBinding and
                        // the default folder gives ChannelCoverBinding.
                        case  LAYOUT_MODELSPOTLIGHTITEM: {
                            if ("layout-sw720dp/model_spotlight_item_0".equals(tag)) {
                                return new ChannelInfoBinding(component, view);
                            }
                            if ("layout-w500dp-land/model_spotlight_item_0".equals(tag)) {
                                return new CardItemBinding(component, view);
                            }
                            if ("layout/model_spotlight_item_0".equals(tag)) {
                                return new ChannelCoverBinding(component, view);
                            }
                            // A model_spotlight_item view from any unlisted folder is rejected
                            // here.
                            throw new IllegalArgumentException("The tag for model_spotlight_item is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELSTARTUPTHISSCREEN: {
                            if ("layout/model_startup_this_screen_0".equals(tag)) {
                                // model_startup_this_screen is bound by SettingSwitchBinding.
                                return new SettingSwitchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_startup_this_screen is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELSUPPORTERMOVIECELL: {
                            if ("layout/model_supporter_movie_cell_0".equals(tag)) {
                                // model_supporter_movie_cell constructs YellItemBinding.
                                return new YellItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_supporter_movie_cell is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELTEAMTOAST: {
                            if ("layout/model_team_toast_0".equals(tag)) {
                                // The two toast layouts use different classes: model_team_toast
                                // gets NotifyItemBinding and model_toast gets
                                // ActionButtonBindingImpl.
                                return new NotifyItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_team_toast is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELTIMEHEADER: {
                            if ("layout/model_time_header_0".equals(tag)) {
                                return new TextViewBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_time_header is invalid. Received: " + tag);
                        }
                        case  LAYOUT_MODELTOAST: {
                            if ("layout/model_toast_0".equals(tag)) {
                                // model_toast is local number 56, the highest number registered,
                                // so it closes both the table and block 1.
                                return new ActionButtonBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for model_toast is invalid. Received: " + tag);
                        }
                    }
                    // As in block 0, this is reached only for a number in block 1 without a case,
                    // and it leads to the null return.
                    break;
                }
            }
        }
        // Null means the layout id is not one this mapper registers, or no block case handled its
        // number.
        return null;
    }

    /**
     * Overload for layouts whose root consists of several views. It returns null for a null or
     * empty array and for every layout id. For a registered layout it still requires a tag on the
     * first view and throws RuntimeException when that tag is missing. No layout in this module
     * gets a binding through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before anything else, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and the remaining views are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Takes no part in translating variable ids to names: any localId, including 0, yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
      // The variable names are listed once, by the app module's mapper.
      return null;
    }

    /**
     * Reverse of the tag check: turns a root view tag back into its R.layout id. A null or unknown
     * tag yields 0, the same "absent" value INTERNAL_LAYOUT_ID_LOOKUP uses. For example,
     * "layout-w500dp-land/fragment_spotlight_0" and "layout/fragment_spotlight_0" both return
     * R.layout.fragment_spotlight, because the folder variant does not change the resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before touching InnerLayoutIdLookup means a null tag does not start that
        // class's initialization.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys runs InnerLayoutIdLookup's static initializer, so the map is
        // filled on demand. The JVM runs that initializer once, and other threads wait for it to
        // finish.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null, which would throw NullPointerException if unboxed directly, so
        // it is turned into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the map from tag strings to layout ids. Because it is a separate nested class, its map
     * is filled only when getLayoutId first reads it, not when DataBinderMapperImpl itself loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keyed by the full tag string, including the folder prefix and the "_0" suffix, and
         * several tags may share one value. With an initial capacity of 60, HashMap uses a table
         * of 64 buckets and enlarges it after 48 entries at the default load factor of 0.75. The
         * map is public and mutable, so entries changed elsewhere change getLayoutId's answers.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

        static {
            // Each StringHelper.putFourStringInts call receives sKeys and four layout ids, each
            // paired with its tag; the first id comes before the map argument. The groups follow
            // the order of the local numbers. Layouts that do not fit a group of four single-tag
            // layouts are put directly.
            StringHelper.putFourStringInts(R.layout.activity_fragment_container, sKeys, "layout/activity_fragment_container_0", R.layout.activity_search, "layout/activity_search_0", R.layout.activity_sortable_recyclerview, "layout/activity_sortable_recyclerview_0", R.layout.activity_top, "layout/activity_top_0");
            StringHelper.putFourStringInts(R.layout.dialog_channel_ranking_sort, sKeys, "layout/dialog_channel_ranking_sort_0", R.layout.dialog_search_result_channel_sort, "layout/dialog_search_result_channel_sort_0", R.layout.dialog_sort, "layout/dialog_sort_0", R.layout.fragment_browse, "layout/fragment_browse_0");
            StringHelper.putFourStringInts(R.layout.fragment_category_tab, sKeys, "layout/fragment_category_tab_0", R.layout.fragment_channel_capture_sort_dialog, "layout/fragment_channel_capture_sort_dialog_0", R.layout.fragment_channel_captured_capture_sort_dialog, "layout/fragment_channel_captured_capture_sort_dialog_0", R.layout.fragment_channel_movie_sort_dialog, "layout/fragment_channel_movie_sort_dialog_0");
            StringHelper.putFourStringInts(R.layout.fragment_channel_pupular_capture_sort_dialog, sKeys, "layout/fragment_channel_pupular_capture_sort_dialog_0", R.layout.fragment_follow, "layout/fragment_follow_0", R.layout.fragment_follow_tab, "layout/fragment_follow_tab_0", R.layout.fragment_game_capture_sort_dialog, "layout/fragment_game_capture_sort_dialog_0");
            StringHelper.putFourStringInts(R.layout.fragment_game_movie_sort_dialog, sKeys, "layout/fragment_game_movie_sort_dialog_0", R.layout.fragment_search_candidate, "layout/fragment_search_candidate_0", R.layout.fragment_search_result, "layout/fragment_search_result_0", R.layout.fragment_search_result_page, "layout/fragment_search_result_page_0");
            // fragment_spotlight has three tags for one id, so each is put on its own. Every
            // variant tag must be listed, or getLayoutId returns 0 for views inflated from that
            // folder.
            sKeys.put("layout-sw720dp/fragment_spotlight_0", R.layout.fragment_spotlight);
            sKeys.put("layout/fragment_spotlight_0", R.layout.fragment_spotlight);
            sKeys.put("layout-w500dp-land/fragment_spotlight_0", R.layout.fragment_spotlight);
            // fragment_top_tab sits between the spotlight variants and the next group of four, so
            // it is put on its own.
            sKeys.put("layout/fragment_top_tab_0", R.layout.fragment_top_tab);
            // Groups from here cover local numbers 23 to 50, from layout_bottom_sheet_check_item
            // through model_search_candidate, four layouts per call.
            StringHelper.putFourStringInts(R.layout.layout_bottom_sheet_check_item, sKeys, "layout/layout_bottom_sheet_check_item_0", R.layout.layout_channel_and_game, "layout/layout_channel_and_game_0", R.layout.layout_decorated_channel_icon, "layout/layout_decorated_channel_icon_0", R.layout.layout_filter_date, "layout/layout_filter_date_0");
            StringHelper.putFourStringInts(R.layout.layout_filter_item, sKeys, "layout/layout_filter_item_0", R.layout.layout_popular_capture_sort_bottom_sheet, "layout/layout_popular_capture_sort_bottom_sheet_0", R.layout.layout_reaction_stats, "layout/layout_reaction_stats_0", R.layout.layout_refreshable_recyclerview, "layout/layout_refreshable_recyclerview_0");
            StringHelper.putFourStringInts(R.layout.layout_sortable_recyclerview, sKeys, "layout/layout_sortable_recyclerview_0", R.layout.layout_tab_and_viewpager, "layout/layout_tab_and_viewpager_0", R.layout.layout_toolbar_user_icon, "layout/layout_toolbar_user_icon_0", R.layout.model_capture_cell, "layout/model_capture_cell_0");
            StringHelper.putFourStringInts(R.layout.model_capture_row, sKeys, "layout/model_capture_row_0", R.layout.model_cas_recommend_header, "layout/model_cas_recommend_header_0", R.layout.model_category, "layout/model_category_0", R.layout.model_channel_cell, "layout/model_channel_cell_0");
            StringHelper.putFourStringInts(R.layout.model_channel_follow_row, sKeys, "layout/model_channel_follow_row_0", R.layout.model_channel_large_row, "layout/model_channel_large_row_0", R.layout.model_channel_ranking_cell, "layout/model_channel_ranking_cell_0", R.layout.model_followee, "layout/model_followee_0");
            StringHelper.putFourStringInts(R.layout.model_game_cell, sKeys, "layout/model_game_cell_0", R.layout.model_game_large_row, "layout/model_game_large_row_0", R.layout.model_history_time_header, "layout/model_history_time_header_0", R.layout.model_information, "layout/model_information_0");
            StringHelper.putFourStringInts(R.layout.model_membership_channel, sKeys, "layout/model_membership_channel_0", R.layout.model_movie_cell, "layout/model_movie_cell_0", R.layout.model_movie_row, "layout/model_movie_row_0", R.layout.model_search_candidate, "layout/model_search_candidate_0");
            // The three model_spotlight_item tags are put individually, all mapping to the same
            // resource id, as with fragment_spotlight.
            sKeys.put("layout-sw720dp/model_spotlight_item_0", R.layout.model_spotlight_item);
            sKeys.put("layout-w500dp-land/model_spotlight_item_0", R.layout.model_spotlight_item);
            sKeys.put("layout/model_spotlight_item_0", R.layout.model_spotlight_item);
            // model_startup_this_screen stands alone between the spotlight variants and the last
            // group.
            sKeys.put("layout/model_startup_this_screen_0", R.layout.model_startup_this_screen);
            // The last group covers local numbers 53 to 56 and ends at model_toast. A new layout
            // needs an entry here, a registration in INTERNAL_LAYOUT_ID_LOOKUP and a case in
            // getDataBinder; if any one is missing, the lookup fails in that direction.
            StringHelper.putFourStringInts(R.layout.model_supporter_movie_cell, sKeys, "layout/model_supporter_movie_cell_0", R.layout.model_team_toast, "layout/model_team_toast_0", R.layout.model_time_header, "layout/model_time_header_0", R.layout.model_toast, "layout/model_toast_0");
        }
    }
}
