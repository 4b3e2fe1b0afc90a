/*
 * Carries a toast notification's id, link URL and label, and gives the label text as the message,
 * or null when there is no label.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ToastItem extends Item {
    private long toastId;
    private String url;
    private LabelItem label;

    public String getMessage() {
        if (label != null) {
            return label.getString();
        }
        return null;
    }

    public String getUrl() {
        return url;
    }
}
