/*
 * Holds the notification list as a child fragment inside a frame it creates itself. The list is
 * added once when the view is first made and swapped for a fresh instance on refresh. scrollToTop
 * looks into the current child's view for its recycler.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.legacy.navigation.BaseFragment;
import app.notification.entry.NotificationFragmentFactory;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Tab of the legacy main screen: the viewer's notices, shown by the notification list.
 */
public class TopNoticeFragment extends BaseFragment {

    public static TopNoticeFragment newInstance() {
        return new TopNoticeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The frame needs this id so the child fragment manager can place the list in it and find
        // it again.
        frame.setId(R.id.main_notice_container);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore the child fragment manager brings back the list itself, so adding one
        // here would stack a second list.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_notice_container, new NotificationFragmentFactory().createFragment())
                    .commit();
        }
    }

    /** The notices are loaded again by putting a fresh list in place. */
    @Override
    public void refresh() {
        // Refresh is skipped before the view exists or after detach, because there is no container
        // to replace into.
        if (isAdded() && getView() != null) {
            // commitAllowingStateLoss lets a refresh go through after the state is saved; the swap
            // may then be lost, and the next view creation adds a list again.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_notice_container, new NotificationFragmentFactory().createFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Each step may be null (no child, no view yet, no recycler), and then nothing scrolls.
     */
    public void scrollToTop() {
        Fragment list = getChildFragmentManager().findFragmentById(R.id.main_notice_container);
        View view = list != null ? list.getView() : null;
        View recycler = view != null ? view.findViewById(R.id.recycler) : null;
        if (recycler instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) recycler).smoothScrollToPosition(0);
        }
    }
}
