/*
 * Binds a card row: a click listener and a Spotlight model are written to a FrameLayout root, a
 * title TextView, an icon ImageView and a subtitle TextView. setVariable stores each value, sets
 * one bit in dirtyFlags and schedules a rebind. executeBindings later takes and clears those bits
 * under the object lock and writes only the views whose inputs changed. The constructor calls
 * invalidateAll last, so the first pass writes every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardItemBinding extends TextImageRowBinding  {

    @NonNull
    public final android.widget.FrameLayout root;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before any pass; the
     * constructor's invalidateAll then narrows it to the full-rebind bit 0x4.
     */
    public long dirtyFlags = -1L;
    public CardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    /**
     * bindings holds the views by tag index from mapBindings: 0 is the root, 1 the icon, 2 the
     * subtitle and 3 the title. Setting each tag to null clears the layout tag once the view has
     * been read.
     */
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x4 alone suffices: both masks in
                // executeBindings (0x6 and 0x5) include it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each accepted id sets its own bit under the lock before requestRebind: 86 sets 0x1
            // for the listener and 22 sets 0x2 for the model. Any other id changes nothing and
            // returns false.
            if (86 == variableId) {
                mClickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(86);
                requestRebind();
            }
            else if (22 == variableId) {
                mModel = (app.spotlight.Spotlight) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(22);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setter running during this
        // pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelDescription = null;
        java.lang.String modelIconImageUrl = null;
        app.spotlight.Spotlight model = mModel;
        java.lang.String modelTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x6 covers a model change or a full rebind. After only a listener change the flags are
        // 0x1, and 0x1 & 0x6 is 0, so the texts and image are left alone. A null model passes null
        // for all three values.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                        // read model.imageUrl
                        modelIconImageUrl = model.getImageUrl();
                        // read model.title
                        modelTitle = model.getTitle();
                    }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelDescription);
                app.base.AppExtensionsKt.loadImage(this.iconView, modelIconImageUrl, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelTitle);
        }
        // 0x5 covers a listener change or a full rebind. A model-only change (0x2 & 0x5 == 0)
        // leaves the root's listener as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            app.base.AppExtensionsKt.setOnSafeClickListener(this.root, clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
