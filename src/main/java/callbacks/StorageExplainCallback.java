/*
 * PermissionX calls onExplainReason with the permissions the user denied. It answers by showing
 * the library's reason dialog for that same list. The dialog uses the app's storage-access tip as
 * its message and the platform OK and Cancel strings as its positive and negative buttons.
 */
package callbacks;

import android.app.Activity;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

import cn.phonor.ctsfjdtbzjx.R;

/** Tells why the storage permission is asked for before asking again. */
public final class StorageExplainCallback implements ExplainReasonCallback {
    public final Activity activity;
    public final int kind;

    public StorageExplainCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.stroage_acc_tips),
                activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel));
    }
}
