package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the sourceRect part of bitmap stretched over the view, from destRect's top-left corner to
 * the view's width and height. Nothing in this class assigns bitmap or sourceRect.
 */
public class SplitImageView extends View {

    public Rect sourceRect = new Rect();
    public Rect destRect = new Rect();
    public Bitmap bitmap;

    public SplitImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null or recycled bitmap draws nothing and leaves the view blank.
        if (bitmap != null && !bitmap.isRecycled()) {
            destRect.right = getWidth();
            destRect.bottom = getHeight();
            canvas.drawBitmap(bitmap, sourceRect, destRect, null);
        }
    }

}
