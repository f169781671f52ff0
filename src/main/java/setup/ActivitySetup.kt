package setup

import android.app.Activity

/**
 * Hook for activities created with a persistent state; they need no setup beyond the usual onCreate.
 */
object ActivitySetup {
    @JvmStatic
    fun onActivityCreated(activity: Activity) {
    }
}
