package app.ui.common.listener;

import app.ui.widget.states.LoadingView;

/**
 * A loading overlay's listener on the option panel: the overlay's retry reaches the panel through
 * it.
 */
public interface OptionListener extends LoadingView.LoadingListener {
}
