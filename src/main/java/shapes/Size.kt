package shapes

/**
 * Represents the size of a particle.
 * @property sizeInDp - the size of the particle in Dp
 * @property mass - the mass the particle, defaults to 5
 * @property massVariance - the mass variance of the particle, defaults to .2
 */
data class Size(
    val sizeInDp: Int,
    val mass: Float = 5f,
    val massVariance: Float = 0.2f
) {
    init {
        if (mass == 0f) {
            throw IllegalArgumentException("mass=$mass must be != 0")
        }
    }

    companion object {
        val small = Size(
            sizeInDp = 6,
            mass = 4f
        )

        val medium = Size(
            sizeInDp = 8
        )

        val large = Size(
            sizeInDp = 10,
            mass = 6f
        )
    }
}
