/*
 * Binds a poll card that shows the poll title, the poll's offset in seconds and a "move" button
 * with its own click listener and visibility. setVariable stores the visible flag, the listener or
 * the poll item and sets bit 1, 2 or 4. invalidateAll sets bit 8. executeBindings snapshots and
 * clears the bits, then rebinds only the views whose inputs changed.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.base.ui.widget.button.StrokeButtonBindings;
import app.poll.Poll;
import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public class PollCardBinding extends PollCardBaseBinding {

	/**
	 * Holds the pending update bits. It is -1 while the constructor runs, then invalidateAll sets
	 * it to 8.
	 */
	public long mDirtyFlags;

	public final CardView card;

	public PollCardBinding(DataBindingComponent bindingComponent, View root) {
		// The count is 4. Index 0 is the card, 1 the duration text, 2 the title text and 3 the
		// button.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}

	private PollCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				((StrokeButtonView) bindings[3]), ((TextView) bindings[1]), ((TextView) bindings[2]));

		this.mDirtyFlags = -1;

		this.card = (CardView) bindings[0];
		this.card.setTag(null);

		this.button.setTag(null);
		this.durationText.setTag(null);
		this.titleText.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		Boolean visible = this.visible;
		View.OnClickListener clickListener = this.clickListener;
		PollDetail pollItem = this.pollItem;
		// Each mask joins one input bit with the full-invalidation bit 8: 9 for visibility, 10 for
		// the listener and 12 for the poll item. After invalidateAll, all three groups run.
		long visibleFlags = dirtyFlags & 9L;
		long clickFlags = dirtyFlags & 0xaL;
		String pollTitle = null;
		long pollItemFlags = dirtyFlags & 0xcL;
		long durationSeconds;
		if (pollItemFlags != 0L) {
			long offsetMillis;
			Poll pollItemPoll;
			// A null item gives an offset of 0 and a null title, so the views are cleared rather
			// than left showing an older poll.
			if (pollItem != null) {
				offsetMillis = pollItem.offsetMillis;
				pollItemPoll = pollItem.getPoll();
			} else {
				offsetMillis = 0L;
				pollItemPoll = null;
			}
			// Integer division truncates toward zero, so 2500 ms becomes 2 seconds and -1500 ms
			// becomes -1.
			durationSeconds = offsetMillis / 1000L;
			if (pollItemPoll != null) {
				pollTitle = pollItemPoll.getTitle();
			}
		} else {
			durationSeconds = 0L;
		}
		if (clickFlags != 0L) {
			AppExtensionsKt.setOnSafeClickListener(this.button, clickListener);
		}
		// The button text and colour are fixed, so they are only applied on a full invalidation.
		if ((dirtyFlags & 0x8L) != 0L) {
			StrokeButtonBindings.bindText(this.button, this.button.getResources().getString(R.string.move));
			this.button.setTextColor(ViewDataBinding.getColorFromResource(this.button, R.color.accent_txt));
		}
		if (visibleFlags != 0L) {
			AppExtensionsKt.setVisibleGone(this.button, visible);
		}
		if (pollItemFlags != 0L) {
			BindingAdaptersKt.setSec(this.durationText, durationSeconds);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pollTitle);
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
			this.mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 63, 86 and 22 map to the visible flag, the listener and the poll item. Each sets its
		// own bit and requests a rebind. Any other id returns false.
		if (63 == variableId) {
			this.visible = (Boolean) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(63);
			requestRebind();
		} else if (86 == variableId) {
			this.clickListener = (View.OnClickListener) variable;
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(86);
			requestRebind();
		} else {
			if (22 != variableId) {
				return false;
			}
			this.pollItem = (PollDetail) variable;
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(22);
			requestRebind();
		}
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
