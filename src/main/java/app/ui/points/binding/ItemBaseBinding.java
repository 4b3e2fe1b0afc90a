/*
 * Declares the item variables a subclass binds to views: a date, a selected Boolean that may be
 * null, a title and a note, each in a public field.
 */
package app.ui.points.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Date;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public Date mDate;

    public Boolean mSelected;

    public String mTitle;

    public String mNote;

    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
