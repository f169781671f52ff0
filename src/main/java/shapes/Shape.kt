/*
 * Shape variants a particle can be drawn as: shared singleton markers, a point, or a tintable
 * drawable whose aspect ratio is computed from its intrinsic size.
 */
package shapes

import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Shapes a particle can be drawn as.
 */
interface Shape {
    class NoneShape : Shape {
        companion object {
            val instance = NoneShape()
        }
    }

    class BoundsShape : Shape {
        companion object {
            val instance = BoundsShape()
            val bounds = RectF()
        }
    }

    class PointShape() : Shape

    data class DrawableShape(val drawable: Drawable, val tint: Boolean) : Shape {
        val aspectRatio = when {
            // -1 means no intrinsic size. Both missing gives 1, one missing gives 0, and otherwise
            // height over width, so 200 by 100 gives 2.0.
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1.0f
            drawable.intrinsicHeight == -1 || drawable.intrinsicWidth == -1 -> 0.0f
            else -> drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
        }
    }
}
