/*
 * Base binding for the main screen that holds the bottom navigation view and the coordinator
 * layout. A subclass supplies both through the constructor and implements setViewModel to bind a
 * TopViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.WindowInsetsFrameLayout;

public abstract class MainBottomNavBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNav;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public MainBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNav, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, WindowInsetsFrameLayout windowInsetsFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.coordinator = coordinator;
    }

    public abstract void setViewModel(TopViewModel viewModel);
}
