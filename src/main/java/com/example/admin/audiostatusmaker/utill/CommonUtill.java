/*
 * Static helpers with no shared state; each call works only on the activity or context passed in.
 */
package com.example.admin.audiostatusmaker.utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.example.admin.audiostatusmaker.R;

import java.io.File;
import java.util.Locale;

/**
 * Helpers the screens share: navigation, the drawer's links, toasts, durations and the working
 * folder.
 */
public class CommonUtill {

    public static void openActivity(Activity activity, Activity target) {
        // Delegates with a null bundle, so no extras are added.
        openActivity(activity, target, null);
    }

    /** Starts the target's class; the bundle, when given, becomes the intent's extras. */
    public static void openActivity(Activity activity, Activity target, Bundle bundle) {
        // Only the target's class is used; that instance itself is never started.
        Intent intent = new Intent(activity, target.getClass());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The text ends with a store link built from the running package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.tell_a_friend)));
    }

    public static void rateApp(Activity activity) {
        // Opens whichever app handles market: links for this package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void contactUs(Activity activity) {
        // SENDTO with a mailto: URI narrows the choice to mail apps; the address comes from the
        // contact_email string.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.contact_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Whole seconds as "mm:ss". */
    public static String convertSecToDuration(int seconds) {
        // Minutes are not capped at 59: 65 gives 01:05 and 3725 gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The folder where recordings and cut audio are kept while the user works on them. */
    public static File getAudioToVideoOperationsFilePath(Context context) {
        // Only builds the File inside the app's own external folder; nothing is created on disk
        // here.
        return new File(context.getExternalFilesDir(null), "AudioToVideoOperations");
    }

    public static void deleteDirectory(File directory) {
        // listFiles gives null for a plain file, so the recursion stops there and simply deletes
        // the file.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDirectory(file);
            }
        }
        // Runs after the children, since a folder can only be deleted once it is empty; the result
        // of delete is ignored.
        directory.delete();
    }
}
