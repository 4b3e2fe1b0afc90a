package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;
import app.search.SearchResultChannelSortType;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.s0;

/**
 * Three bound fields: data to layout variable 22, sort to 138, and onClickListener to 113. The
 * click listener uses 113 here, not the 86 the other models use, so the layout must declare it
 * under that id.
 */
public class ChannelFollowRowBindingModel extends x0.a.a.j implements x0.a.a.e0, ChannelFollowRowBuilder {
    public Channel data;

    public SearchResultChannelSortType.Sort sort;

    public View.OnClickListener onClickListener;

    /**
     * Full bind in the order data, sort, onClickListener. The first id the layout lacks makes
     * setVariable return false and throws, leaving the later fields unbound.
     */
    @Override
    public void H0(ViewDataBinding dataBinding) {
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

    @Override
    public void u(Object holder, int position) {
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void f0(x0.a.a.d0 viewHolder, Object holder, int position) {
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Partial rebind. data and sort are pushed when they differ by equals, including a change to
     * or from null. onClickListener is pushed only when it switches between null and non-null.
     */
    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
        if (!(previousModel instanceof ChannelFollowRowBindingModel)) {
            H0(dataBinding);
            return;
        }
        ChannelFollowRowBindingModel channelFollowRowModel_ = (ChannelFollowRowBindingModel) previousModel;
        Channel channel = this.data;
        if (channel == null ? channelFollowRowModel_.data != null : !channel.equals(channelFollowRowModel_.data)) {
            dataBinding.setVariable(22, this.data);
        }
        SearchResultChannelSortType.Sort sort = this.sort;
        if (sort == null ? channelFollowRowModel_.sort != null : !sort.equals(channelFollowRowModel_.sort)) {
            dataBinding.setVariable(138, this.sort);
        }
        if ((this.onClickListener == null) != (channelFollowRowModel_.onClickListener == null)) {
            dataBinding.setVariable(113, this.onClickListener);
        }
    }

    @Override
    public void A0(x0.a.a.s holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void A0(Object holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    /**
     * w0() runs before the assignment, as in setSort and setOnClickListener.
     */
    @Override
    public ChannelFollowRowBuilder setData(Channel data) {
        w0();
        this.data = data;
        return this;
    }

    @Override
    public ChannelFollowRowBuilder setSort(SearchResultChannelSortType.Sort sort) {
        w0();
        this.sort = sort;
        return this;
    }

    @Override
    public int n0() {
        return R.layout.model_channel_follow_row;
    }

    @Override
    public void h0(x0.a.a.p epoxyController) {
        epoxyController.addInternal(this);
        i0(epoxyController);
    }

    /**
     * The title goes straight to r0 with no w0() call first, unlike the setters of bound fields.
     */
    @Override
    public ChannelFollowRowBuilder setTitle(CharSequence title) {
        r0(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelFollowRowBindingModel)) return false;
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
        // The order data, sort, onClickListener fixes the value. With super hash 1, data and sort
        // null and the listener set: 887503681*31 = 27512614111 wraps to 1742810335, plus 1 gives
        // 1742810336.
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newStringBuilder("ChannelFollowRowBindingModel_{data=").append(this.data).append(", sort=").append(this.sort).append(", onClickListener=").append(this.onClickListener).append("}").append(super.toString()).toString();
    }

    /**
     * Each call stores a fresh a1_2 wrapper, never the earlier object, and equals and I0 look only
     * at whether the field is null.
     */
    @Override
    public ChannelFollowRowBuilder setOnClickListener(s0 onClickListener) {
        w0();
        this.onClickListener = new a1_2<>(onClickListener);
        return this;
    }
}
