/*
 * Static wrapper that adds a content-URI trigger to a JobInfo.Builder, so the built job runs when
 * that content changes.
 */
package androidx.core.location;

import android.app.job.JobInfo;

public final class f_2 {
    public static void d(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }
}
