/*
 * Fills a game row from a GameDetail. The label comes from setDescription, the value text and the
 * icon's content description come from the game title, and the icon image comes from the cover
 * URL. A click listener goes on the root FrameLayout. setVariable stores the listener (id 86, bit
 * 0x1) or the model (id 22, bit 0x2) and schedules a rebind. executeBindings then applies only the
 * bindings whose masks meet the pending bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public TitleSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots come from binding tags: 0 is the root frame, 1 the icon, 2 the value and 3
        // the label, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private TitleSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.iconView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        // Sets only the initial-pass bit 0x4. Both masks in executeBindings include it, so the
        // first pass applies every binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (22 == variableId) {
            this.mModel = (app.game.model.GameDetail) variable;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        app.game.model.GameDetail model = mModel;
        java.lang.String modelGameCoverUrl = null;
        app.game.model.Game2 modelGame = null;
        java.lang.String modelGameTitle = null;

        // 0x6 is model or initial pass. A null model, or a model with no game, leaves the title
        // and cover URL null, and those nulls are still passed to the views.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.game
                    modelGame = model.getGame();
                }

                if (modelGame != null) {
                    // read model.game.coverUrl
                    modelGameCoverUrl = modelGame.getCoverUrl();
                    // read model.game.title
                    modelGameTitle = modelGame.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setDescription receives the whole model rather than just the game, with null as its
            // last argument.
            app.ui.binding.CaptureBindingsKt.setDescription(this.labelView, model, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelGameTitle);
            app.base.AppExtensionsKt.setGameCover(this.iconView, modelGameCoverUrl);
            // The content description mirrors the title and is set only when the build SDK is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(modelGameTitle);
            }
        }
        // 0x5 is listener or initial pass. Example: setVariable(86, l) leaves the flags at 0x1, so
        // only the listener is reattached and the text and image are not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootFrame.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
