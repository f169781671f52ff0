/*
 * Handles WRITE_SETTINGS within a PermissionRequest. When the device or the target SDK is below
 * Android 6, it is recorded as granted and removed from pending. Otherwise request() finishes
 * whether or not Settings.System.canWrite is already true. launchPermissionRequest puts the
 * request and requester on the holder. On Android 6 and later, while writing is still denied, it
 * opens the write-settings page; otherwise it runs WriteSettingsHandler if the fallback is
 * allowed.
 */
package permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 修改系统权限
 */
internal class WriteSettingsRequester(permissionRequest: PermissionRequest) :
    PermissionRequester(permissionRequest) {
    override fun request() {
        if (permissionRequest.pendingPermissions.contains(Manifest.permission.WRITE_SETTINGS)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionRequest.targetSdkVersion < Build.VERSION_CODES.M) {
                permissionRequest.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
                permissionRequest.pendingPermissions.remove(Manifest.permission.WRITE_SETTINGS)
                finish()
                return
            } else {
                if (Settings.System.canWrite(permissionRequest.context)) {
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
            this.permissionRequest = this@WriteSettingsRequester.permissionRequest
            this.requester = this@WriteSettingsRequester
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                // The package: URI opens the page for this app rather than the general list.
                intent.data = Uri.parse("package:${requireActivity().packageName}")
                writeSettingsLauncher.launch(intent)
            } else {
                if (canUseFallback()) {
                    runHandler(WriteSettingsHandler(this))
                }
            }
        }
    }
}
