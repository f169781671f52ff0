/*
 * Read-only iterator over an array, moving one index cursor forward from 0.
 */
package runtime

import java.util.NoSuchElementException

class ArrayIterator<T : Any?>(val array: Array<out T>) : Iterator<T> {
    var index = 0
    override fun hasNext()= index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that index stays at array.size after a failed next and
            // hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
