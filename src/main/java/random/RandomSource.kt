package random

/**
 * Seeded generators: the same seed always gives the same sequence.
 */
object RandomSource {

    /**
     * The low and high halves of the seed start the xorshift state.
     */
    @JvmStatic
    fun of(seed: Long): BaseRandom = XorShiftRandom(seed.toInt(), (seed shr 32).toInt())
}
