package util.bitmap;

import android.graphics.Bitmap;

/**
 * 图片提供者
 */
public interface BitmapSupplier {

    /**
     * 获取图片实例
     */
    Bitmap getBitmap();
}
