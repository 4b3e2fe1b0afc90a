/*
 * Panel listener bound to a YellTickerView that holds expanded and anchored flags, both false
 * until set; it overrides no callbacks.
 */
package app.callbacks.chat;

import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SlidingUpPanelLayout;

public class SlidingPanelCallback extends SlidingUpPanelLayout.PanelListener {
    public boolean expanded;
    public final YellTickerView owner;
    public boolean anchored;

    public SlidingPanelCallback(YellTickerView owner) {
        super();
        this.owner = owner;
    }
}
