/*
 * Chainable setters that CastFollowItemModel implements; each returns the builder, so data,
 * listener and id can be set in one expression.
 */
package app.ui.epoxy.models;

import android.view.View;

public interface CastFollowModelBuilder {
    CastFollowModelBuilder setData(app.channel.model.Followee data);

    CastFollowModelBuilder setTitle(CharSequence title);

    CastFollowModelBuilder setListener(View.OnClickListener listener);

    CastFollowModelBuilder id(long id);

    CastFollowModelBuilder id(CharSequence key);

    CastFollowModelBuilder followee(app.channel.model.Followee data);

    CastFollowModelBuilder onClickListener(View.OnClickListener listener);
}
