/*
 * Requests ordinary runtime permissions in bulk. request() records the ones already granted and,
 * if any are left, asks for the whole allPermissions list, not only the missing ones.
 * launchPermissionRequest asks for the union of granted and given permissions, and finishes only
 * when that union is empty.
 */
package permission

import util.isPermissionGranted

internal class MultiPermissionRequester(permissionRequest: PermissionRequest) :
    PermissionRequester(permissionRequest) {

    override fun request() {
        val requestPermissions = arrayListOf<String>()
        permissionRequest.allPermissions.forEach {
            if (isPermissionGranted(permissionRequest.context, it)) {
                permissionRequest.grantedPermissions.add(it)
            } else {
                requestPermissions.add(it)
            }
        }

        if (requestPermissions.isNotEmpty()) {
            permissionRequest.requestPermissions(permissionRequest.allPermissions, this)
        } else {
            finish()
        }
    }

    override fun launchPermissionRequest(accessPermissions: List<String>) {
        // The HashSet drops any permission that appears in both sources.
        val newPermissions = HashSet(permissionRequest.grantedPermissions)
        newPermissions.addAll(accessPermissions)
        if (newPermissions.isNotEmpty()) {
            permissionRequest.requestPermissions(newPermissions, this)
        } else {
            finish()
        }
    }
}
