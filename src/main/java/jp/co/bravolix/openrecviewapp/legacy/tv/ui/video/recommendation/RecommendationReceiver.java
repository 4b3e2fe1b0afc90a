/*
 * Starts the periodic recommendation refresh when the device finishes booting, and only on TV
 * devices; every broadcast is logged first, and any action other than boot-completed does nothing
 * further.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.recommendation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.account.DeviceUtils;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;

/**
 * The class which receives the intent and schedules {@link UpdateRecommendationsService}
 * when the device boots.
 */
public class RecommendationReceiver extends BroadcastReceiver {

    /**
     ブロードキャストを受け取ったら、デバイスの起動（電源の投入）が行われたかを判別する。
     受け取ったIntentがデバイスの起動だった場合、TV端末の場合のみ更新を予約する。
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("RecommendationReceiver", "onReceive intent:" + intent);
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (DeviceUtils.isTv()) {
                UpdateRecommendationsService.scheduleUpdates();
            } else {
                // On non-TV devices no alarm is set, so recommendations are never posted there.
                Logger.debug("RecommendationReceiver", "onReceive not TV!!");
            }
        }
    }
}
