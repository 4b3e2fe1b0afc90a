/*
 * Passes every broadcast it gets, whatever its action, to ExternalStartActivity.onInstalled,
 * without reading the context or intent.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * インストール時のブロードキャストを受け取り、ExternalStartActivityに処理を渡します。
 */
public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ExternalStartActivity.onInstalled();
    }
}
