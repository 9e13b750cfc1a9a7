// Stand-in for Google Play's in-app update API. No store is reachable here, so it answers that no
// update is available; only a test's own call to setAvailableVersionCode can offer one, and only
// its call to setReachable(false) makes the request fail as a store out of reach does. The update
// flow opens the store's page for this app for a result, which the caller's onActivityResult gets.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    private static int availableVersionCode = 0;
    private static boolean reachable = true;

    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /** For tests: the version code the store offers (0, the default, offers none). */
    public static void setAvailableVersionCode(int versionCode) {
        availableVersionCode = versionCode;
    }

    /** For tests: whether the store answers (true, the default). */
    public static void setReachable(boolean reachable) {
        AppUpdateManager.reachable = reachable;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        if (!reachable) {
            return Tasks.forException(new IllegalStateException("The store can't be reached"));
        }
        long installed;
        try {
            installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new AppUpdateInfo(availableVersionCode, installed));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
            Activity activity, int requestCode) {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        // The library opens Play's own update screen, not a store page, so the result the caller
        // gets can differ.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())), requestCode);
        return true;
    }
}
