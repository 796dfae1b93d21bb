/* Stand-in for Firebase messaging's package metadata: Play services' version code (0 until read)
 * and the app's version code and name, read from the package manager. */
package rpc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageMetadata {
    public int gmsVersionCode;
    public String versionName;
    private String versionCode;
    private final Context context;

    public PackageMetadata(Context context) {
        this.context = context;
    }

    public PackageInfo getPackageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException notFound) {
            return null;
        }
    }

    public synchronized String getAppVersionCode() {
        if (versionCode == null) readAppVersion();
        return versionCode;
    }

    public synchronized void readAppVersion() {
        PackageInfo info = getPackageInfo(context.getPackageName());
        if (info != null) {
            versionCode = Integer.toString(info.versionCode);
            versionName = info.versionName;
        }
    }
}
