/*
 * Binds a chat message row from four variables: a highlight flag, click and long-click listeners,
 * and a ChatMessageRow. Each setter sets one bit in mDirtyFlags and requests a rebind, and
 * executeBindings applies only the updates whose masks overlap the pending bits. The highlight
 * flag picks light or dark text colors and the yell background, and the view model supplies the
 * yell image URL and count. Bit 0x10 stands for a full refresh.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.Formats;
import app.base.AppExtensionsKt;
import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatMessageView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatTextView;

public class ChatMessageBindingImpl3 extends ChatMessageBinding3  {

    /**
     * Lists the views found by id rather than by binding tag, each mapped to its slot in the
     * bindings array. Slots 6 to 9 come from here, and mapBindings fills slots 0 to 5 from tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ullMark, 6);
        sViewsWithIds.put(R.id.speak, 7);
        sViewsWithIds.put(R.id.toUserIcon, 8);
        sViewsWithIds.put(R.id.toUserLayout, 9);
    }

    public ChatMessageBindingImpl3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ChatMessageBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are paired with fields here and not by name. Slot 7 (R.id.speak) becomes startIcon
        // and slot 8 (R.id.toUserIcon) becomes endIcon, so a field's name need not match its view
        // id.
        super(bindingComponent, root, 0
            , (ChatMessageView) bindings[1]
            , (TouchOwnerFrameLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ChatTextView) bindings[4]
            , (ChatTextView) bindings[3]
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            );
        // Only views found by tag (slots 0 to 5) have their tags cleared. Slots 6 to 9 were
        // located by id and are not touched.
        this.messageView.setTag(null);
        this.touchFrame.setTag(null);
        this.strongText.setTag(null);
        this.weekText.setTag(null);
        this.yellIcon.setTag(null);
        this.yellView.setTag(null);
        // Stores the binding on its root view under R.id.dataBinding so it can be looked up from
        // that view. invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. 0x10 alone matches every
                // mask tested in executeBindings (0x18, 0x12, 0x14, 0x11), so one full pass covers
                // any partial set of pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without changing any
        // state.
        if (89 == variableId) {
            setOnMessageLongClick((View.OnLongClickListener) variable);
        }
        else if (22 == variableId) {
            setViewModel((ChatMessageRow) variable);
        }
        else if (18 == variableId) {
            setOnMessageClick((View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnMessageClick(View.OnClickListener OnMessageClick) {
        this.mOnMessageClick = OnMessageClick;
        synchronized(this) {
            // Bit 0x4 marks the click listener, while 0x1, 0x2 and 0x8 mark the long-click
            // listener, view model and highlight flag. Each setter stores the value before setting
            // its bit, so the pending rebind reads the new value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ChatMessageRow ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setOnMessageLongClick(View.OnLongClickListener OnMessageLongClick) {
        this.mOnMessageLongClick = OnMessageLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero observed local fields, so nothing can report a field
        // change and this returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnLongClickListener onMessageLongClick = mOnMessageLongClick;
        ChatMessageRow viewModel = mViewModel;
        View.OnClickListener onMessageClick = mOnMessageClick;
        Boolean highlighted = mHighlighted;

        String YellItemImageUrl = null;
        int YellItemYells = 0;
        YellItem yellItem = null;
        int colorTxtColorTxtDark = 0;
        ChatMessageItem MessageviewModelMessage = null;
        int colorTxtColorTxtDarkColorTxtColorTxtDark = 0;
        Drawable yellViewAndroidDrawableBackgroundCompatRegistryGetDrawableYellViewGetContextYellViewGetContextDRedDrawableYellDarkBackgroundDrawableYellBackground = null;
        int colorTxtColorTxtDarkColorTxtColorTxtDark_ = 0;

        if ((dirtyFlags & 0x18L) != 0) {
        // read highlighted == true
        boolean highlightedTrue = ViewDataBinding.safeUnbox(highlighted);
            if((dirtyFlags & 0x18L) != 0) {
                if(highlightedTrue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            // With highlighted true, weekText gets week_txt_dark, yellView and strongText get
            // strong_txt_dark, and yellView gets yell_dark_background. With false or null, they
            // get week_txt, strong_txt and yell_background instead.
            colorTxtColorTxtDark = getColorFromResource(weekText, highlightedTrue ? R.color.week_txt_dark : R.color.week_txt);
            yellViewAndroidDrawableBackgroundCompatRegistryGetDrawableYellViewGetContextYellViewGetContextDRedDrawableYellDarkBackgroundDrawableYellBackground = AppCompatResources.getDrawable(yellView.getContext(), highlightedTrue ? R.drawable.yell_dark_background : R.drawable.yell_background);
            colorTxtColorTxtDarkColorTxtColorTxtDark = (highlightedTrue) ? (getColorFromResource(yellView, R.color.strong_txt_dark)) : (getColorFromResource(yellView, R.color.strong_txt));
            colorTxtColorTxtDarkColorTxtColorTxtDark_ = (highlightedTrue) ? (getColorFromResource(strongText, R.color.strong_txt_dark)) : (getColorFromResource(strongText, R.color.strong_txt));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Walks viewModel, then message, then yell, and stops at the first null. With no
                // yell the URL stays null and the count stays 0.
                if (viewModel != null) {
                    // read viewModel.message
                    MessageviewModelMessage = viewModel.message;
                }

                if (MessageviewModelMessage != null) {
                    // read viewModel.message.yell
                    yellItem = MessageviewModelMessage.getYell();
                }

                if (yellItem != null) {
                    YellItemImageUrl = yellItem.getImageUrl();
                    YellItemYells = yellItem.getYells();
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The one click listener is set on both the message view (through
            // setChannelClickListener) and the touch frame (through setOnSafeClickListener). The
            // long-click listener goes only to the message view.
            ChatMessageView.setChannelClickListener(this.messageView, onMessageClick);
            AppExtensionsKt.setOnSafeClickListener(this.touchFrame, onMessageClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ChatMessageView.setChannelLongClickListener(this.messageView, onMessageLongClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.strongText.setTextColor(colorTxtColorTxtDarkColorTxtColorTxtDark_);
            this.weekText.setTextColor(colorTxtColorTxtDark);
            this.yellView.setBackground(yellViewAndroidDrawableBackgroundCompatRegistryGetDrawableYellViewGetContextYellViewGetContextDRedDrawableYellDarkBackgroundDrawableYellBackground);
            this.yellView.setTextColor(colorTxtColorTxtDarkColorTxtColorTxtDark);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // This runs on every view model change, even with no yell. In that case loadImage gets
            // a null URL and the count is formatted from 0.
            AppExtensionsKt.loadImage(this.yellIcon, YellItemImageUrl, null, null);
            Integer yells = YellItemYells;
            // The boxed count is never null here, and the conditional widens it to long, so 1500
            // yells reach formatCount as 1500L.
            this.yellView.setText(Formats.formatCount(yells != null ? yells.intValue() : 0L));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
