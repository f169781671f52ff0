/*
 * Builds the message for an empty half-open random range [from, until).
 */
package checks

object ErrorMessages {
    fun rangeError(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
}
