/*
 * Async callback for an Item request that shows the error's resolved message as a toast on failure
 * and does nothing on success.
 */
package app.video.pin;

import android.widget.Toast;

import app.callback.AsyncCallback;
import app.legacy.observer.AppContext;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

public class ItemRequestCallback extends AsyncCallback<Item>
{
    public ItemRequestCallback(final VideoPinChatInputActivity videoPinChatInputActivity, final Item... array) {
        super(array);
    }

    @Override
    public void onError(FenronorErrorException ex) {
        // Uses the application context, so showing the toast does not rely on the activity still
        // being alive; a duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(AppContext.context, ex.resolveMessage(), 0).show();
    }

    @Override
    public void onSuccess(Item item) {
    }
}
