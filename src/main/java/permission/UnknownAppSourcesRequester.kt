/*
 * Handles REQUEST_INSTALL_PACKAGES within a PermissionRequest, and every path through request()
 * calls finish(). Unlike the overlay and write-settings steps, it never adds its permission to
 * grantedPermissions on old SDKs. launchPermissionRequest puts the request and requester on the
 * holder. It then opens the unknown-sources page for this package on Android 8 and later, or runs
 * InstallPermissionHandler when the fallback is allowed.
 */
package permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 请求允许安装未知应用权限
 */
internal class UnknownAppSourcesRequester(permissionRequest: PermissionRequest) :
    PermissionRequester(permissionRequest) {
    override fun request() {
        if (permissionRequest.pendingPermissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || permissionRequest.targetSdkVersion < Build.VERSION_CODES.O) {
                finish()
                return
            }

            // canRequestPackageInstalls exists only from API 26, which the check above ensures
            // before this call.
            if (permissionRequest.context.packageManager.canRequestPackageInstalls()) {
                finish()
                return
            }

            finish()
        } else {
            finish()
        }
    }

    override fun launchPermissionRequest(permissions: List<String>) {
        with(permissionRequest.getHolder()) {
            this.permissionRequest = this@UnknownAppSourcesRequester.permissionRequest
            this.requester = this@UnknownAppSourcesRequester
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                intent.data = Uri.parse("package:${requireActivity().packageName}")
                installSourcesLauncher.launch(intent)
            } else {
                if (canUseFallback()) {
                    runHandler(InstallPermissionHandler(this))
                }
            }
        }
    }
}
