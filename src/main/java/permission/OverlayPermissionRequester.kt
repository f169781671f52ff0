/*
 * Handles SYSTEM_ALERT_WINDOW within a PermissionRequest. When the device or the app's target SDK
 * is below Android 6, request() counts it as granted. Otherwise it finishes whether or not
 * overlays are already allowed. launchPermissionRequest puts the request and requester on the
 * holder. It then opens this package's overlay settings page if drawing over other apps is still
 * denied, or else continues without settings.
 */
package permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 悬浮框权限
 */
internal class OverlayPermissionRequester(permissionRequest: PermissionRequest) :
    PermissionRequester(permissionRequest) {
    override fun request() {
        if (permissionRequest.pendingPermissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            // Either condition is enough, e.g. a device on API 30 running an app with
            // targetSdkVersion 22 takes this branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionRequest.targetSdkVersion < Build.VERSION_CODES.M) {
                permissionRequest.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                permissionRequest.pendingPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
                finish()
                return
            } else {
                if (Settings.canDrawOverlays(permissionRequest.context)) {
                    finish()
                    return
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    override fun launchPermissionRequest(permissions: List<String>) {
        with(permissionRequest.getHolder()) {
            this.permissionRequest = this@OverlayPermissionRequester.permissionRequest
            this.requester = this@OverlayPermissionRequester
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package: URI opens the settings screen on this app's own entry instead of
                // the full list.
                intent.data = Uri.parse("package:${requireActivity().packageName}")
                overlayLauncher.launch(intent)
            } else {
                proceedWithoutSettings()
            }
        }
    }
}
