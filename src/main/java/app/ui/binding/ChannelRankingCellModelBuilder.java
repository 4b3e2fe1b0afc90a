/*
 * Serves as the receiver of the channelRankModel builder, so only these setters can configure a
 * ranking cell there; unlike the capture builders it declares no numeric id and no span size
 * override.
 */
package app.ui.binding;

import android.view.View;
import app.channel.model.ChannelRank;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a ChannelRankingCellModel. channelRank and rank set data; onClick and clickListener
 * set the listener.
 */
public interface ChannelRankingCellModelBuilder {
    /**
     * Ids are string keys only; build one from a number before passing it.
     */
    ChannelRankingCellModelBuilder id(CharSequence key);

    ChannelRankingCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ChannelRankingCellModelBuilder channelRank(ChannelRank data);

    ChannelRankingCellModelBuilder rank(ChannelRank data);

    /**
     * The model-aware form receives the ChannelRankingCellModel and its holder; the plain form
     * receives only the view.
     */
    ChannelRankingCellModelBuilder onClick(OnModelClickListener<ChannelRankingCellModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    ChannelRankingCellModelBuilder onClick(View.OnClickListener listener);

    ChannelRankingCellModelBuilder clickListener(OnModelClickListener<ChannelRankingCellModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    ChannelRankingCellModelBuilder clickListener(View.OnClickListener listener);
}
