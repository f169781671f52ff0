package random

import checks.ErrorMessages
import app.compat.modern.JDK8PlatformImplementations
import java.io.Serializable

/**
 * A random number generator.
 */
public abstract class BaseRandom {

    /**
     * Returns an `Int` with random bits filling the _n_ least significant bits, and zeros in
     * the remaining bits.
     *
     * @param bitCount number of bits to fill, should be between 0 and 32.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Boolean] value.
     */
    public open fun nextBoolean(): Boolean = nextBits(1) != 0

    /**
     * Returns a random `Int` number.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns a random `Int` greater than or equal to zero and less than [until].
     */
    public open fun nextIntBounded(until: Int): Int {
        // Throws IllegalArgumentException unless until is positive. With origin 0, bound always
        // equals until.
        until.checkNextIntBoundedParameters()
        val origin = 0
        val bound = until - origin
        return when {
            bound > 0 || bound == Int.MIN_VALUE -> {
                // For a power of two the low bits are taken directly. For bound 8,
                // countLeadingZeroBits is 28, so nextBits(3) gives 0..7.
                val m = when {
                    // (bound & -bound) == bound when `bound` is a power of 2:
                    (bound and -bound) == bound -> nextBits(31 - bound.countLeadingZeroBits())
                    else -> {
                        // Rejection sampling avoids modulo bias for other bounds:
                        var r: Int
                        var rem: Int
                        do {
                            r = nextInt().ushr(1) // non-negative 31-bit value
                            // For bound 10 and r = 2147483647, rem is 7 and r - 7 + 9 overflows,
                            // so that r is drawn again.
                            rem = r % bound
                        } while (r - rem + (bound - 1) < 0) // overflow: r falls into the incomplete last range
                        rem
                    }
                }
                origin + m
            }
            else -> {
                // Keep retrying until we get a result within range.
                var r: Int
                do {
                    r = nextInt()
                } while (!(r >= origin && r < until))
                r
            }
        }
    }

    private fun Int.checkNextIntBoundedParameters() {
        require(this > 0) {
            ErrorMessages.rangeError(0, this)
        }
    }

    /**
     * Returns a random `Long` number.
     */
    public open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    /**
     * Returns a random `Long` greater than or equal to zero and less than 1000.
     */
    public open fun nextLongBounded(): Long {
        var r: Long
        var m: Long
        do {
            // ushr 1 keeps r non-negative. Draws whose block of 1000 would pass Long.MAX_VALUE are
            // rejected, so each remainder is equally likely.
            r = nextLong() ushr 1
            m = r % 1000L
        } while (r - m + 999L < 0L)
        // The result is always in 0..999.
        return 0L + m
    }

    /**
     * Returns a random `Float` number greater than or equal to zero and less than one.
     */
    public open fun nextFloat(): Float = nextBits(24) / (1 shl 24).toFloat()

    /**
     * Returns a random `Double` number greater than or equal to zero and less than one, from 26
     * high and 27 low random bits.
     */
    public open fun nextDouble(): Double =
        ((nextBits(26).toLong() shl 27) + nextBits(27)) / (1L shl 53).toDouble()

    /**
     * Every override forwards to Platform, so the sequence comes from the platform generator.
     */
    public class SerializableRandom : BaseRandom(), Serializable {
        override fun nextBits(bitCount: Int): Int = Platform.nextBits(bitCount)

        override fun nextBoolean(): Boolean = Platform.nextBoolean()

        override fun nextFloat(): Float = Platform.nextFloat()

        override fun nextInt(): Int = Platform.nextInt()

        override fun nextLong(): Long = Platform.nextLong()

        override fun nextLongBounded(): Long = Platform.nextLongBounded()

        override fun nextIntBounded(until: Int): Int = Platform.nextIntBounded(until)
    }

    public companion object {
        /**
         * JvmField exposes Default and Platform as static fields to Java callers.
         */
        @JvmField
        val Default: SerializableRandom = SerializableRandom()

        /**
         * Created once by JDK8PlatformImplementations when the companion is initialised.
         */
        @JvmField
        val Platform: BaseRandom = JDK8PlatformImplementations().defaultPlatformRandom()
    }
}
