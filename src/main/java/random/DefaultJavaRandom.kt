package random

import java.util.Random

/**
 * A [BaseRandom] backed by a per-thread [Random] instance.
 */
public class DefaultJavaRandom : AbstractJavaRandom() {

    /**
     * Each thread gets its own Random, created on its first get().
     */
    private val storage = JavaRandomThreadLocal()

    override fun getRandom(): Random = storage.get()
}

/**
 * Initializes a [ThreadLocal] to the default [Random]
 */
private class JavaRandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
