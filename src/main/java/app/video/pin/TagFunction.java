/*
 * A single shared Function0 whose invoke does no work beyond returning null.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

import kotlin.jvm.functions.Function0;

public final class TagFunction implements Function0<Object> {
    public static final TagFunction INSTANCE = new TagFunction();

    @Override
    public final Object invoke() {
        String str = VideoPinChatInputActivity.TAG;
        return null;
    }
}
