/*
 * Treats recording plus read and write storage as one group: isCheck is true only when all three
 * are granted. checkPermission either reports that or asks for all three at once. openDialog shows
 * a non-cancelable explanation whose OK button runs checkPermission again, for use after a
 * refusal.
 */
package com.example.admin.audiostatusmaker.utill;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.example.admin.audiostatusmaker.R;

/**
 * Checks and requests the recording and storage permissions, with request code 1000.
 */
public class PermissionUtill {
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Activity activity;

    public PermissionUtill(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when all are granted; else they are requested and the activity's
     * onRequestPermissionsResult gets the answer.
     */
    public boolean checkPermission() {
        if (isCheck()) {
            return true;
        }
        // All three are requested even if some are already granted; the activity's
        // onRequestPermissionsResult recognises the answer by code 1000.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1000);
        return false;
    }

    public boolean isCheck() {
        for (String permission : PERMISSIONS) {
            // Returns false at the first permission not granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void openDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> checkPermission())
                .show();
    }
}
