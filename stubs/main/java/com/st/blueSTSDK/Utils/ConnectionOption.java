// Stand-in for the BlueST SDK's connection options: GATT auto-connect, and which characteristics a
// node turns into which Feature classes (the maps given to the builder, merged).
package com.st.blueSTSDK.Utils;

import com.st.blueSTSDK.Feature;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ConnectionOption {
    private final boolean autoConnect;
    private final Map<UUID, Class<? extends Feature>> featureMap;

    private ConnectionOption(boolean autoConnect, Map<UUID, Class<? extends Feature>> featureMap) {
        this.autoConnect = autoConnect;
        this.featureMap = featureMap;
    }

    public static ConnectionOptionBuilder builder() {
        return new ConnectionOptionBuilder();
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public Map<UUID, Class<? extends Feature>> getFeatureMap() {
        return featureMap;
    }

    public static class ConnectionOptionBuilder {
        private boolean autoConnect;
        private final Map<UUID, Class<? extends Feature>> featureMap = new HashMap<>();

        public ConnectionOptionBuilder enableAutoConnect(boolean enable) {
            autoConnect = enable;
            return this;
        }

        /** Adds the map's entries to the ones already set. */
        public ConnectionOptionBuilder setFeatureMap(Map<UUID, Class<? extends Feature>> map) {
            featureMap.putAll(map);
            return this;
        }

        public ConnectionOption build() {
            return new ConnectionOption(autoConnect, new HashMap<>(featureMap));
        }
    }
}
