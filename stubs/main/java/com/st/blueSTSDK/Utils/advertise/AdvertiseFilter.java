// Stand-in for the BlueST SDK's advertise filter: decides from a scan record whether Manager keeps
// the advertising device as a node.
package com.st.blueSTSDK.Utils.advertise;

import android.bluetooth.le.ScanRecord;

public interface AdvertiseFilter {
    /** True to keep the device; record may be null. */
    boolean filter(ScanRecord record);
}
