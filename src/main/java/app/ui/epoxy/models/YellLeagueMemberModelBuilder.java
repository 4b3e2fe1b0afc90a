package app.ui.epoxy.models;

import app.channel.model.Channel;

import x0.a.a.j;
import x0.a.a.s0;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface YellLeagueMemberModelBuilder {
    
    YellLeagueMemberModelBuilder setTitle(CharSequence title);
    
    YellLeagueMemberModelBuilder setListener(s0<YellLeagueMemberModel, j.a> listener);
    
    YellLeagueMemberModelBuilder setChannel(Channel channel);
}
