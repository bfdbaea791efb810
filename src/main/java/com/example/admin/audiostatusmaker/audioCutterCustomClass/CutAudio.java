/*
 * Cuts the span between startTime and endTime out of an audio file with FFmpeg and shows a
 * horizontal progress dialog while the command runs. On success it opens StatusBackgroundActivity
 * with the cut file's path and duration. The constructor prepares the output folder and starts
 * loading the FFmpeg binary; cutAudio then builds the command and runs it. The callbacks share
 * state through fields: onSuccess and onFailure set isAudioCutted, which onFinish reads to decide
 * whether to open the next screen. outputCuttedAudio, set in cutAudio, is the path that screen
 * receives.
 */
package com.example.admin.audiostatusmaker.audioCutterCustomClass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.activity.StatusBackgroundActivity;
import com.example.admin.audiostatusmaker.utill.CommonUtill;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.TimeZone;

public class CutAudio {
    private static final String TAG = "===cut";
    private double startTime;
    private double endTime;
    private String mFileName;
    /**
     * Output folder taken from CommonUtill. The constructor sets and creates it, so it exists
     * before cutAudio builds a path inside it.
     */
    private File fileCutedAudio;
    private FFmpeg ffmpeg;
    /**
     * Written by the execute callbacks and read in onFinish. It starts false, so a first run that
     * never reaches onSuccess opens nothing.
     */
    private boolean isAudioCutted = false;
    private String outputCuttedAudio;
    private Activity activity;
    private int duration;
    /**
     * Copy of duration, used as the dialog's maximum and as the divisor in onProgress, so it must
     * be nonzero by the time progress lines arrive.
     */
    private int msec;

    ProgressDialog progressDialog;

    public CutAudio(double startTime, double endTime, String mFileName, int duration, Activity activity) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.mFileName = mFileName;
        this.activity = activity;
        this.duration = duration;

        // Folder setup runs first so fileCutedAudio is set before any cut. The binary load is
        // asynchronous and only logs or toasts its outcome, so the constructor does not wait for
        // it.
        createFolder();
        loadFFMpegBinary();

