/*
 * Static wrapper around PackageManager.requestChecksums for the named package. It excludes split
 * APKs, passes the type mask 8 and the given installer certificate list, and the results arrive
 * through the listener.
 */
package androidx.core.location;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzath;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class h_2 {
    public static void b(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzath listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }
}
