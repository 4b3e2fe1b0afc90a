/*
 * Hosts tabbed fragment pages and tells each BaseFragment when its tab becomes selected or
 * unselected. TabPagerAdapter turns a list of TabInfo into fragments chosen by tag, and records
 * each fragment it creates in its TabInfo. getFragmentAt reads that record, or searches the
 * fragment manager by viewPagerTag when the record is empty. currentPage starts at -1 and is set
 * by the first onPageScrolled or the first onPageSelected, whichever comes first; that call fires
 * onTabSelected for the initial page. FragmentProvider is a simpler tag-to-fragment adapter that
 * keeps its live fragments by position, and getFragmentAt returns null while it is the adapter.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.tracking.screen.StringResolver;
import app.legacy.navigation.BaseFragment;
import app.legacy.ui.channel.CaptureFragment;
import app.legacy.ui.channel.MemberListFragment;
import app.legacy.ui.channel.UserDetailFragment;
import app.game.CreatorsFragment;
import app.game.GameDetailFragment;
import app.chat.actions.VideoChatFragment;
import app.comment.actions.VideoCommentFragment;
import app.video.info.VideoInfoFragment;
import app.ticket.TicketFragment;
import app.playlist.PlaylistFragment;
import app.recommend.RecommendFragment;
import app.subs.SubsFragment;
import app.ui.widget.states.ParentTouchHelper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.search.SearchResultsFragment;
import jp.co.bravolix.openrecviewapp.core.ui.analytics.widget.TabViewPager;

public class FixViewPager extends TabViewPager {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Fraction of the way from the current page toward the next one, copied from each
     * onPageScrolled call; it ranges from 0 up to but not including 1.
     */
    public float pageOffset;
    /**
     * -1 means no page has been announced yet. Both onPageScrolled and onPageSelected test for it,
     * so the first page gets onTabSelected exactly once from whichever runs first.
     */
    public int currentPage = -1;
    /**
     * Receives every touch along with this pager's parent before normal dispatch, in
     * dispatchTouchEvent.
     */
    public ParentTouchHelper parentTouchHelper = new ParentTouchHelper();

    public FixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Describes one tab. The tag chooses the fragment class in TabPagerAdapter.getItem and later finds
     * that fragment again in the fragment manager.
     */
    public static class TabInfo {
        public String tag;
        public String title;
        public String key;
        public Bundle args;
        /**
         * Null until getItem creates the fragment, or until getFragmentAt finds it in the fragment
         * manager after the manager has recreated it.
         */
        public BaseFragment fragment;

        public TabInfo(String tag, String title, String key, Bundle args) {
            this.tag = tag;
            this.title = title;
            this.key = key;
            this.args = args;
        }
    }

    /**
     * Adapter whose page order is the order of tabs. A tag with no matching branch in getItem throws
     * instead of showing an empty page.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter implements StringResolver {
        /**
         * The list index is the page position, so getCount, getPageTitle, resolve and getItem must
         * all read the same list. Add tabs before setting the adapter, or call
         * notifyDataSetChanged after changing the list.
         */
        public final ArrayList<TabInfo> tabs = new ArrayList<>();
        /**
         * Kept so that getFragmentAt can search this manager's fragments for one whose
         * viewPagerTag matches a tab.
         */
        public final FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public String resolve(int position) {
            // resolve returns the tab's key, while getPageTitle returns its display title.
            return tabs.get(position).key;
        }

        @Override
        public int getCount() {
            return tabs == null ? 0 : tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its manager holds no fragment for this
            // position. After the manager restores its fragments, getItem is skipped and
            // tab.fragment stays null until getFragmentAt restores it.
            TabInfo tab = tabs.get(position);
            String tag = tab.tag;
            Bundle args = tab.args;
            BaseFragment fragment;
            if ("VideoInfoFragment".equals(tag)) {
                fragment = new VideoInfoFragment();
                fragment.setArguments(args);
            } else if ("CapturePlayContentFragment".equals(tag)) {
                fragment = new app.ui.adapter.CapturePlayContentFragment();
                fragment.setArguments(args);
            } else if ("VideoCommentFragment".equals(tag)) {
                fragment = new VideoCommentFragment();
                fragment.setArguments(args);
            } else if ("VideoRecommendFragment".equals(tag)) {
                fragment = new RecommendFragment();
                fragment.setArguments(args);
            } else if ("VideoChatFragment".equals(tag)) {
                fragment = new VideoChatFragment();
                fragment.setArguments(args);
            } else if ("Subs_Detail_Fragment".equals(tag)) {
                fragment = new SubsFragment();
                fragment.setArguments(args);
            } else if ("PaidTabFragment".equals(tag)) {
                // TicketFragment, UserDetailFragment, MemberListFragment, GameDetailFragment and
                // CreatorsFragment get no arguments, so tab.args is ignored for these tags.
                fragment = new TicketFragment();
            } else if ("Movie_Playlist_Play_Fragment".equals(tag)) {
                fragment = new PlaylistFragment();
                fragment.setArguments(args);
            } else if ("UserAboutFragment".equals(tag)) {
                fragment = new UserDetailFragment();
            } else if ("ChannelMovieFragment".equals(tag)) {
                fragment = new app.legacy.ui.channel.MovieFragment();
                fragment.setArguments(args);
            } else if ("TeamMemberFragment".equals(tag)) {
                fragment = new MemberListFragment();
            } else if ("UserCapturesFragment".equals(tag)) {
                fragment = new CaptureFragment();
                fragment.setArguments(args);
            } else if ("UserPlaylistsFragment".equals(tag)) {
                fragment = new app.legacy.ui.channel.PlaylistFragment();
                fragment.setArguments(args);
            } else if ("GameAboutFragment".equals(tag)) {
                fragment = new GameDetailFragment();
            } else if ("GameCreatorFragment".equals(tag)) {
                fragment = new CreatorsFragment();
            } else if ("GameMovieFragment".equals(tag)) {
                fragment = new app.game.MovieFragment();
                fragment.setArguments(args);
            } else if ("GameCaptureFragment".equals(tag)) {
                fragment = new app.game.CaptureFragment();
                fragment.setArguments(args);
            } else {
                throw new IllegalArgumentException(tag + " not found");
            }
            // The tag lets getFragmentAt find this instance again after the manager recreates it.
            // isInViewPager allows getCurrentFragment to fire onTabSelected.
            fragment.viewPagerTag = tag;
            fragment.isInViewPager = true;
            tab.fragment = fragment;
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // don't reuse fragment
            return -2;
        }
    }

    /** One page of a FragmentProvider: the tag picks the fragment, the title labels its tab. */
    public static class FragmentInfo {
        public final String tag;
        public final String title;
        public final Bundle args;

        public FragmentInfo(String tag, String title, Bundle args) {
            this.tag = tag;
            this.title = title;
            this.args = args;
        }
    }

    /**
     * Pages made from a list of FragmentInfo. The fragments the pager holds are kept by position,
     * so the screen can reach them (getFragment); a page not made yet gives null.
     */
    public static class FragmentProvider extends FragmentPagerAdapter {
        /**
         * Page definitions in position order; addFragment appends to this list.
         */
        public final ArrayList<FragmentInfo> pages = new ArrayList<>();
        /**
         * Live fragments by position, filled in instantiateItem and cleared in destroyItem. A page
         * that is not instantiated gives null from getFragment.
         */
        public final SparseArray<Fragment> fragments = new SparseArray<>();

        public FragmentProvider(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(FragmentInfo info) {
            pages.add(info);
            // Makes the pager re-read getCount so the new page shows up.
            notifyDataSetChanged();
        }

        public Fragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            FragmentInfo info = pages.get(position);
            Fragment fragment = createFragment(info.tag);
            // Null args leave the fragment's arguments untouched instead of setting them to null.
            if (info.args != null) {
                fragment.setArguments(info.args);
            }
            return fragment;
        }

        /** The fragment a tag stands for; an unknown tag is a programming error. */
        protected Fragment createFragment(String tag) {
            if ("TimelineFragment".equals(tag)) {
                return new app.timeline.TimelineFragment();
            } else if ("FavoriteChannelFragment".equals(tag)) {
                return new app.discover.followee.FolloweeListFragment();
            } else if ("FavoriteGameFragment".equals(tag)) {
                return new app.favorite.FavoriteGamesFragment();
            } else if ("FavoriteMovieFragment".equals(tag)) {
                return new app.favorite.FavoriteMoviesFragment();
            } else if (SearchResultsFragment.ResultListFragment.TAG.equals(tag)) {
                return new SearchResultsFragment.ResultListFragment();
            }
            throw new IllegalArgumentException(tag + " not found");
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns either the fragment the manager already holds or a new one from
            // getItem. Recording it here covers both cases, which getItem alone would miss.
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                fragments.put(position, (Fragment) item);
            }
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Drop the entry before the superclass detaches the fragment, so getFragment stops
            // returning a page the pager no longer shows.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }

    @SuppressLint("RestrictedApi")
    public BaseFragment getFragmentAt(int index) {
        // An index equal to or beyond the page count gives null. Example: with 3 tabs, index 3
        // returns null.
        if (getAdapter() == null || getAdapter().getCount() <= index) {
            return null;
        }
        List<Fragment> fragments = null;
        TabInfo tab = null;
        // Only a TabPagerAdapter supplies tabs; with any other adapter, tab stays null and the
        // method returns null.
        if (getAdapter() instanceof TabPagerAdapter) {
            TabPagerAdapter adapter = (TabPagerAdapter) getAdapter();
            fragments = adapter.fragmentManager.getFragments();
            tab = adapter.tabs.get(index);
        }
        // restore the tab's fragment from the fragment manager by its tag
        if (tab != null && tab.fragment == null && fragments != null) {
            // The loop does not stop at the first match, so if several fragments carry the same
            // tag, the last one in the manager's list wins.
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    if (tab.tag.equals(baseFragment.viewPagerTag)) {
                        tab.fragment = baseFragment;
                    }
                }
            }
        }
        // A fragment that has been detached is treated as absent, although it stays recorded in
        // tab.fragment.
        if (tab != null && tab.fragment != null && !tab.fragment.isDetached()) {
            return tab.fragment;
        }
        return null;
    }

    /**
     * Side effect: each call re-fires onTabSelected on the current fragment, unless that fragment
     * is paused or not created by the pager.
     */
    public BaseFragment getCurrentFragment() {
        BaseFragment fragment = getFragmentAt(getCurrentItem());
        if (fragment != null && fragment.isInViewPager && !fragment.isPaused) {
            fragment.onTabSelected();
        }
        return fragment;
    }

    public int getFragmentCount() {
        // Zero when no adapter is set.
        return getAdapter() != null ? getAdapter().getCount() : 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        parentTouchHelper.handleTouch(event, getParent());
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        // Stored on every scroll callback, before the first-page check below.
        this.pageOffset = offset;
        // Covers the case where a scroll callback for the initial page arrives before any
        // onPageSelected. Without it, the first tab would never get onTabSelected.
        if (currentPage == -1) {
            currentPage = position;
            BaseFragment baseFragment = getFragmentAt(position);
            // A fragment whose view is not created yet is skipped here and not notified later by
            // this path.
            if (baseFragment != null && baseFragment.isViewCreated) {
                baseFragment.onTabSelected();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is installed on attach and removed on detach, so selection callbacks run
        // only while the pager is attached to a window.
        setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int lastPage = currentPage;
                currentPage = position;
                // The first selection only announces the new page, because there is no previous
                // page to unselect.
                if (lastPage == -1) {
                    BaseFragment baseFragment = getFragmentAt(position);
                    if (baseFragment != null && baseFragment.isViewCreated) {
                        baseFragment.onTabSelected();
                    }
                } else if (lastPage != position) {
                    BaseFragment baseFragment = getFragmentAt(lastPage);
                    if (baseFragment != null && baseFragment.isViewCreated) {
                        baseFragment.onTabUnselected();
                    }
                    baseFragment = getFragmentAt(currentPage);
                    if (baseFragment != null && baseFragment.isViewCreated) {
                        baseFragment.onTabSelected();
                    }
                }
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setOnPageChangeListener(null);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // With 3 or more pages, two pages on each side of the current one stay alive. Example:
        // with 5 tabs on page 2, pages 0 through 4 are all kept.
        if (adapter != null && adapter.getCount() >= 3) {
            setOffscreenPageLimit(2);
        }
    }

    public RecyclerView getCurrentRecyclerView() {
        Fragment fragment = getFragmentAt(getCurrentItem());
        if (fragment != null) {
            // Looks for a view with id recycler in the current fragment's layout. It returns that
            // view only if it is a RecyclerView.
            View view = fragment.getView().findViewById(R.id.recycler);
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    public WebView getCurrentWebView() {
        Fragment fragment = getFragmentAt(getCurrentItem());
        if (fragment != null) {
            // Same lookup as getCurrentRecyclerView, for a view with id web that must be a
            // WebView.
            View view = fragment.getView().findViewById(R.id.web);
            if (view instanceof WebView) {
                return (WebView) view;
            }
        }
        return null;
    }
}
