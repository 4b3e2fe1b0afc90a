/*
 * Shows a strip of six equal-width thumbnails on a black background. setFrames stores the image
 * list and walks it with a fixed stride, loading one entry into each child image view from left to
 * right.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.capture;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.legacy.observer.AppContext;
import app.account.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * サムネイルを横一列に並べて表示する用のView.
 */
public class CaptureFramesView extends LinearLayout {

    /**
     * Holds the last list given to setFrames; after any setFrames call it is never null.
     */
    public List<String> frames = new ArrayList<>();

    public CaptureFramesView(Context context, AttributeSet attr) {
        super(context, attr, 0);

        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.BLACK);

        // Each child gets zero width and weight 1, so LinearLayout splits the width equally among
        // the six, and CENTER_CROP fills each cell.
        for(int i = 0; i < 6; i++){
            ImageView child = new ImageView(AppContext.context);
            child.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(child, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * 実際にサムネイル画像を表示させる
     * @param frames サムネイルに利用する画像のリスト
     */
    public void setFrames(List<String> frames) {
        // A null argument becomes an empty list, so the size() calls below never see null.
        this.frames = frames == null ? new ArrayList<String>() : frames;

        if (getChildCount() > 0) {
            // Sampling stride: 12 frames over 6 children gives 2.0, so indices 0, 2, 4, 6, 8 and
            // 10 are shown.
            float step = this.frames.size() / (float) getChildCount();

            int nextIndex = 0;
            for (int i = 0; i < getChildCount(); i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                String image = null;
                if (nextIndex < this.frames.size()) {
                    image = this.frames.get(nextIndex);
                }


                // The stride is cut to an int before it is added. A view whose index is past the
                // list end gets a null image.
                nextIndex += (int) step;
                ImageUtil.loadImage(imageView, image, 0);
            }
        }
    }
}
