/*
 * Base for channel row bindings: holds the ChannelRank to show and its click listener, which
 * ChannelRowBinding reads and passes to its views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.model.ChannelRank;

public abstract class AbstractChannelCellBaseBinding extends ViewDataBinding {
    public AbstractChannelCellBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ChannelRank channel;

    public View.OnClickListener clickListener;
}
