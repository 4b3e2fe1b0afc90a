/*
 * Binds a poll voted item to a single auto-fitting title view. setVariable stores the item, marks
 * it dirty and requests a rebind, and executeBindings then reads the item's selection state and
 * vote text. Flag bit 1 means the view model changed and bit 2 means a full invalidation.
 * executeBindings copies and clears the flags under the lock, so a change that arrives during a
 * bind is kept for the next pass.
 */
package app.ui.binding3;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import app.poll.Vote;
import app.poll.vote.PollVoteItem;
import jp.co.bravolix.openrecviewapp.R;

import me.grantland.widget.AutofitTextView;

public class AutofitTextItemBinding extends AutofitTitleBindingBase {

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public AutofitTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: index 0 is the root ConstraintLayout and index 1 is the
        // AutofitTextView handed to the base class as the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AutofitTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AutofitTextView) bindings[1]);
        // All bits are set so the object counts as pending until invalidateAll replaces the value
        // and the first executeBindings clears it.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean justifies = true;
        // Only variable id 22 is accepted, and its value must be a VotedItem or the cast throws.
        // Any other id returns false and marks nothing dirty.
        if (22 == variableId) {
            this.viewModel = (PollVoteItem.VotedItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            justifies = false;
        }
        return justifies;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 2 falls inside mask 3, so the next bind
            // refreshes the title, colour and typeface.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PollVoteItem.VotedItem viewModel = this.viewModel;
        boolean isSelected = false;
        Vote vote = null;
        String title = null;
        int textColor = 0;
        // Mask 3 covers both bit 1 (new view model) and bit 2 (full invalidation).
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                isSelected = viewModel.isSelected();
            }
            if ((dirtyFlags & 3) != 0) {
                if (isSelected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Selected items get accent_txt_dark text and others get white. With a null view
            // model, isSelected stays false, so the title is null, white and in the default
            // typeface.
            textColor = getColorFromResource(this.titleView, isSelected ? R.color.accent_txt_dark : R.color.white);
            if (viewModel != null) {
                vote = viewModel.getVote();
            }
            if (vote != null) {
                title = vote.getText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(textColor);
            TextView textView = this.titleView;
            // The same selection flag picks a bold typeface for selected items and the default
            // typeface for the rest.
            Boolean bold = isSelected;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$this$setBold");
            if (AppExtensionsKt.isTrue(bold)) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
