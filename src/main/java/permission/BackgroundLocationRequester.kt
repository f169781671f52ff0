/*
 * Handles ACCESS_BACKGROUND_LOCATION within a PermissionRequest. request() skips it below Android
 * 10 and finishes at once when it is already granted. It launches the runtime request only when
 * fine or coarse location is held; if neither is held, it finishes without asking.
 * launchPermissionRequest puts the request and requester on the holder and launches the
 * single-permission launcher.
 */
package permission

import android.Manifest
import android.os.Build
import util.isPermissionGranted

internal class BackgroundLocationRequester(permissionRequest: PermissionRequest) :
    PermissionRequester(permissionRequest) {

    override fun request() {
        if (permissionRequest.pendingPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // 对于低版本的Android系统
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Background location became a separate runtime permission only in API 29, so here
                // it is moved to skipped rather than to granted.
                permissionRequest.pendingPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                permissionRequest.skippedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                finish()
                return
            }

            // 如果后台定位权限是允许的，那么就直接返回
            if (isPermissionGranted(permissionRequest.context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                finish()
                return
            }

            // 请求后台定位权限之前必须允许前台定位权限(精确定位权限或模糊定位权限)
            val isFinePermissionGranted = isPermissionGranted(permissionRequest.context, Manifest.permission.ACCESS_FINE_LOCATION)
            val isCoarsePermissionGranted = isPermissionGranted(permissionRequest.context, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (isFinePermissionGranted || isCoarsePermissionGranted) {
                launchPermissionRequest(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                return
            }
        }
        finish()
    }

    override fun launchPermissionRequest(permissions: List<String>) {
        with(permissionRequest.getHolder()) {
            this.permissionRequest = this@BackgroundLocationRequester.permissionRequest
            this.requester = this@BackgroundLocationRequester
            // The permissions argument is ignored; only background location is ever requested
            // here.
            permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }
}
