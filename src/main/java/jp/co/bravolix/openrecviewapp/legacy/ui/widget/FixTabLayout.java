/*
 * A TabLayout that adds its own selection listener whenever it is set up with a ViewPager. The
 * listener moves the pager to the selected tab. When a tab is reselected and the pager is a
 * FixViewPager, it calls onTabReselected on that pager's current fragment, if there is one.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.legacy.navigation.BaseFragment;

import com.google.android.material.tabs.TabLayout;

public class FixTabLayout extends TabLayout {
    public FixTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setupWithViewPager(final ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Added after the base setup, so it works alongside the listener that TabLayout registers
        // itself.
        addOnTabSelectedListener(new TabSelectionListener(viewPager));
    }

    public static class TabSelectionListener implements OnTabSelectedListener {
        public final ViewPager viewPager;

        public TabSelectionListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        /**
         * Pagers other than FixViewPager, and a null current fragment, are ignored.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (viewPager instanceof FixViewPager) {
                BaseFragment currentFragment = ((FixViewPager) viewPager).getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.onTabReselected();
                }
            }
        }
    }
}
