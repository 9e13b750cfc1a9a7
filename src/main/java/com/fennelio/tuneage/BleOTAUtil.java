/*
 * Finds one Bluetooth LE node by its tag, connects it with over-the-air upgrade feature maps,
 * reports its firmware version, and can also check a node's flash range. searchAndConnect stores
 * the tag and callbacks and starts a filtered discovery. It then either connects a node the
 * manager already knows or waits for managerListener to see it. nodeStateListener then keeps the
 * connected node, reads its version and reports it through ConnectedCallback. isScanning and mNode
 * are shared by every path: the first blocks a second search while one runs, and the second blocks
 * any new connection until reset clears it.
 */
package com.fennelio.tuneage;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.st.BlueNRG.fwUpgrade.BlueNRGAdvertiseFilter;
import com.st.BlueNRG.fwUpgrade.feature.BlueNRGOTASupport;
import com.st.BlueNRG.fwUpgrade.feature.ImageFeature;
import com.st.STM32WB.fwUpgrade.feature.STM32OTASupport;
import com.st.STM32WB.p2pDemo.Peer2PeerDemoConfiguration;
import com.st.blueSTSDK.Feature;
import com.st.blueSTSDK.Features.standardCharacteristics.StdCharToFeatureMap;
import com.st.blueSTSDK.Manager;
import com.st.blueSTSDK.Node;
import com.st.blueSTSDK.Utils.BlePermissionHelper;
import com.st.blueSTSDK.Utils.ConnectionOption;
import com.st.blueSTSDK.Utils.FwVersion;
import com.st.blueSTSDK.Utils.advertise.AdvertiseFilter;
import com.st.blueSTSDK.gui.fwUpgrade.fwVersionConsole.FwVersionConsole;

import java.util.ArrayList;
import java.util.List;

public class BleOTAUtil {
    private static final String TAG = BleOTAUtil.class.getSimpleName();
    private Manager mManager;
    private BlePermissionHelper mPermissionHelper;
    /**
     * Set only when a node reaches Connected; while it is non-null, connectToNode ignores every
     * further node.
     */
    private Node mNode;
    /**
     * The no-argument Handler posts to the looper of the thread that builds this object, so the
     * timeout and the reconnect run there and reset can cancel both.
     */
    private Handler handler = new Handler();
    private Context context;
    /**
     * Set when a search really starts and cleared on Connected, Idle or reset; while true,
     * searchAndConnect returns at once.
     */
    private boolean isScanning = false;

    /**
     * Kept from the latest searchAndConnect call and read later by the listeners, so a newer
     * search replaces the callbacks an older connection reports to.
     */
    private String scanUuid;
    private ConnectedCallback callback;
    private ScanFailedCallback failedCallback;

    public BleOTAUtil(Context context) {
        mManager = Manager.getSharedInstance();
        mPermissionHelper = new BlePermissionHelper(context);

        this.context = context;
    }

    public interface ConnectedCallback {
        void onConnected(Node node, int type, FwVersion version);
    }

    public interface ScanFailedCallback {
        void onScanFailed();
    }

    public interface UploadFileTypeCheckCallback {
        void onChecked(boolean isAddressHigh);
    }

    private List<AdvertiseFilter> buildAdvertiseFilter() {
        List<AdvertiseFilter> featureFilters = new ArrayList<AdvertiseFilter>(1);
        //scan for BlueNRG device
        featureFilters.add(new BlueNRGAdvertiseFilter());
        return featureFilters;
    }

    public void searchAndConnect(String scanUuid, ConnectedCallback callback, ScanFailedCallback failedCallback) {
        Log.d(TAG, "searchAndConnect");
        if (isScanning) {
            return;
        }
        this.scanUuid = scanUuid;
        this.callback = callback;
        this.failedCallback = failedCallback;

        // If this check fails, nothing is scanning, so a later call tries again.
        if (mPermissionHelper.checkAdapterAndPermission()) {
            isScanning = true;
            // If discovery is already running, the flag is set but no timeout is posted and no
            // lookup is made, so the node connects only through a listener an earlier call
            // registered.
            if (mManager.isDiscovering()) {
                return;
            }

            //start the discovery for 5000 ms
            mManager.startDiscovery(5000, buildAdvertiseFilter());
            // Fires 10 s after the 5 s discovery ends; if no node has reached Connected by then
            // (mNode still null), it reports failure through the captured callback.
            handler.postDelayed(() -> {
                if (mNode == null) {
                    failedCallback.onScanFailed();
                }
            }, 15 * 1000);

            // A node the manager already knows by its tag connects at once. Otherwise the listener
            // waits for it to be discovered.
            Node node = mManager.getNodeWithTag(scanUuid);
            if (node == null) {
                addNodeSearchListener();
            } else {
                connectToNode(node);
            }
        }
    }

    private void addNodeSearchListener() {
        Log.d(TAG, "addNodeSearchListener");
        // clearListeners drops every listener on the shared manager, not only this one, so
        // repeated searches leave a single managerListener registered.
        mManager.clearListeners();
        mManager.addListener(managerListener);
    }

    private Manager.ManagerListener managerListener = new Manager.ManagerListener() {
        @Override
        public void onDiscoveryChange(Manager m, boolean enabled) {
            Log.d(TAG, "onDiscoveryChange " + enabled);
        }

        public void onNodeDiscovered(Manager m, Node node) {
            // Only the stored tag matches; equals returns false for a null scanUuid, so such a
            // search connects nothing through discovery.
            if (node.getTag().equals(scanUuid)) {
                Log.d(TAG, "onNodeDiscovered : " + node.getName());
                connectToNode(node);
            }
        }
    };

