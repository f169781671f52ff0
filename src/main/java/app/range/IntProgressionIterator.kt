/*
 * Yields integers from first toward last by step, including last itself, then stops; valid records
 * whether any value remains to return.
 */
package app.range

/**
 * A progression iterator that iterates a sequence of integers.
 */
class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val step: Int
    private val last: Int
    private var valid: Boolean
    private var next: Int

    init {
        this.step = step
        this.last = last
        // An empty progression is detected up front, e.g. first=5, last=1, step=1 gives
        // valid=false.
        valid = if (step > 0) first <= last else first >= last
        next = if (valid) first else last
    }

    override fun hasNext(): Boolean = valid

    override fun nextInt(): Int {
        val rtn = next
        // Returning last clears valid, so the following call throws.
        if (rtn == last) {
            if (!valid) {
                throw NoSuchElementException()
            }
            valid = false

        } else
            next += step
        return rtn
    }
}
