/*
 * Binds one ranked channel row: a rank badge text view and an included channel cell. Setting the
 * channel (id 22) or the click listener (id 86) sets its own dirty bit and requests a rebind.
 * executeBindings then hands the channel and listener to the cell and colours and labels the badge
 * by rank. No local fields are observed, so onFieldChange never marks anything.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Channel Cell
 */
public class ChannelRowBinding extends AbstractChannelCellBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // There are three slots. The root at slot 0 includes the channel cell layout at slot 2,
        // and slot 1 is the rank text.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"model_channel_cell"}, new int[]{2}, new int[]{R.layout.model_channel_cell});
    }

    /**
     * Bit 0x1 means the click listener changed, 0x2 means the channel changed and 0x4 means a full
     * refresh. The value -1 holds until the constructor's invalidateAll sets 4.
     */
    public long dirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final TextView rankText;
    public final SpaceRowBinding channelCell;

    public ChannelRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The views are mapped after super because this constructor passes zero local fields and
        // reads the views itself.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, null);
        this.channelCell = (SpaceRowBinding) bindings[2];
        setContainedBinding(this.channelCell);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long channelRank;
        // channelRank starts at 0 and is replaced only when a non-null channel is present.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            channelRank = 0;
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener viewModelClickListener = this.clickListener;
        app.channel.model.ChannelWithOnAirMovie viewModelChannel = null;
        final app.channel.model.ChannelRank viewModel = this.channel;
        // Mask 6 is the channel bit or the full-refresh bit, so a change to the listener alone
        // (flags 1) skips reading the channel.
        if ((dirtyFlags & 6) != 0 && viewModel != null) {
            viewModelChannel = viewModel.getChannel();
            channelRank = viewModel.getRank();
        }

        // This block also runs with a null channel: the cell receives null, and rank 0 is drawn
        // with the default colours and the text "0".
        if ((dirtyFlags & 6) != 0) {
            this.channelCell.setPlan(viewModelChannel);
            // Ranking number
            final TextView rankText = this.rankText;
            // Throws NullPointerException if the rank view is null.
            Intrinsics.checkNotNullParameter(rankText, "$this$setRankingFlag");
            final Integer fgColor = R.color.whitetxt_0;
            final Pair<Integer, Integer> result;
            // background and text colors by rank
            if (channelRank == 1L) {
                result = new Pair<>(R.color.live_txt, fgColor);
            }
            else if (channelRank == 2L) {
                result = new Pair<>(R.color.accent_txt_light, fgColor);
            }
            else if (channelRank == 3L) {
                result = new Pair<>(R.color.accent_txt_dark, fgColor);
            }
            else {
                result = new Pair<>(R.color.upper1_bg, R.color.base_txt);
            }
            final int bgRes = ((java.lang.Number) result.getFirst()).intValue();
            final int fgRes = ((java.lang.Number) result.getSecond()).intValue();
            Intrinsics.checkNotNullParameter(rankText, "$this$setBackgroundTint");
            rankText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(rankText.getContext(), bgRes)));
            rankText.setTextColor(ContextCompat.getColor(rankText.getContext(), fgRes));
            // Ranks up to 100 show the number and larger ranks show a dash. For example, rank 7
            // gives "7", and rank 150 gives "-" with the plain colours.
            rankText.setText(channelRank <= 100 ? String.valueOf(channelRank) : "-");
        }

        // Mask 5 is the click bit or the full-refresh bit.
        if ((dirtyFlags & 5) != 0) {
            this.channelCell.setClickHandler(viewModelClickListener);
        }

        // The cell is bound only after it has received the channel and listener above.
        executeBindingsOn(this.channelCell);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (channelCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit is set. The 6 and 5 masks both include it, so every block
            // in executeBindings runs.
            dirtyFlags = 4;
        }
        channelCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        channelCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 86 stores the click listener and id 22 the channel. Each sets its own bit so
        // executeBindings redoes only the parts that depend on it.
        if (86 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (22 == variableId) {
            this.channel = (app.channel.model.ChannelRank) variable;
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

}
