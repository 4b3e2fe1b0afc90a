/*
 * Binds a text row's click listener. setVariable with id 121 stores the listener and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings reattaches the listener to the text view when
 * either bit is pending. The constructor maps three views from the root, and sViewsWithIds places
 * the view with the text id at index 2.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.R;

import app.base.AppExtensionsKt;

public class TextItemBinding2 extends TextItemBaseBinding {

	/**
	 * Maps a view id to its slot in the mapped bindings array, for views that are found by id.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.text, 2);
	}

	public long mDirtyFlags;

	public final ConstraintLayout container;

	public TextItemBinding2(final DataBindingComponent bindingComponent, final View root) {
		// Index 0 is the container, index 1 is the text view that gets the listener, and index 2
		// is the view found through sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private TextItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (TextView) bindings[2]
		);
		this.mDirtyFlags = -1;

		this.text.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;
		// The mask 3 covers both a new listener (bit 1) and a full invalidation (bit 2).
		if ((dirtyFlags & 3) != 0L) {

			AppExtensionsKt.setOnSafeClickListener(this.text, clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Only id 121 is handled. Any other id returns false without touching the dirty bits.
		boolean variableSet = true;
	    if (121 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(121);
            requestRebind();
        }
        else {
            variableSet = false;
        }
	    return variableSet;
	}

}
