/*
 * Shows one voting choice as a card whose background marks selection, whose text view shows the
 * choice's text and which carries a click listener. setVariable stores a value in the base-class
 * field, sets its dirty bit under the object's lock and requests a rebind. executeBindings later
 * consumes those bits and updates only the views they cover.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.poll.vote.PollVoteItem.VotingItem;
import jp.co.bravolix.openrecviewapp.R;
import me.grantland.widget.AutofitTextView;

/**
 * Binds a voting item to a CardView. Dirty bits: 0x1 click listener, 0x2 model, 0x4 full rebind.
 */
public class CardTextBinding extends AutofitTextBaseBinding {

    // views
    @NonNull
    public final CardView cardView;
    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;

    public CardTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves two views by tag: the card at index 0, and the autofit text view at
        // index 1, which is handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AutofitTextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 86 :
                this.clickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(86);
                super.requestRebind();
                break;
            case 22 :
                this.model = (VotingItem) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(22);
                super.requestRebind();
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setVariable call made during
        // the view updates sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        VotingItem model = this.model;
        boolean modelIsSelected = false;
        java.lang.String modelText = null;
        int colorResolveColorCardViewMODELIsSelectedBaseBgDarkTopBgDark = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            app.poll.Vote modelChoice = null;

            // With a null model, or a model with no vote, the text stays null. A null model also
            // counts as unselected.
            if ((model) != (null)) {

                // read model.isSelected
                modelIsSelected = model.isSelected();

                modelChoice = model.getVote();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read model.isSelected ? @color/base_bg_dark : @color/top_bg_dark
            colorResolveColorCardViewMODELIsSelectedBaseBgDarkTopBgDark = getColorFromResource(this.cardView, ((modelIsSelected) ? (R.color.base_bg_dark) : (R.color.top_bg_dark)));
            if ((modelChoice) != (null)) {
                modelText = modelChoice.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardView.setCardBackgroundColor(colorResolveColorCardViewMODELIsSelectedBaseBgDarkTopBgDark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener is rebound only on its own bit or a full rebind, so a model change
            // alone leaves it untouched.
            app.base.AppExtensionsKt.setOnSafeClickListener(this.cardView, (android.view.View.OnClickListener) clickListener);
        }
    }
}
