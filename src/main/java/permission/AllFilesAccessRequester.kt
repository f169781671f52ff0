/*
 * Handles the all-files-access step of a PermissionRequest, and every path through request() ends
 * with finish(). When launchPermissionRequest is called, it puts this request and requester on the
 * holder. On Android 11 and later it then sends the user to the system settings screen, and
 * otherwise it runs StorageHandler when the fallback is allowed.
 */
package permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings

/**
 * 请求所有文件访问权限
 */
internal class AllFilesAccessRequester(permissionRequest: PermissionRequest) :
    PermissionRequester(permissionRequest) {
    override fun request() {
        if (permissionRequest.pendingPermissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                finish()
                return
            }

            if (Environment.isExternalStorageManager()) {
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
            this.permissionRequest = this@AllFilesAccessRequester.permissionRequest
            this.requester = this@AllFilesAccessRequester
            // isExternalStorageManager and the all-files settings action exist only from API 30
            // (R), so older devices go down the fallback branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                allFilesLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            } else {
                if (canUseFallback()) {
                    runHandler(StorageHandler(this))
                }
            }
        }
    }
}
