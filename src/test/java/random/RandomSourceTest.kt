/*
 * Checks that a seeded RandomSource gives the same values as kotlin.random.Random with that seed,
 * call by call for int, bounded, float, double and boolean draws. It also checks that the
 * platform-backed generators stay within their bounds and that a bound of zero throws
 * IllegalArgumentException.
 */
package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import random2.RandomGenerator

// in the sandbox: the platform generators read android.os.Build
@RunWith(RobolectricTestRunner::class)
class RandomSourceTest {

    @Test
    fun seededSourceGivesTheXorwowSequence() {
        for (seed in longArrayOf(0L, 42L, -7L, 1_700_000_000_123L * 3)) {
            val ours = RandomSource.of(seed)
            // Both generators are drawn in lockstep, so one extra or missing draw on either side
            // would shift every later comparison.
            val oracle = kotlin.random.Random(seed)
            repeat(50) {
                assertEquals(oracle.nextInt(), ours.nextInt())
                assertEquals(oracle.nextInt(256), ours.nextIntBounded(256))
                assertEquals(oracle.nextInt(220), ours.nextIntBounded(220))
                // nextLongBounded takes no bound, and it must equal a draw below 1000, the same
                // 0..999 range the test below checks.
                assertEquals(oracle.nextLong(1000), ours.nextLongBounded())
                assertEquals(oracle.nextFloat(), ours.nextFloat(), 0f)
                assertEquals(oracle.nextDouble(), ours.nextDouble(), 0.0)
                assertEquals(oracle.nextBoolean(), ours.nextBoolean())
            }
        }
    }

    @Test
    fun platformGeneratorsStayWithinBounds() {
        for (random in listOf(BaseRandom.Default, RandomGenerator(), DefaultJavaRandom())) {
            repeat(200) {
                assertTrue(random.nextIntBounded(7) in 0 until 7)
                assertTrue(random.nextLongBounded() in 0L..999L)
            }
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyRangeIsRefused() {
        RandomSource.of(1L).nextIntBounded(0)
    }
}
