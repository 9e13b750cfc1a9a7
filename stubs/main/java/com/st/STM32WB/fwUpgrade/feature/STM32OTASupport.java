// Stand-in for the BlueST SDK's STM32WB OTA support. The device here has no such service, so its
// feature map is empty.
package com.st.STM32WB.fwUpgrade.feature;

import com.st.blueSTSDK.Feature;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class STM32OTASupport {
    public static Map<UUID, Class<? extends Feature>> getOTAFeatures() {
        return new HashMap<>();
    }
}
