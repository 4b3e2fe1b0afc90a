/*
 * Binds a thumbnail frame that has no variables. The constructor maps two views, passes the
 * id-mapped thumbnail frame to the base class and keeps the outer frame as rootLayout.
 * executeBindings only clears the bit set by invalidateAll, and setVariable reports every id as
 * handled without storing anything.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class ThumbnailBinding extends FrameBaseBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Places the thumbnail at index 1 of the mapped array, which is the view handed to the
		// base constructor.
		sViewsWithIds.put(R.id.thumbnail, 1);
	}

	public final FrameLayout rootLayout;

	public long mDirtyFlags;

	public ThumbnailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, ((FrameLayout) bindings[1]));
		this.mDirtyFlags = -1;

		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {

		// There is nothing to apply. Clearing the flags is what makes hasPendingBindings return
		// false after a pass.
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
