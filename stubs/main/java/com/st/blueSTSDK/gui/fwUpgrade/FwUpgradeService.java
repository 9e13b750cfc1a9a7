// Stand-in for the BlueST SDK GUI's firmware upgrade service: only the names of the broadcasts it
// sends about an upload, and of their extras.
package com.st.blueSTSDK.gui.fwUpgrade;

public final class FwUpgradeService {
    private static final String PREFIX = "com.st.blueSTSDK.gui.fwUpgrade.FwUpgradeService.";

    public static final String FW_UPLOAD_STARTED_ACTION = PREFIX + "UPLOAD_STARTED";
    public static final String FW_UPLOAD_STATUS_UPGRADE_ACTION = PREFIX + "UPLOAD_STATUS";
    public static final String FW_UPLOAD_STATUS_UPGRADE_TOTAL_BYTE_EXTRA = PREFIX + "TOTAL_BYTE";
    public static final String FW_UPLOAD_STATUS_UPGRADE_SEND_BYTE_EXTRA = PREFIX + "SEND_BYTE";
    public static final String FW_UPLOAD_FINISHED_ACTION = PREFIX + "UPLOAD_FINISHED";
    public static final String FW_UPLOAD_FINISHED_TIME_S_EXTRA = PREFIX + "TIME_S";
    public static final String FW_UPLOAD_ERROR_ACTION = PREFIX + "UPLOAD_ERROR";
    public static final String FW_UPLOAD_ERROR_MESSAGE_EXTRA = PREFIX + "ERROR_MESSAGE";

    private FwUpgradeService() {
    }
}
