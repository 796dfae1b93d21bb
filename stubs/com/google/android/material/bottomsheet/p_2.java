/* Stand-in for Firebase messaging's package metadata under the name the messaging code uses:
 * Play services' version code (a, 0 until read) and the app's version code and name (e), read
 * from the package manager. */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class p_2 {
    public int a;
    public Object e;
    private String versionCode;
    private final Context context;

    public p_2(Context context) {
        this.context = context;
    }

    public PackageInfo c(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException notFound) {
            return null;
        }
    }

    public synchronized String a() {
        if (versionCode == null) h();
        return versionCode;
    }

    public synchronized void h() {
        PackageInfo info = c(context.getPackageName());
        if (info != null) {
            versionCode = Integer.toString(info.versionCode);
            e = info.versionName;
        }
    }
}
