package progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Stand-in for SmartRefreshLayout's progress drawable: an open ring in the paint's colour. */
public class ProgressDrawable extends PaintDrawable {
    @Override
    public void draw(Canvas canvas) {
        float stroke = Math.max(1f, getBounds().width() / 10f);
        RectF ring = new RectF(getBounds());
        ring.inset(stroke, stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawArc(ring, 0, 270, false, paint);
    }
}
