/*
 * Abstract data-binding holder that keeps references to one ImageView and one TextView from an
 * inflated layout, plus a public click listener and a CategoryItem variable.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import upload.category.CategoryItem;

public abstract class ImageTextBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public CategoryItem item;
    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(Object obj, View view, int i, ImageView imageView, View view2, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = textView;
    }
}
