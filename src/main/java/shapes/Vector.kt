package shapes

/**
 * Used to indicate position and direction of a particle
 * @property x - the x position or direction
 * @property y - the y position or direction
 */
data class Vector(
    var x: Float = 0f,
    var y: Float = 0f
)
