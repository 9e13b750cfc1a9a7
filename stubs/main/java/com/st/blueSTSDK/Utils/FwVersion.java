// Stand-in for the BlueST SDK's firmware version: major.minor.patch.
package com.st.blueSTSDK.Utils;

public class FwVersion {
    private final int major;
    private final int minor;
    private final int patch;

    public FwVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
