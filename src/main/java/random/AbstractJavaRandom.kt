package random

import java.util.Random

/**
 * Base class for [BaseRandom] implementations that delegate to the [Random] object
 * returned by [getRandom] in subclasses.
 */
public abstract class AbstractJavaRandom : BaseRandom() {

    /**
     * The mask is all ones for positive bitCount and zero for 0. A shift by 32 is taken modulo 32,
     * so bitCount 0 returns 0.
     */
    final override fun nextBits(bitCount: Int): Int =
        (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    final override fun nextInt(): Int = getRandom().nextInt()

    final override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    final override fun nextFloat(): Float = getRandom().nextFloat()

    final override fun nextLong(): Long = getRandom().nextLong()

    public abstract fun getRandom(): Random
}
