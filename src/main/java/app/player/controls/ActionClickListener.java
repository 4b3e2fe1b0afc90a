/*
 * Click listener for toolbar buttons that maps a fixed integer action to a call on the web view
 * model held by the host binding: 1 closes, 2 goes back, 3 goes forward and 5 retries.
 */
package app.player.controls;

import android.view.View;

import app.webview.ui.WebViewModel;
import ui.webview.WebViewBinding;
import ui.webview.WebViewBindingBase;

public final class ActionClickListener implements View.OnClickListener {

    public final ToolbarListener host;
    public final int action;

    public ActionClickListener(ToolbarListener host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The host must be a WebViewBinding, or this cast throws ClassCastException on click.
        WebViewBindingBase binding = (WebViewBinding) host;
        // Dispatch the toolbar action to the bound view model, if any
        if (action == 1) {
            WebViewModel model = binding.webViewModel;
            if (model != null) {
                model.close();
            }
        } else if (action == 2) {
            WebViewModel model = binding.webViewModel;
            if (model != null) {
                model.goBack();
            }
        } else if (action == 3) {
            WebViewModel model = binding.webViewModel;
            if (model != null) {
                model.goForward();
            }
        } else if (action == 5) {
            WebViewModel model = binding.webViewModel;
            if (model != null) {
                model.retry();
            }
        }
    }

    public interface ToolbarListener {
    }
}
