// Stand-in for the BlueST SDK's map of standard Bluetooth characteristics to features. The app reads
// none of them, so it is empty.
package com.st.blueSTSDK.Features.standardCharacteristics;

import com.st.blueSTSDK.Feature;

import java.util.HashMap;
import java.util.UUID;

public class StdCharToFeatureMap extends HashMap<UUID, Class<? extends Feature>> {
}
