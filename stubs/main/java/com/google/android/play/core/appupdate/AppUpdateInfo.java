// Stand-in for Google Play's in-app update API: what the store says about an update of this app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int availableVersionCode;
    private final long installedVersionCode;

    AppUpdateInfo(int availableVersionCode, long installedVersionCode) {
        this.availableVersionCode = availableVersionCode;
        this.installedVersionCode = installedVersionCode;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return availableVersionCode > installedVersionCode
                ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // FLEXIBLE is never allowed here, though Play can allow it.
        return appUpdateType == AppUpdateType.IMMEDIATE
                && updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
