/*
 * Base binding for a screen with a toolbar and a coordinator layout that includes a refreshable
 * list binding. Subclasses pass these views through the constructor and implement setModel to bind
 * a PremiumStateProvider into the list.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.base.PremiumStateProvider;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public PremiumStateProvider model;
    public final RecyclerRefreshBinding sortableList;
    public final Toolbar toolbar;

    public AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, RecyclerRefreshBinding sortableList, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root,  _localFieldCount);
        this.coordinator = coordinator;
        this.sortableList = sortableList;
        this.toolbar = toolbar;
    }

    /**
     * SortScreenBinding implements this by storing the model, setting a dirty bit and requesting a
     * rebind, so that its list receives the model.
     */
    public abstract void setModel(PremiumStateProvider model);
}
