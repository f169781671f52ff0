package classics;

import android.graphics.Canvas;
import android.graphics.Rect;

import progress.PaintDrawable;

/** Stand-in for SmartRefreshLayout's classic arrow drawable: an arrow pointing down, in the paint's colour. */
public class ArrowDrawable extends PaintDrawable {
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float x = b.exactCenterX(), head = b.width() / 3f;
        paint.setStrokeWidth(Math.max(1f, b.width() / 10f));
        canvas.drawLine(x, b.top, x, b.bottom, paint);
        canvas.drawLine(x - head, b.bottom - head, x, b.bottom, paint);
        canvas.drawLine(x + head, b.bottom - head, x, b.bottom, paint);
    }
}
