/*
 * Stores one chat system message in four language variants, along with a capture and a chat id;
 * getMessage returns the variant for the device language.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import jp.co.bravolix.openrecviewapp.legacy.util.LanguageUtils;

public class ChatSystemMessage extends Item {
    private String message;
    private String messageZh;
    private String messageKo;
    private String messageEn;
    private CaptureItem capture;
    private long chatId;

    public String getMessage() {
        // 国際化メッセージの取得
        String text;
        // Languages are tested in the order Chinese, Korean, Japanese; Japanese reads the base
        // message field, and every other language reads messageEn.
        if (LanguageUtils.isChinese()) {
            text = messageZh;
        } else if (LanguageUtils.isKorean()) {
            text = messageKo;
        } else if (LanguageUtils.isJapanese()) {
            text = message;
        } else {
            // 海外用
            text = messageEn;
        }
        // Null or empty text falls back to message; for example, a Korean device with an empty
        // messageKo gets the base message.
        return TextUtils.isEmpty(text) ? message : text;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCapture(CaptureItem capture) {
        this.capture = capture;
    }

    public CaptureItem getCapture() {
        return capture;
    }
}
