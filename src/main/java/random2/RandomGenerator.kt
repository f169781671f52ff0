/*
 * Backs AbstractJavaRandom with the calling thread's ThreadLocalRandom, so each thread draws from
 * its own generator.
 */
package random2

import random.AbstractJavaRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomGenerator : AbstractJavaRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextLongBounded(): Long {
        // The upper bound is exclusive, so results run from 0 to 999.
        return ThreadLocalRandom.current().nextLong(0L, 1000L)
    }

    override fun nextIntBounded(until: Int): Int {
        // until must be positive, or nextInt throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(until)
    }

}
