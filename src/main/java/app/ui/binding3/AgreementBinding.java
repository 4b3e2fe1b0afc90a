/*
 * Binds a terms-agreement card to a ChatTermsViewModel. `executeBindings` observes three LiveData
 * values (loading, agree status, agreement params) in slots 0 to 2, and `onFieldChange` turns
 * their changes into dirty bits 1, 2 and 4. Replacing the view model sets bit 8, and
 * `invalidateAll` sets bit 16. The checkbox is two-way: `checkedListener` writes the user's choice
 * back to agree status, which then enables or disables the ok button. Button clicks pass through
 * ClickHandler to `onItemClick`: id 1 requests dismissal, and id 2 starts the agreement coroutine
 * with loading shown.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.AppExtensionsKt;
import app.base.binding.button.adapter.ButtonBindingAdapter;
import messaging.content.MessageContent;
import app.chat.model.MovieDetail;
import app.ui.listeners2.ClickHandler;
import app.chat.terms.AgreeTermsCoroutine;
import app.chat.terms.ChatTermsViewModel;

import com.facebook.R;

import jp.co.bravolix.openrecviewapp.core.ui.widget.button.LoadableButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

import kotlin.NoWhenBranchMatchedException;

public class AgreementBinding extends BaseDetailBinding implements ClickHandler.ActionHandler {
	{
		// Pushes the checkbox state back into the view model
		checkedListener = new InverseBindingListener() {
			@Override // androidx.databinding.InverseBindingListener
			public void onChange() {
				boolean isChecked = AgreementBinding.this.dontAskCheckBox.isChecked();
				ChatTermsViewModel chatTermsListener = AgreementBinding.this.viewModel;
				// The listener does nothing when no view model is set or its agree status LiveData
				// is null.
				if ((chatTermsListener != null) & (chatTermsListener != null)) {
					androidx.lifecycle.MutableLiveData<Boolean> agreeStatus = chatTermsListener.getAgreeStatus();
					if (agreeStatus != null) {
						agreeStatus.setValue(isChecked);
					}
				}
			}
		};
	}
	/**
	 * Views found by ID only, with no binding expressions: title at 5, policy at 6, line at 7.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Assigned in the instance initializer, which runs before the constructor body, so it exists
	 * before invalidateAll and the first bind.
	 */
	public InverseBindingListener checkedListener;
	public final View.OnClickListener cancelClickListener;
	/**
	 * Bits: 1 loading, 2 agree status, 4 agreement params, 8 view model, 16 full rebind.
	 */
	public long dirtyFlags;
	public final View.OnClickListener okClickListener;
	public final CardView rootCard;

	static {
        sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 5);
		sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.policy, 6);
		sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.line, 7);
	}
	
	public AgreementBinding(DataBindingComponent dataBindingComponent, View view) {
        // Eight views in total; indices 5 to 7 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }
	
	private AgreementBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument, 3, reserves the three observer slots that updateLiveDataRegistration
        // uses.
        super(dataBindingComponent, view, 3, (StrokeButtonView) objArr[3], (TextView) objArr[1], (CheckBox) objArr[2], (View) objArr[7], (LoadableButtonView) objArr[4], (NestedScrollView) objArr[6], (TextView) objArr[5]);
        this.dirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.messageView.setTag(null);
        this.dontAskCheckBox.setTag(null);
        CardView cardView = (CardView) objArr[0];
        this.rootCard = cardView;
        cardView.setTag(null);
        this.followButton.setTag(null);
        view.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        // These ids are what onItemClick later receives: 2 for ok, 1 for cancel.
        this.okClickListener = new ClickHandler(this, 2);
        this.cancelClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
	
	@Override // app.ui.binding3.BaseDetailBinding
    public void setViewModel(ChatTermsViewModel chatTermsListener) {
        // Bit 8 appears in all three value masks (0x19, 0x1a, 0x1c), so a new view model re-reads
        // and re-registers every LiveData. 155 is this variable's property id.
        this.viewModel = chatTermsListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }
	
	@Override // app.ui.callback.click.ClickHandler.ActionHandler
	public final void onItemClick(int i, View view) {
		if (i != 1) {
			if (i == 2) {
				ChatTermsViewModel chatTermsListener = this.viewModel;
				if (!(chatTermsListener != null) || !(chatTermsListener != null)) {
					return;
				}
				MovieDetail movieDetail = chatTermsListener.getCurrentUser();
				if (!(movieDetail != null) || !(movieDetail != null)) {
					return;
				}
				final MessageContent message = chatTermsListener.getAgreementParams().getValue();
				if (message != null) {
					// The coroutine runs in the view model's scope and receives its loading
					// LiveData, which this binding observes in slot 0 to drive the ok button's
					// loading state.
					AppExtensionsKt.launchWithLoading(androidx.lifecycle.ViewModelKt.getViewModelScope(chatTermsListener), chatTermsListener.getLoading(), new AgreeTermsCoroutine(chatTermsListener, movieDetail, message, null));
					return;
				}
				return;
			}
			return;
		}
        ChatTermsViewModel chatTermsListener3 = this.viewModel;
        if (!(chatTermsListener3 != null) || !(chatTermsListener3 != null)) {
            return;
        }
        // A null value is sent, so what matters to observers is the emission itself. setValue
        // requires the main thread.
        chatTermsListener3.getDismissEvent().setValue(null);
	}
	
	@Override // androidx.databinding.ViewDataBinding
	public void executeBindings() {
        long j;
        synchronized (this) {
            // Same snapshot-and-clear under the lock as the other bindings, so concurrent setters
            // are not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatTermsViewModel chatTermsListener = this.viewModel;
        boolean commonTermsAgreed = false;
        boolean isLoading;
        Boolean agreeStatus;
        String str;
        // 0x1f covers every bit. With none set, all values keep their defaults and only the masked
        // view updates below run.
        if ((j & 0x1fL) != 0L) {
            if ((j & 0x19L) != 0L) {
                LiveData loading;
                if (chatTermsListener != null) {
                    loading = chatTermsListener.getLoading();
                } else {
                    loading = null;
                }
                // Registering slot 0 swaps the observer to the current loading LiveData, or drops
                // it when null, so a replaced view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, loading);
                // A null LiveData or a null value both count as not loading.
                isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((j & 0x1aL) != 0L) {
                LiveData agreeStatusData;
                if (chatTermsListener != null) {
                    agreeStatusData = chatTermsListener.getAgreeStatus();
                } else {
                    agreeStatusData = null;
                }
                updateLiveDataRegistration(1, agreeStatusData);
                if (agreeStatusData != null) {
                    agreeStatus = (Boolean) agreeStatusData.getValue();
                } else {
                    agreeStatus = null;
                }
                // The checkbox gets the unboxed value (null becomes false). The raw, possibly
                // null, Boolean is kept for the ok button.
                commonTermsAgreed = ViewDataBinding.safeUnbox(agreeStatus);
            } else {
                agreeStatus = null;
            }
            if ((j & 0x1cL) != 0L) {
                LiveData agreementParams;
                if (chatTermsListener != null) {
                    agreementParams = chatTermsListener.getAgreementParams();
                } else {
                    agreementParams = null;
                }
                updateLiveDataRegistration(2, agreementParams);
                MessageContent messageContent;
                if (agreementParams != null) {
                    messageContent = (MessageContent) agreementParams.getValue();
                } else {
                    messageContent = null;
                }
                // Text shown for the current content; kinds without text fall back to ""
                if (messageContent != null) {
                    // Stamp kinds (ChatStamp, CommentReplyStamp, CommentStamp) keep this empty
                    // string, and so do yells whose message is null. For example, a ChatYell with
                    // a null message shows "".
                    str = "";
                    if (messageContent instanceof MessageContent.ChatText) {
                        str = ((MessageContent.ChatText) messageContent).getMessage();
                    } else if (!(messageContent instanceof MessageContent.ChatStamp)) {
                        String message;
                        if (messageContent instanceof MessageContent.ChatYell) {
                            message = ((MessageContent.ChatYell) messageContent).getMessage();
                            if (message != null) {
                                str = message;
                            }
                        } else if (messageContent instanceof MessageContent.CommentReplyText) {
                            str = ((MessageContent.CommentReplyText) messageContent).getMessage();
                        } else if (!(messageContent instanceof MessageContent.CommentReplyStamp)) {
                            if (!(messageContent instanceof MessageContent.CommentYell)) {
                                if (messageContent instanceof MessageContent.CommentText) {
                                    str = ((MessageContent.CommentText) messageContent).getMessage();
                                } else if (!(messageContent instanceof MessageContent.CommentStamp)) {
                                    // A MessageContent subtype not listed here makes binding
                                    // throw, so a new subtype must be added to this chain.
                                    throw new NoWhenBranchMatchedException();
                                }
                            } else {
                                message = ((MessageContent.CommentYell) messageContent).getMessage();
                                if (message != null) {
                                    str = message;
                                }
                            }
                        }
                    }
                } else {
                    // With no agreement params value the message view gets null text.
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            agreeStatus = null;
            str = null;
            isLoading = false;
        }
        // Bit 16 is set only by invalidateAll. This one-time setup covers the listeners, button
        // labels and text color, and is not repeated when a single value changes.
        if ((j & 0x10L) != 0L) {
            AppExtensionsKt.setOnSafeClickListener(this.closeButton, this.cancelClickListener);
            StrokeButtonView cancelButton = this.closeButton;
            ButtonBindingAdapter.setButtonText(cancelButton, cancelButton.getResources().getString(jp.co.bravolix.openrecviewapp.R.string.cancel));
            // Connects the checkbox to checkedListener. The write-back to agree status sets bit 2
            // and reaches setChecked below, and the adapter skips that call when the state already
            // matches, so the two do not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dontAskCheckBox, null, this.checkedListener);
            AppExtensionsKt.setOnSafeClickListener(this.followButton, this.okClickListener);
            LoadableButtonView okButton = this.followButton;
            ButtonBindingAdapter.setButtonText(okButton, okButton.getResources().getString(jp.co.bravolix.openrecviewapp.R.string.ok));
            LoadableButtonView coloredButton = this.followButton;
            coloredButton.setTextColor(ViewDataBinding.getColorFromResource(coloredButton, jp.co.bravolix.openrecviewapp.R.color.button_txt));
        }
        if ((j & 0x1cL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, str);
        }
        if ((j & 0x1aL) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dontAskCheckBox, commonTermsAgreed);
            // The ok button's enabled state follows the agree status checkbox value, null
            // included.
            ButtonBindingAdapter.setButtonEnabled(this.followButton, agreeStatus);
        }
        if ((j & 0x19L) != 0L) {
            // Loading changes reach only the ok button.
            this.followButton.setIsLoading(isLoading);
        }
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 matches every mask in executeBindings, including the one-time setup block.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (loading) maps to bit 1, slot 1 (agree status) to bit 2, and slot 2 (agreement
        // params) to bit 4. Only fieldId 0, a whole-value change, counts. Returning true asks the
        // framework to schedule a rebind.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only the view model, id 155, can be set by id; any other id is reported as unknown.
        if (155 == i) {
            setViewModel((ChatTermsViewModel) obj);
            return true;
        }
        return false;
    }
}
