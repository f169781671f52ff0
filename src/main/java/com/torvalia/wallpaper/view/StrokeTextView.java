/*
 * Draws text with a black outline by keeping a second TextView, built from the same attributes,
 * whose paint strokes the glyphs. The outline view is drawn first and this view's normal text is
 * drawn over it. Layout params, measuring and layout are passed on so the two line up, and the
 * text is copied across during measuring.
 */
package com.torvalia.wallpaper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvalia.wallpaper.MvsApp;

public class StrokeTextView extends AppCompatTextView {

    public TextView outlineView = null;

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        outlineView = new TextView(context, attributeSet);
        Paint tp = outlineView.getPaint();
        // Needs MvsApp's instance to exist before this view is inflated.
        DisplayMetrics dm = MvsApp.Companion.getMInstance().getResources().getDisplayMetrics();
        // The width is 2 dp rounded to whole pixels: at density 3.0 it is 6.5, which truncates to
        // 6.
        tp.setStrokeWidth((int)((dm.density * 2) + 0.5f)); //描边宽度
        tp.setStyle(Paint.Style.STROKE); //描边种类
        outlineView.setTextColor(Color.parseColor("#000000")); //描边颜色
        // Gravity is copied once here, so a later setGravity on this view does not reach the
        // outline.
        outlineView.setGravity(getGravity());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawing the outline first lets the filled text cover the inner half of the stroke.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The text is copied and a redraw requested only when it differs, so repeated measure
        // passes don't invalidate again.
        if (outlineView.getText() == null || !outlineView.getText().equals(getText())) {
            outlineView.setText(getText());
            postInvalidate();
        }
        outlineView.measure(widthSpec, heightSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }


}
