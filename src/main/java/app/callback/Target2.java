/*
 * Callback receiving a decoded Bitmap on success, or the exception on failure.
 */
package app.callback;

public interface Target2 {
    void onSuccess(android.graphics.Bitmap bitmap);

    void onFailure(Exception error);
}
