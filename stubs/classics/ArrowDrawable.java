package classics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Stand-in for SmartRefreshLayout's classic arrow drawable: an arrow pointing down, in the paint's colour. */
public class ArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float x = b.exactCenterX(), head = b.width() / 3f;
        paint.setStrokeWidth(Math.max(1f, b.width() / 10f));
        canvas.drawLine(x, b.top, x, b.bottom, paint);
        canvas.drawLine(x - head, b.bottom - head, x, b.bottom, paint);
        canvas.drawLine(x + head, b.bottom - head, x, b.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
