/*
 * Receives firmware-upload broadcasts from FwUpgradeService and passes them to three callback
 * interfaces given at construction. onReceive reads the intent action, pulls the matching extras
 * and calls one protected hook. That hook logs and then calls its listener, except the start hook,
 * which only logs. Subclasses can override the hooks to change this handling.
 */
package com.fennelio.tuneage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.st.blueSTSDK.gui.fwUpgrade.FwUpgradeService;

public class UploadOtaFileActionReceiver extends BroadcastReceiver {

    public interface UploadFinishedListener {
        void onUploadFinished(float sec);
    }
    public interface UploadStatusListener {
        void onUpdateStatus(long currentBytes, long totalBytes);
    }
    public interface UploadErrorListener {
        void onUploadError(String errorMsg);
    }
    private final UploadFinishedListener mUploadFinishedListener;
    private final UploadErrorListener mUploadErrorListener;
    private final UploadStatusListener mUploadStatusListener;

    private static final String TAG = UploadOtaFileActionReceiver.class.getSimpleName();

    /**
     * Each listener is stored as given and called directly by its hook, so each must be usable
     * whenever a matching broadcast arrives.
     */
    public UploadOtaFileActionReceiver(UploadFinishedListener uploadFinishedListener, UploadStatusListener uploadStatusListener, UploadErrorListener uploadErrorListener) {
        mUploadFinishedListener = uploadFinishedListener;
        mUploadStatusListener = uploadStatusListener;
        mUploadErrorListener = uploadErrorListener;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Intents without an action are ignored.
        if (action == null)
            return;

        if (action.equals(FwUpgradeService.FW_UPLOAD_STARTED_ACTION)) {
            onUploadStarted();
        }

        // Status.
        if (action.equals(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_ACTION)) {
            // A missing total extra falls back to Integer.MAX_VALUE and a missing sent extra to 0.
            // For example, an intent carrying only 512 sent bytes reaches the listener as (512,
            // 2147483647).
            long totalByte = intent.getLongExtra(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_TOTAL_BYTE_EXTRA, Integer.MAX_VALUE);
            onUpgradeUploadStatus(intent.getLongExtra(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_SEND_BYTE_EXTRA, 0), totalByte);
        }
        // Finished.
        else if (action.equals(FwUpgradeService.FW_UPLOAD_FINISHED_ACTION)) {
            // The elapsed upload time is in seconds and is 0 when the extra is absent.
            onUploadFinished(intent.getFloatExtra(FwUpgradeService.FW_UPLOAD_FINISHED_TIME_S_EXTRA, 0f));
        }
        // Error.
        else if (action.equals(FwUpgradeService.FW_UPLOAD_ERROR_ACTION)) {
            // getStringExtra yields null when the message extra is absent, and that null is passed
            // on to the listener.
            onUploadError(intent.getStringExtra(FwUpgradeService.FW_UPLOAD_ERROR_MESSAGE_EXTRA));
        }
    }

    /**
     * Only logs; no listener is told that the upload started.
     */
    protected void onUploadStarted() {
        Log.d(TAG, "onUploadStarted");
    }

    protected void onUpgradeUploadStatus(long currentByte, long totalByte) {
        Log.d(TAG,"onUpgradeUploadStatus : " + currentByte + " / " + totalByte);
        mUploadStatusListener.onUpdateStatus(currentByte, totalByte);
    }

    protected void onUploadFinished(float sec) {
        mUploadFinishedListener.onUploadFinished(sec);
    }

    protected void onUploadError(String message) {
        Log.d(TAG,"onUploadError : " + message);
        mUploadErrorListener.onUploadError(message);
    }
}