    private void connectToNode(final Node node) {
        Log.d(TAG, "connectToNode : " + node.getName());

        if (mNode != null) {
            return;
        }

        // Auto-connect is disabled; the reconnect after Idle is done by nodeStateListener instead.
        ConnectionOption.ConnectionOptionBuilder builder = ConnectionOption.builder().enableAutoConnect(false).
                setFeatureMap(STM32OTASupport.getOTAFeatures()).setFeatureMap(BlueNRGOTASupport.getOTAFeatures())
                .setFeatureMap(new StdCharToFeatureMap());

        // The peer-to-peer characteristic mapping is added only for nodes that pass its own device
        // check.
        if (Peer2PeerDemoConfiguration.isValidDeviceNode(node)) {
            builder.setFeatureMap(Peer2PeerDemoConfiguration.getCharacteristicMapping());
        }
        ConnectionOption connOption = builder.build();

        node.connect(context, connOption);
        // The same listener object serves every node; reset removes it from mNode before
        // disconnecting.
        node.addNodeStateListener(nodeStateListener);
    }

    private Node.NodeStateListener nodeStateListener = new Node.NodeStateListener() {
                @Override
                public void onStateChange(Node node, Node.State newState, Node.State prevState) {
                    Log.d(TAG, "NodeStateListener : " + prevState + " -> " + newState);
                    // Rebuilt on each state change with the same maps as connectToNode, for the
                    // delayed reconnect in the Idle branch.
                    ConnectionOption.ConnectionOptionBuilder builder = ConnectionOption.builder().enableAutoConnect(false).
                            setFeatureMap(STM32OTASupport.getOTAFeatures()).setFeatureMap(BlueNRGOTASupport.getOTAFeatures())
                            .setFeatureMap(new StdCharToFeatureMap());
                    if (Peer2PeerDemoConfiguration.isValidDeviceNode(node)) {
                        builder.setFeatureMap(Peer2PeerDemoConfiguration.getCharacteristicMapping());
                    }
                    ConnectionOption connOption = builder.build();

                    // Connected ends the search: discovery stops, the node is kept and the flag is
                    // cleared before the version read starts.
                    if (newState == Node.State.Connected) {
                        mManager.stopDiscovery();
                        mNode = node;
                        isScanning = false;

                        FwVersionConsole versionConsole = FwVersionConsole.getFwVersionConsole(node);
                        if (versionConsole != null) {
                            // The listener detaches itself after the first answer, so onConnected
                            // fires once per read; a node with no version console never reaches
                            // onConnected.
                            versionConsole.setLicenseConsoleListener((console, type, version) -> {
                                Log.d(TAG, "FwVersionConsole Version : " + version);
                                callback.onConnected(node, type, version);
                                console.setLicenseConsoleListener(null);
                            });
                            versionConsole.readVersion(1);
                        }
                    }
                    // Idle stops discovery, clears the flag and, after 1 s, reconnects the node
                    // unless it is connected again by then.
                    if (newState == Node.State.Idle) {
                        mManager.stopDiscovery();
                        isScanning = false;
                        handler.postDelayed(() -> {
                            if (!node.isConnected()) {
                                node.connect(context, connOption);
                            }
                        }, 1000);
                    }

                    // Only a drop from Connecting straight to Dead counts as failure here.
                    if (prevState == Node.State.Connecting && newState == Node.State.Dead) {
                        failedCallback.onScanFailed();
                    }
                }
            };

    /**
     * Requests one read of the image feature and answers with the first sample that arrives; a
     * node without that feature never gets the callback.
     */
    public void checkFirmwareHigh(Node node, UploadFileTypeCheckCallback callback) {
        Log.d(TAG, "checkFirmwareHigh");

        ImageFeature rangeMem = node.getFeature(ImageFeature.class);
        if (rangeMem != null) {
            rangeMem.getParentNode().readFeature(rangeMem);
            // The listener removes itself on its first update, so later samples of the feature do
            // not reach the callback again.
            rangeMem.addFeatureListener(new Feature.FeatureListener() {

                @Override
                public void onUpdate(Feature f, Feature.Sample sample) {
                    rangeMem.removeFeatureListener(this);

                    long lower = ImageFeature.getFlashLowerBound(sample);
                    long upper = ImageFeature.getFlashUpperBound(sample);

                    // True only when both bounds equal this exact pair; any other range, even one
                    // that contains it, gives false.
                    if (lower == 268826624 && upper == 268953599) {
                        callback.onChecked(true);
                    } else {
                        callback.onChecked(false);
                    }
                }


            });
        }
    }

    /**
     * Clears the scanning flag, cancels the failure timeout and a pending reconnect, disconnects and
     * forgets the node, and resets discovery so the next search starts fresh.
     */
    public void reset() {
        Log.d(TAG, "reset");

        isScanning = false;
        handler.removeCallbacksAndMessages(null);
        if (mNode != null) {
            // Detached first, so the Idle that disconnect brings does not reconnect the node.
            mNode.removeNodeStateListener(nodeStateListener);
            mNode.disconnect();
        }
        mNode = null;

        mManager.resetDiscovery();
    }
}
