/*
 * Binds a poll vote panel to a PollVoteViewModel and three of its LiveData values: the poll, the
 * voting flag and the poll view state. Low dirty bits record what changed: 1 is the poll, 2 the
 * voting flag, 4 the view state, 8 the view model and 16 a full invalidation. executeBindings
 * reads only the values those bits need, ORs in higher bits that record which branch each derived
 * flag took, then applies the views by mask. Clicks come back through onItemClick, which writes to
 * the view model's LiveData, whose observers set dirty bits again and trigger the next pass.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.ViewVisibilityRunnable;
import app.poll.Poll;
import app.poll.PollTarget;
import app.poll.Vote;
import app.ui.listeners2.ClickHandler;
import app.poll.vote.PollState;
import app.poll.vote.PollVoteViewModel;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import kotlin.NoWhenBranchMatchedException;

public class VoteBinding extends VoteBaseBinding implements ClickHandler.ActionHandler {

	/**
	 * Places the vote and title layouts at indices 9 and 10 of the eleven-slot array built by
	 * mapBindings.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.voteLayout, 9);
		sViewsWithIds.put(R.id.titleLayout, 10);
	}

	/**
	 * Holds the pending update bits, which are read and cleared under this object's lock. It is -1
	 * until invalidateAll sets 16.
	 */
	public long mDirtyFlags;

	public final View divider;

	public final View.OnClickListener expandListener;

	public final View.OnClickListener toggleListener;

	public VoteBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private VoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base gets 3 local fields, one for each LiveData observed in executeBindings. Array
		// indices are: 0 root frame, 1 target, 2 vote count, 3 title, 4 answer, 5 toggle, 6
		// dismiss, 7 divider and 8 option list.
		super(bindingComponent, root, 3, ((TextView) bindings[4]),
				((ImageButton) bindings[6]), ((ImageButton) bindings[5]),
				(SpacingRecyclerView) bindings[8], (TouchOwnerFrameLayout) bindings[0],
				((TextView) bindings[1]), ((TextView) bindings[3]), ((LinearLayout) bindings[10]),
				((TextView) bindings[2]), ((ConstraintLayout) bindings[9]));
		this.mDirtyFlags = -1;

		this.answerText.setTag(null);
		this.dismissButton.setTag(null);
		this.toggleButton.setTag(null);
		this.divider = (View) bindings[7];
		this.divider.setTag(null);
		this.optionList.setTag(null);
		this.rootLayout.setTag(null);
		this.targetText.setTag(null);
		this.titleText.setTag(null);
		this.voteCountText.setTag(null);

		root.setTag(R.id.dataBinding, this);
		// Both listeners route to onItemClick with ids 2 and 1. They are built before
		// invalidateAll, so the full bind attaches non-null listeners.
		this.expandListener = new ClickHandler(this, 2);
		this.toggleListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void setViewModel(PollVoteViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 8 is inside the 0x19, 0x1a and 0x1d masks, so every LiveData read in
			// executeBindings runs again against the new model.
			this.mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(155);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The flags are snapshotted and cleared together, so a LiveData change arriving while
		// binding sets a fresh bit for the next pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		PollVoteViewModel viewModel = this.viewModel;
		LiveData pollLiveData;
		Poll poll;
		String title;
		PollTarget target;
		int totalCount;
		Boolean isVoting;
		PollState pollState;
		boolean voted;
		boolean finished;
		String selectedOptionText;
		Drawable toggleDrawable;
		boolean voting;
		boolean collapsed;
		readState:
		{
			// 0x1f is any of the five input bits. When none is set, only the defaults at the end
			// of this block apply.
			if ((dirtyFlags & 0x1fL) != 0L) {
				// 0x19 covers the poll, view model or full invalidation. The title, target and
				// total count are re-read only then.
				if ((dirtyFlags & 0x19L) != 0L) {
					if (viewModel != null) {
						pollLiveData = viewModel.getPollLiveData();
					} else {
						pollLiveData = null;
					}
					// Keeps observer slot 0 on the current model's poll LiveData, so its later
					// changes reach onFieldChange as field 0 and set bit 1.
					updateLiveDataRegistration(0, pollLiveData);
					if (pollLiveData != null) {
						poll = (Poll) pollLiveData.getValue();
					} else {
						poll = null;
					}
					if (poll != null) {
						title = poll.getTitle();
						target = poll.getTarget();
						totalCount = poll.getTotalCount();
					} else {
						totalCount = 0;
						target = null;
						title = null;
					}
				} else {
					pollLiveData = null;
					poll = null;
					totalCount = 0;
					target = null;
					title = null;
				}
				// 0x1a covers the voting flag, view model or full invalidation.
				if ((dirtyFlags & 0x1aL) != 0L) {
					LiveData isVotingLiveData;
					if (viewModel != null) {
						isVotingLiveData = viewModel.isVoting();
					} else {
						isVotingLiveData = null;
					}
					updateLiveDataRegistration(1, isVotingLiveData);
					if (isVotingLiveData != null) {
						isVoting = (Boolean) isVotingLiveData.getValue();
					} else {
						isVoting = null;
					}
				} else {
					isVoting = null;
				}
				// 0x1d covers the poll, view state, view model or full invalidation. It gates the
				// voting check, because target visibility depends on both the state and the poll.
				if ((dirtyFlags & 0x1dL) != 0L) {
					LiveData pollViewStatus;
					if (viewModel != null) {
						pollViewStatus = viewModel.getPollViewStatus();
					} else {
						pollViewStatus = null;
					}
					updateLiveDataRegistration(2, pollViewStatus);
					if (pollViewStatus != null) {
						pollState = (PollState) pollViewStatus.getValue();
					} else {
						pollState = null;
					}
					// 0x1c covers the view state, view model or full invalidation. For example,
					// Voted with isExpanded false gives voted true, collapsed true, finished false
					// and the expansion icon.
					long stateDirtyFlags = dirtyFlags & 0x1cL;
					if (stateDirtyFlags != 0L) {
						if (pollState != null) {
							voted = pollState instanceof PollState.Voted;
							if (voted && !((PollState.Voted) pollState).isExpanded) {
								collapsed = true;
							} else {
								collapsed = false;
							}
							finished = pollState instanceof PollState.Finished;
							if (voted) {
								Vote selectedOption = ((PollState.Voted) pollState).selectedOption;
								if (selectedOption != null) {
									selectedOptionText = selectedOption.getText();
								} else {
									selectedOptionText = null;
								}
							} else {
								selectedOptionText = null;
							}
						} else {
							selectedOptionText = null;
							collapsed = false;
							finished = false;
							voted = false;
						}
						if (stateDirtyFlags != 0L) {
							// Higher bits record the branch taken: 0x100 for collapsed or 0x80 for
							// not collapsed, and 0x40 with 0x4000 for finished or 0x20 with 0x2000
							// for not finished. Later masks test these bits instead of checking
							// the state again.
							dirtyFlags |= collapsed ? 0x100L : 0x80L;
						}
						if ((dirtyFlags & 0x1cL) != 0L) {
							if (finished) {
								dirtyFlags = dirtyFlags | 0x40L | 0x4000L;
							} else {
								dirtyFlags = dirtyFlags | 0x20L | 0x2000L;
							}
						}
						if (collapsed) {
							toggleDrawable = AppCompatResources.getDrawable(toggleButton.getContext(), R.drawable.icon_expansion);
						} else {
							toggleDrawable = AppCompatResources.getDrawable(toggleButton.getContext(), R.drawable.icon_reduction);
						}
					} else {
						toggleDrawable = null;
						selectedOptionText = null;
						collapsed = false;
						finished = false;
						voted = false;
					}
					if (pollState != null) {
						voting = pollState instanceof PollState.Voting;
					} else {
						voting = false;
					}
					// 0x1000 marks the Voting state and 0x800 marks any other state. Only 0x1000
					// leads to the poll re-read below.
					if ((dirtyFlags & 0x1dL) != 0L) {
						if (voting) {
							dirtyFlags |= 0x1000L;
						} else {
							dirtyFlags |= 0x800L;
						}
					}
					// Leaving here skips the defaults below. Those defaults apply when 0x1d is
					// clear, for instance when only the voting flag changed.
					break readState;
				}
			} else {
				pollLiveData = null;
				poll = null;
				totalCount = 0;
				isVoting = null;
				target = null;
				title = null;
			}
			toggleDrawable = null;
			selectedOptionText = null;
			voting = false;
			finished = false;
			voted = false;
			pollState = null;
			collapsed = false;
		}

		boolean targetVisible;
		// When only the view state changed, the 0x19 block did not run and poll is still null. So
		// the Voting case fetches the poll here to learn whether it targets everyone.
		if ((dirtyFlags & 0x1000L) != 0L) {
			if (viewModel != null) {
				pollLiveData = viewModel.getPollLiveData();
			}
			updateLiveDataRegistration(0, pollLiveData);
			if (pollLiveData != null) {
				poll = (Poll) pollLiveData.getValue();
			}
			targetVisible = !(poll != null ? poll.isAllTarget() : false);
		} else {
			targetVisible = false;
		}
		boolean optionListVisible;
		// When the poll is not finished, the list is shown only for a Voted state that is
		// expanded.
		if ((dirtyFlags & 0x20L) != 0L && pollState != null) {
			optionListVisible = pollState instanceof PollState.Voted && ((PollState.Voted) pollState).isExpanded;
		} else {
			optionListVisible = false;
		}
		long stateFlags = dirtyFlags & 0x1cL;
		boolean finishedOrVoting;
		// For example, a Finished state gives true and sets 0x400, while a Voted state gives false
		// and sets 0x200.
		if (stateFlags != 0L) {
			if (finished) {
				finishedOrVoting = true;
			} else {
				finishedOrVoting = voting;
			}
			if (stateFlags != 0L) {
				if (finishedOrVoting) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
		} else {
			finishedOrVoting = false;
		}
		long bindStateFlags = dirtyFlags & 0x1cL;
		// The divider shows for a finished poll or for an expanded Voted list. A Voting state
		// leaves it hidden, because optionListVisible is still false at this point.
		boolean dividerVisible = bindStateFlags != 0L ? (finished ? true : optionListVisible) : false;
		long targetFlags = dirtyFlags & 0x1dL;
		// The target row is visible only in the Voting state when the poll is not for all targets.
		// For example, Voting with isAllTarget false shows it.
		if (targetFlags == 0L || !voting) {
			targetVisible = false;
		}
		if ((dirtyFlags & 0x200L) != 0L && pollState != null) {
			optionListVisible = pollState instanceof PollState.Voted && ((PollState.Voted) pollState).isExpanded;
		}
		// Finished and Voting states always show the option list. Otherwise the list follows the
		// expanded flag, so a collapsed Voted state hides it.
		if (bindStateFlags != 0L) {
			if (finishedOrVoting) {
				optionListVisible = true;
			}
		} else {
			optionListVisible = false;
		}

		if (bindStateFlags != 0L) {
			// The answer line appears only when collapsed after voting, built from vote_answer and
			// the chosen option's text. With no selection, the text is empty.
			AppExtensionsKt.setVisibleGone(this.answerText, collapsed);
			TextView answerText = this.answerText;
			String answer;
			if (selectedOptionText != null) {
				answer = answerText.getContext().getString(R.string.vote_answer, selectedOptionText);
			} else {
				answer = null;
			}
			answerText.setText(answer);
			this.toggleButton.setImageDrawable(toggleDrawable);
			AppExtensionsKt.setVisibleGone(this.toggleButton, voted);
			AppExtensionsKt.setVisibleGone(this.divider, dividerVisible);
			AppExtensionsKt.setVisibleGone(this.optionList, optionListVisible);
			AppExtensionsKt.setVisibleGone(this.voteCountText, finished);
		}
		// Bit 16 comes only from invalidateAll, so these one-time setups run on the first bind and
		// after each full invalidation.
		if ((dirtyFlags & 0x10L) != 0L) {
			AppExtensionsKt.setOnSafeClickListener(this.dismissButton, expandListener);
			AppExtensionsKt.setOnSafeClickListener(this.toggleButton, toggleListener);
			// Turn off the option list's item animations
			RecyclerView optionList = this.optionList;
			// A list with no item animator is left as it is.
			RecyclerView.ItemAnimator itemAnimator = optionList.getItemAnimator();
			if (itemAnimator != null) {
				itemAnimator.setMoveDuration(0L);
				itemAnimator.setAddDuration(0L);
				itemAnimator.setRemoveDuration(0L);
				itemAnimator.setChangeDuration(0L);
			}
			AppExtensionsKt.setTouchDisabled(this.rootLayout, true);
		}
		// A null voting flag leaves the root untouched. Before the first layout, toggleBelow is
		// replaced by a one-shot pre-draw listener running a ViewVisibilityRunnable with the same
		// view and value.
		if ((dirtyFlags & 0x1aL) != 0L) {
			View rootLayout = this.rootLayout;
			if (isVoting != null) {
				if (rootLayout.isLaidOut()) {
					AppExtensionsKt.toggleBelow(rootLayout, isVoting);
				} else {
					OneShotPreDrawListener.add(rootLayout, new ViewVisibilityRunnable(rootLayout, rootLayout, isVoting));
				}
			}
		}
		if ((dirtyFlags & 0x19L) != 0L) {
			TextView targetText = this.targetText;
			String targetLabel;
			if (target != null) {
				// Ordinal 0 shows no label, and ordinals 1 to 3 pick the login-only, follower-only
				// or subscriber-only text. Any other ordinal throws NoWhenBranchMatchedException.
				switch (target.ordinal()) {
					case 0:
						targetLabel = null;
						break;
					case 1:
						targetLabel = targetText.getContext().getString(R.string.login_user_only);
						break;
					case 2:
						targetLabel = targetText.getContext().getString(R.string.follower_only);
						break;
					case 3:
						targetLabel = targetText.getContext().getString(R.string.subs_only);
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
			} else {
				targetLabel = null;
			}
			targetText.setText(targetLabel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
			TextView voteCountText = this.voteCountText;
			// The count uses the default locale's number format, so 12345 becomes "12,345" in an
			// English locale and 0 is shown when there is no poll.
			voteCountText.setText(voteCountText.getContext()
					.getString(R.string.vote_count, NumberFormat.getInstance().format(Integer.valueOf(totalCount))));
		}
		if (targetFlags != 0L) {
			AppExtensionsKt.setVisibleGone(this.targetText, targetVisible);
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
			this.mDirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots 0, 1 and 2 are the poll, voting and view state LiveData registered in
		// executeBindings. Each change sets bit 1, 2 or 4 and returns true, so the library
		// requests a rebind.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelPollLiveData((LiveData) object, fieldId);
			case 1:
				return onChangeViewModelIsVoting((LiveData) object, fieldId);
			case 2:
				return onChangeViewModelPollViewStatus((LiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelPollLiveData(LiveData viewModelPollLiveData, int fieldId) {
		// Only field id 0, a change of the whole LiveData value, marks the poll dirty. Other ids
		// return false.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsVoting(LiveData viewModelIsVoting, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPollViewStatus(LiveData viewModelPollViewStatus, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		if (155 == variableId) {
			setViewModel((PollVoteViewModel) variable);
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void onItemClick(int id, View view) {
		// Id 2 comes from the dismiss button and sets the voting flag to false. Its observer then
		// sets bit 2, which rebinds the root.
		if (id != 1) {
			if (id == 2) {
				PollVoteViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.isVoting().setValue(Boolean.FALSE);
				}
			}
		} else {
			// Id 1 comes from the toggle button and acts only in a Voted state. A click in any
			// other state, or with no view model, does nothing.
			PollVoteViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				Object state = viewModel.getPollViewStatus().getValue();
				PollState.Voted votedState = (PollState.Voted) (!(state instanceof PollState.Voted) ? null : state);
				if (votedState != null) {
					// Flip the expanded flag of the voted state
					androidx.lifecycle.MutableLiveData<PollState> pollViewStatus = viewModel.getPollViewStatus();
					boolean expanded = !votedState.isExpanded;
					Poll poll = votedState.poll;
					int selectedOptionId = votedState.selectedOptionId;
					// A new Voted object is set, so the view state LiveData notifies its
					// observers. The poll and the selected option id are kept, so isExpanded true
					// becomes false and the panel collapses on the next bind.
					pollViewStatus.setValue(new PollState.Voted(poll, selectedOptionId, expanded));
					viewModel.onExpandToggled();
				}
			}
		}
	}
}
