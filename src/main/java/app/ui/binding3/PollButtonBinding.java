/*
 * Binds a layout that holds one stroke button. The constructor maps two views from the root, tags
 * the root with this binding and marks everything dirty. executeBindings later applies only the
 * parts whose bits in mDirtyFlags are set. Bit 1 means a new click handler arrived through
 * setVariable. Bit 4 means a full invalidation, which also applies the fixed label and accent
 * colour. The bits are read and cleared under the object's lock.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.base.ui.widget.button.StrokeButtonBindings;
import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public class PollButtonBinding extends ClickableBaseBinding {

	/**
	 * Holds the pending update bits. It is -1 during construction, so every bit counts as pending
	 * until invalidateAll replaces it with 4.
	 */
	public long mDirtyFlags;

	public final LinearLayout container;

	public final StrokeButtonView pollButton;

	public PollButtonBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings with a count of 2 yields an array where index 0 is the container and index 1
		// is the button.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private PollButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1;

		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);

		this.pollButton = (StrokeButtonView) bindings[1];
		this.pollButton.setTag(null);

		// Tagging the root lets the data binding library find this binding again from the view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The flags are snapshotted and cleared together, so a change made while binding sets a
		// fresh bit for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		View.OnClickListener clickHandler = this.clickHandler;
		// The mask 5 is bit 1 or bit 4. For example, flags of 1 give 1 & 5 = 1, which reattaches
		// the inherited clickHandler, but 1 & 4 = 0, so the text is not rebound.
		if ((dirtyFlags & 5) != 0L) {
			AppExtensionsKt.setOnSafeClickListener(this.pollButton, clickHandler);
		}
		// The label and colour are constant, so they are only applied after invalidateAll.
		if ((dirtyFlags & 4) != 0L) {
			StrokeButtonBindings.bindText(this.pollButton,
					this.pollButton.getResources().getString(R.string.current_poll_display));
			this.pollButton.setTextColor(ViewDataBinding.getColorFromResource(this.pollButton, R.color.accent_txt));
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
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 86 carries the click handler and sets bit 1. Any id other than 86 or 22 returns
		// false, so the caller knows the variable was not handled.
		if (86 == variableId) {
			this.clickHandler = (View.OnClickListener) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(86);
			requestRebind();
		} else {
			if (22 != variableId) {
				return false;
			}
			// The poll item is accepted but not bound to any view.
			PollDetail pollItem = (PollDetail) variable;
		}
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
