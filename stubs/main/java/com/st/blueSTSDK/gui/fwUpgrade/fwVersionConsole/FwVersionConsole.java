// Stand-in for the BlueST SDK GUI's firmware version console: reads the version of a node in OTA
// mode from VERSION_UUID (3 bytes: major, minor, patch; see BlueNRGOTASupport).
package com.st.blueSTSDK.gui.fwUpgrade.fwVersionConsole;

import com.st.BlueNRG.fwUpgrade.feature.BlueNRGOTASupport;
import com.st.blueSTSDK.Feature;
import com.st.blueSTSDK.Node;
import com.st.blueSTSDK.Utils.FwVersion;

public class FwVersionConsole {
    public interface FwVersionListener {
        void onVersionRead(FwVersionConsole console, int type, FwVersion version);
    }

    private final Feature version;
    private FwVersionListener listener;

    private FwVersionConsole(Feature version) {
        this.version = version;
    }

    /** The console of a node connected in OTA mode, or null when it has no OTA service. */
    public static FwVersionConsole getFwVersionConsole(Node node) {
        Feature version = node.getFeature(BlueNRGOTASupport.VERSION_UUID);
        return version == null ? null : new FwVersionConsole(version);
    }

    public void setLicenseConsoleListener(FwVersionListener listener) {
        this.listener = listener;
    }

    /** Reads the version; the listener set at answer time gets it with this type. */
    public boolean readVersion(int type) {
        version.addFeatureListener(new Feature.FeatureListener() {
            @Override
            public void onUpdate(Feature f, Feature.Sample sample) {
                f.removeFeatureListener(this);
                FwVersion read = new FwVersion(sample.data[0] & 0xff, sample.data[1] & 0xff, sample.data[2] & 0xff);
                if (listener != null) {
                    listener.onVersionRead(FwVersionConsole.this, type, read);
                }
            }
        });
        return version.getParentNode().readFeature(version);
    }
}
