// Stand-in for the BlueST SDK's STM32WB peer-to-peer demo configuration. No node here is such a
// demo board, so none is valid and its map is empty.
package com.st.STM32WB.p2pDemo;

import com.st.blueSTSDK.Feature;
import com.st.blueSTSDK.Node;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Peer2PeerDemoConfiguration {
    public static boolean isValidDeviceNode(Node node) {
        return false;
    }

    public static Map<UUID, Class<? extends Feature>> getCharacteristicMapping() {
        return new HashMap<>();
    }
}
