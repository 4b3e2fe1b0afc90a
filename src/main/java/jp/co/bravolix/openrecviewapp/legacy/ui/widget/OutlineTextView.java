/*
 * Draws text with an outline by painting it twice: first as a stroke in the outline color, then as
 * a normal fill in the view's own colors. Color and width come from XML attributes or from the
 * setters. A zero color, a zero width, or the off flag falls back to plain TextView drawing.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.viewer.main.modules.legacy.Attrs;
import app.account.DisplayUtil;

public class OutlineTextView extends TextView {

    /**
     * A value of 0 (fully transparent) counts as no outline in onDraw.
     */
    public int outlineColor = 0;
    public int outlineWidth = 0;
    public boolean outlineOff;

    public OutlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // Index 0 of Attrs.OUTLINE is read as the color and index 1 as the width in pixels.
            // When an attribute is absent, the field keeps its default of 0.
            TypedArray style = context.obtainStyledAttributes(attrs, Attrs.OUTLINE);
            outlineColor = style.getColor(0, outlineColor);

            outlineWidth = style.getDimensionPixelSize(1, outlineWidth);
            style.recycle();
        }

        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any one of these conditions turns the outline off for this frame.
        if (outlineOff || outlineColor == 0 || outlineWidth == 0) {
            super.onDraw(canvas);
            return;
        }
        // The original colors are saved here because setTextColor below replaces them with the
        // outline color for the stroke pass.
        ColorStateList textColor = getTextColors();
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeMiter(10);

        setTextColor(outlineColor);
        paint.setStrokeWidth(outlineWidth);

        super.onDraw(canvas);
        // Switch back to fill so the second pass draws solid glyphs over the stroke.
        paint.setStyle(Paint.Style.FILL);

        // Restore the saved colors so the fill pass, and later frames, use the real text color.
        setTextColor(textColor);
        super.onDraw(canvas);
    }

    /**
     * Redraws only when the flag actually changes.
     */
    public void setOffOutline(boolean offOutline) {
        if (outlineOff != offOutline) {
            outlineOff = offOutline;
            invalidate();
        }
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
        invalidate();
    }

    public void setOutlineSizeDp(float outlineSizeDp) {
        // Converts dp to pixels once, so onDraw can use outlineWidth directly as the stroke width.
        outlineWidth = DisplayUtil.dpToPx(outlineSizeDp);
        invalidate();
    }
}