        progressDialog = new ProgressDialog(activity);
        Log.d(TAG, "CutAudio: duration===" + duration);
    }

    public void cutAudio() {
        Log.d(TAG, "cutAudio: fileName====" + mFileName);
        // Progress is set in milliseconds parsed from FFmpeg's time field, so the bar fills to its
        // end only if duration is also in milliseconds.
        msec = duration;
        progressDialog.setMax(msec);
        progressDialog.setMessage("Progress");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);

        // With "-c copy" the streams are not re-encoded, so the output keeps the input's extension
        // and its container can hold the codec. An input without an extension becomes ".m4a".
        if (mFileName.endsWith(".mp3")) {
            Log.d(TAG, "cutAudio: ============.mp3");
            // Random().nextInt() can be negative, which gives names such as -15.mp3; the file is
            // placed directly in fileCutedAudio.
            outputCuttedAudio = fileCutedAudio + "/" + new Random().nextInt() + ".mp3";
        } else {
            String name = new File(mFileName).getName();
            // Only the file name is searched for a dot, so a dot in a folder name is ignored:
            // /music/v1.2/clip.aac gives .aac, and /music/v1.2/clip gives .m4a.
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".m4a";
            outputCuttedAudio = fileCutedAudio + "/" + new Random().nextInt() + extension;
            Log.d(TAG, "cutAudio: ============" + extension);
        }
        // The start and end times are written in Java's double form, such as 12.5 or 42.0, which
        // FFmpeg reads as seconds.
        String cmd[] = new String[]{
                "-i",
                mFileName,
                "-ss",
                String.valueOf(startTime),
                "-to",
                String.valueOf(endTime),
                "-c",
                "copy",
                "-preset",
                "ultrafast",
                outputCuttedAudio
        };
        execFFmpegBinary(cmd);
    }

    private void createFolder() {
        fileCutedAudio = CommonUtill.getAudioToVideoOperationsFilePath(activity);
        if (fileCutedAudio.exists()) {
            Log.d("error", "dir. already exists");
        } else {
            fileCutedAudio.mkdirs();
        }
        Log.d(TAG, "createFolder: file====" + fileCutedAudio);
    }

    private void execFFmpegBinary(final String[] command) {
        try {
            // If a command is already running, execute throws. Then nothing is cut, the dialog
            // never appears and no activity opens; a toast asks the user to wait.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    isAudioCutted = false;
                    Log.d(TAG, "FAILED with output================= : " + s);
                }

                @Override
                public void onSuccess(String s) {
                    isAudioCutted = true;
                    Log.d(TAG, "SUCCESS with output================== : " + s);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    Log.d(TAG, "onStart:================= ");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The dialog is dismissed here whether the run succeeded or failed; the next
                    // screen opens only if onSuccess set isAudioCutted.
                    progressDialog.dismiss();
                    if (isAudioCutted) {
                        openStatusBgActivity();
                    }
                    Log.d(TAG, "onFinish:=========== ");
                }

                @Override
                public void onProgress(String s) {
                    super.onProgress(s);
                    long percent = 0;
                    // ffmpeg reports progress as "time=HH:mm:ss.SS bitrate=..."
                    int startIndex = s.indexOf("time=");
                    int endIndex = s.indexOf(" bitrate");
                    // Lines that lack either marker, such as FFmpeg's header output, are skipped
                    // and leave the bar unchanged.
                    if (startIndex != -1 && endIndex != -1) {
                        // The time text starts five characters after "time=" and runs up to the
                        // space before "bitrate", so "time=00:00:05.00 bitrate" yields
                        // 00:00:05.00.
                        String val = s.substring(startIndex + 5, endIndex);
                        if (!val.equals("")) {
                            try {
                                // Prefixing the epoch date and parsing in UTC turns the clock time
                                // into elapsed milliseconds: "1970-01-01 00:00:05.00" gives 5000,
                                // so the bar moves to 5000. With msec 30000, percent is 5000 * 100
                                // / 30000 = 16 and is only logged.
                                SimpleDateFormat simpleDateFormat =
                                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                percent = (int) simpleDateFormat
                                        .parse("1970-01-01 " + val).getTime() * 100 / msec;
                                progressDialog.setProgress((int) simpleDateFormat
                                        .parse("1970-01-01 " + val).getTime());
                                Log.d(TAG, "onProgress: percent====" + percent);
                                // The dialog first appears with the first parsed progress line,
                                // not when the command starts; later calls keep it on screen.
                                progressDialog.show();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
            Log.d(TAG, "execFFmpegBinary: e::=============" + e.getMessage());
            CommonUtill.showToast(activity, activity.getString(R.string.ffmpeg_busy));
        }
    }

    private void openStatusBgActivity() {
        Bundle bundle = new Bundle();
        // The path and duration travel under these keys, and the receiving activity has to read
        // them by the same names.
        bundle.putString("cuttedAudioPath", outputCuttedAudio);
        bundle.putInt("audioDuration", duration);
        CommonUtill.openActivity(activity, new StatusBackgroundActivity(), bundle);
    }

    private void loadFFMpegBinary() {
        try {
            // ffmpeg is still null when the constructor calls this, so the instance is fetched
            // here before the binary is loaded.
            if (ffmpeg == null) {
                Log.d(TAG, "ffmpeg :null");
                ffmpeg = FFmpeg.getInstance(activity);
            }
            // loadBinary reports its result through the handler later; a failure there shows the
            // same not-supported toast as the exception caught below.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    CommonUtill.showToast(activity, activity.getString(R.string.ffmpeg_not_supported));
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "ffmpeg :correct Loaded");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            CommonUtill.showToast(activity, activity.getString(R.string.ffmpeg_not_supported));
        } catch (Exception e) {
            Log.d(TAG, "EXception not supported : " + e);
        }
    }

}
