/*
 * Routes addSuppressed to Throwable.addSuppressed unless a reflective SDK_INT read shows an API
 * below 19, in which case the empty base method runs instead.
 */
package app.compat.base

import app.compat.PlatformImplementations

open class JDK7PlatformImplementations : PlatformImplementations() {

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
            // Zero, negative or non-Int values become null, as does any reflection failure.
            v?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }

    final override fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        val sdk = SdkVersion.sdkInt
        // A null level, as when android.os.Build cannot be loaded, falls through to the JVM's
        // addSuppressed.
        if (sdk != null && sdk < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
