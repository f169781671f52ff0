/*
 * Picks the platform random by API level: DefaultJavaRandom below 34, and RandomGenerator from 34
 * up or when the level cannot be read.
 */
package app.compat.modern

import app.compat.base.JDK7PlatformImplementations
import random.BaseRandom
import random.DefaultJavaRandom
import random2.RandomGenerator

open class JDK8PlatformImplementations : JDK7PlatformImplementations() {

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    object SdkVersion {

        @JvmField
        val sdkInt: Int? = try {
            val cls = Class.forName("android.os.Build\$VERSION")
            val f = cls.getField("SDK_INT")
            val raw = f.get(null)
            val v = when (raw) {
                is Int -> raw
                else -> null
            }
            // Non-positive or non-Int values count as unreadable.
            v?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }

    final override fun defaultPlatformRandom(): BaseRandom {
        val sdk = SdkVersion.sdkInt
        // For example, SDK 33 gives DefaultJavaRandom, while 34 or an unreadable level gives
        // RandomGenerator.
        return if (sdk != null && sdk < 34) DefaultJavaRandom() else RandomGenerator()
    }
}
