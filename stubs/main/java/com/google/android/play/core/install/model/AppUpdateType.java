// Stand-in for Google Play's in-app update API (com.google.android.play:app-update), which only talks
// to the Play Store app that no machine here has. Update types.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
