/*
 * Declares the five bindable values of the chat button as public fields and the abstract setters
 * through which ChatButtonBinding changes them; only the setters mark a value dirty and schedule a
 * rebind, so writing a field directly does not update the views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatButtonBindingBase extends ViewDataBinding {
    public String text;
    public Integer defaultIconRes;
    public Integer activeIconRes;
    public Boolean isPremium;
    public View.OnClickListener clickListener;

    public ChatButtonBindingBase(Object obj, View view, int id) {
        super(obj, view, id);
    }

    public abstract void setActiveIconRes(Integer activeIconRes);

    public abstract void setDefaultIconRes(Integer defaultIconRes);

    public abstract void setPremium(Boolean premium);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setText(String text);
}
