/*
 * Abstract binding base that only passes constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
