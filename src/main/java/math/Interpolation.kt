package math

object Interpolation {

    /**
     * The point at [t] (0 to 1) of the span from [b] to [a], measured from [base].
     */
    fun lerp(a: Float, b: Float, t: Float, base: Float): Float = base + (a - b) * t
}
