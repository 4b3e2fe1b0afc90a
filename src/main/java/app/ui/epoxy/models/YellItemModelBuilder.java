/*
 * Setter contract that YellItemModel implements. Each method returns the builder so calls chain,
 * and YellItemModel narrows several of these returns to its own type.
 */
package app.ui.epoxy.models;

import app.channel.model.Channel;
import app.yell.model.YellProduct;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface YellItemModelBuilder {
    
    YellItemModelBuilder setYell(YellProduct yell);
    
    /**
     * YellItemModel keeps no title. This call sets the model id instead.
     */
    YellItemModelBuilder setTitle(CharSequence title);
    
    YellItemModelBuilder setListener(OnModelClickListener<YellItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);
    
    YellItemModelBuilder setChannel(Channel channel);

    YellItemModelBuilder id(long id);

    YellItemModelBuilder id(CharSequence key);

    /**
     * The numbers are combined into a single id.
     */
    YellItemModelBuilder id(Number... ids);

    YellItemModelBuilder yell(YellProduct yell);

    YellItemModelBuilder channel(Channel channel);

    /**
     * Same effect as setListener, wrapping the listener.
     */
    YellItemModelBuilder onClick(OnModelClickListener<YellItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
