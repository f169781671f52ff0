package app.compat

import random.BaseRandom
import random.DefaultJavaRandom

/**
 * Platform-dependent helpers; subclasses use what the running SDK offers.
 */
open class PlatformImplementations {

    /**
     * Throwable.addSuppressed is missing before API 19, so there is nothing to record it on.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    open fun defaultPlatformRandom(): BaseRandom = DefaultJavaRandom()
}
