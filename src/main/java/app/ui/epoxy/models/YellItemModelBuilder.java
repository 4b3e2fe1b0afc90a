package app.ui.epoxy.models;

import app.channel.model.Channel;
import app.yell.model.YellProduct;

import x0.a.a.j;
import x0.a.a.s0;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface YellItemModelBuilder {
    
    YellItemModelBuilder setYell(YellProduct yell);
    
    YellItemModelBuilder setTitle(CharSequence title);
    
    YellItemModelBuilder setListener(s0<YellItemModel, j.a> listener);
    
    YellItemModelBuilder setChannel(Channel channel);
}
