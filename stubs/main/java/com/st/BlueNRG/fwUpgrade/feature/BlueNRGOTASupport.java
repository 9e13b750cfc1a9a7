// Stand-in for the BlueST SDK's BlueNRG OTA support: the stand-ins' own OTA service (shared with the
// device stand-in). Service OTA_SERVICE_UUID, advertised in OTA mode, holds:
//   VERSION_UUID  read: 3 bytes major, minor, patch
//   BOUNDS_UUID   read: 8 bytes, flash lower then upper bound, each unsigned 32-bit big-endian
//   CONTROL_UUID  write: 0x01 then the file length (unsigned 32-bit big-endian) starts a file
//   DATA_UUID     write: the file's bytes in order, at most 20 per write, one write at a time
package com.st.BlueNRG.fwUpgrade.feature;

import com.st.blueSTSDK.Feature;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BlueNRGOTASupport {
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("f0c4a000-0451-4000-b000-000000000000");
    public static final UUID VERSION_UUID = UUID.fromString("f0c4a001-0451-4000-b000-000000000000");
    public static final UUID BOUNDS_UUID = UUID.fromString("f0c4a002-0451-4000-b000-000000000000");
    public static final UUID CONTROL_UUID = UUID.fromString("f0c4a003-0451-4000-b000-000000000000");
    public static final UUID DATA_UUID = UUID.fromString("f0c4a004-0451-4000-b000-000000000000");

    /** The OTA characteristics and the feature class a node builds for each. */
    public static Map<UUID, Class<? extends Feature>> getOTAFeatures() {
        Map<UUID, Class<? extends Feature>> map = new HashMap<>();
        map.put(VERSION_UUID, Feature.class);
        map.put(BOUNDS_UUID, ImageFeature.class);
        map.put(CONTROL_UUID, Feature.class);
        map.put(DATA_UUID, Feature.class);
        return map;
    }
}
