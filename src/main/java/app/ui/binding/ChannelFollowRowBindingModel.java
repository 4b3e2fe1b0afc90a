/*
 * Builds a followable-channel row in the model_channel_follow_row layout that binds a Channel, a
 * sort choice and a click listener to layout variables 22, 138 and 113. Callers use the
 * ChannelFollowRowBuilder methods: data, sortType and onClick forward to setData, setSort and
 * setOnClickListener, which call onMutation() before storing, while setTitle only sets the model
 * id. On a rebind the two-argument setDataBindingVariables pushes data and sort when they differ
 * by equals, and the listener only when its nullness changes. equals and hashCode apply those same
 * three tests, so they must stay in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;
import app.search.SearchResultChannelSortType;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

public class ChannelFollowRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel, ChannelFollowRowBuilder {
    /**
     * Bound to variable 22 and compared by its own equals.
     */
    public Channel data;

    /**
     * Bound to variable 138. Like data, it is compared by equals with null allowed on either side.
     */
    public SearchResultChannelSortType.Sort sort;

    /**
     * Bound to variable 113. Only its nullness counts in equals, hashCode and the partial rebind.
     */
    public View.OnClickListener onClickListener;

    /**
     * Binds in the order data, sort, listener. The first variable the layout lacks throws, and the
     * ones after it are left unset.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(138, sort)) {
            throw new IllegalStateException("The attribute sort was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(113, onClickListener)) {
            throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * After binding, the model's hashCode must still equal its value at addTo, or this throws.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Same check before binding, for changes made between addTo and the bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of any other class gets the full three-variable bind, including its
        // missing-variable checks.
        if (!(previousModel instanceof ChannelFollowRowBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ChannelFollowRowBindingModel channelFollowRowModel_ = (ChannelFollowRowBindingModel) previousModel;
        Channel channel = this.data;
        if (channel == null ? channelFollowRowModel_.data != null : !channel.equals(channelFollowRowModel_.data)) {
            dataBinding.setVariable(22, this.data);
        }
        SearchResultChannelSortType.Sort sort = this.sort;
        // Same null-aware rule as data. For example, a previous sort of null and a current
        // non-null sort pushes the new sort to variable 138.
        if (sort == null ? channelFollowRowModel_.sort != null : !sort.equals(channelFollowRowModel_.sort)) {
            dataBinding.setVariable(138, this.sort);
        }
        // Pushed only when the listener switches between null and non-null.
        if ((this.onClickListener == null) != (channelFollowRowModel_.onClickListener == null)) {
            dataBinding.setVariable(113, this.onClickListener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * onMutation() runs before the assignment, as in setSort and setOnClickListener.
     */
    @Override
    public ChannelFollowRowBuilder setData(Channel data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Runs onMutation() before sort changes, so the change is caught if the model was already
     * added.
     */
    @Override
    public ChannelFollowRowBuilder setSort(SearchResultChannelSortType.Sort sort) {
        onMutation();
        this.sort = sort;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_channel_follow_row;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After super.addTo, this starts the state that handlePreBind and handlePostBind later
        // compare with.
        addWithDebugValidation(epoxyController);
    }

    /**
     * The title goes straight to id(CharSequence) with no onMutation() call first, unlike the
     * setters of bound fields.
     */
    @Override
    public ChannelFollowRowBuilder setTitle(CharSequence title) {
        id(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelFollowRowBindingModel)) return false;
        // The base class's comparison runs first, before the three fields here.
        if (!super.equals(o)) return false;

        ChannelFollowRowBindingModel that = (ChannelFollowRowBindingModel) o;

        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) return false;
        return (onClickListener == null) == (that.onClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four fixed slots that always hash as 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        // Example: super.hashCode() 1, data and sort hashing to 0 and a listener set give 923521,
        // then 28629151, then 887503681, then 31 * 887503681 + 1 = 27512614112, which wraps in int
        // arithmetic to 1742810336.
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * The id overrides return this class so chained calls keep its methods.
     */
    @Override
    public ChannelFollowRowBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("ChannelFollowRowBindingModel_{data=").append(this.data).append(", sort=").append(this.sort).append(", onClickListener=").append(this.onClickListener).append("}").append(super.toString()).toString();
    }

    /**
     * Each call stores a fresh WrappedEpoxyModelClickListener wrapper, never the earlier object,
     * and equals and setDataBindingVariables(binding, previousModel) look only at whether the field
     * is null.
     */
    @Override
    public ChannelFollowRowBuilder setOnClickListener(OnModelClickListener onClickListener) {
        onMutation();
        this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    @Override
    public ChannelFollowRowBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * data, sortType and onClick forward to setData, setSort and setOnClickListener, so each goes
     * through onMutation().
     */
    @Override
    public ChannelFollowRowBindingModel data(Channel value) {
        setData(value);
        return this;
    }

    @Override
    public ChannelFollowRowBindingModel sortType(SearchResultChannelSortType.Sort value) {
        setSort(value);
        return this;
    }

    public Channel data() {
        return data;
    }

    @Override
    public ChannelFollowRowBindingModel onClick(OnModelClickListener<ChannelFollowRowBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
        setOnClickListener(onClickListener);
        return this;
    }
}
