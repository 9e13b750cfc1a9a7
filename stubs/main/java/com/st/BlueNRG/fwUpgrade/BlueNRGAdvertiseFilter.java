// Stand-in for the BlueST SDK's BlueNRG advertise filter: accepts a device whose scan record lists
// the OTA service (BlueNRGOTASupport.OTA_SERVICE_UUID).
package com.st.BlueNRG.fwUpgrade;

import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;

import com.st.BlueNRG.fwUpgrade.feature.BlueNRGOTASupport;
import com.st.blueSTSDK.Utils.advertise.AdvertiseFilter;

import java.util.List;

public class BlueNRGAdvertiseFilter implements AdvertiseFilter {
    @Override
    public boolean filter(ScanRecord record) {
        List<ParcelUuid> uuids = record == null ? null : record.getServiceUuids();
        return uuids != null && uuids.contains(new ParcelUuid(BlueNRGOTASupport.OTA_SERVICE_UUID));
    }
}
