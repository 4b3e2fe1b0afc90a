/*
 * Abstract binding contract for an action item view: title, enabled flag and click listener live
 * in public fields that are filled through three abstract setters, which ActionItemBinding
 * implements by marking dirty bits and requesting a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public String mTitle;
    public Boolean mEnabled;
    public View.OnClickListener mClickListener;

    public ActionItemBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setTitle(String str);

    public abstract void setEnabled(Boolean bool);

    public abstract void setClickListener(View.OnClickListener onClickListener);

}
