/*
 * Records the microphone into one fixed file, plays it back, and passes its path on to
 * AudioCutterActivity. The record button toggles isRecording, which drives the ripple animation,
 * the button image, a one-second timer and the MediaRecorder together. clearRecording undoes all
 * of these and is the shared reset used on failure, on clear, before moving on and in onDestroy.
 * Playback is refused while a take is in progress. Moving on shows a loaded interstitial first,
 * and its close handler opens the cutter and loads a new ad. onDestroy releases both media objects
 * and deletes the working folder.
 */
package com.example.admin.audiostatusmaker.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.utill.AdmobUtill;
import com.example.admin.audiostatusmaker.utill.CommonUtill;
import com.example.admin.audiostatusmaker.utill.PermissionUtill;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.skyfishjy.library.RippleBackground;

import java.io.File;
import java.io.IOException;

public class AudioRecorderActivity extends AppCompatActivity {
    private static final String TAG = "===recorder";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_next_cutter)
    TextView tvNextCutter;
    @BindView(R.id.ripple_bg)
    RippleBackground rippleBg;
    @BindView(R.id.iv_record_btn)
    ImageView ivRecordBtn;
    @BindView(R.id.tv_recorder_duration)
    TextView tvRecorderDuration;
    @BindView(R.id.iv_play_recorder)
    ImageView ivPlayRecorder;


    /**
     * Seconds elapsed in the current take. The timer runnable counts it up, and it is reset to 0
     * at each start.
     */
    private int recordingTime = 0;
    private ProgressDialog progressDialog;
    /**
     * True from the record tap until the stop tap or clearRecording. The playback guard and the
     * stop() call in clearRecording both depend on it.
     */
    private boolean isRecording;
    /**
     * Fixed path inside the working folder. Each new take overwrites the same file, and this is
     * the path the cutter receives.
     */
    private String filePath;
    Runnable runnableTimer;
    /**
     * Created at each start along with runnableTimer. It stays null until the first take, which is
     * why clearRecording checks it for null.
     */
    Handler handlerTimer;
    private PermissionUtill permissionUtill;
    private MediaRecorder mRecorder;
    private MediaPlayer mediaPlayer;
    private AdmobUtill admobUtill;
    private InterstitialAd interstitialAd;


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recorder);
        ButterKnife.bind(this);
        initUI();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initUI() {
        setToolbarData();
        // initialize creates admobUtill and both media objects, so it must run before loadAd and
        // before any click handler.
        initialize();
        /*create file for record audio*/
        createOutputFile();
        loadAd();

    }

    private void loadAd() {
        admobUtill.loadBanner(1);
        loadInitAd();
    }

    /**
     * Requests an interstitial and attaches a listener. Failures and loads are only logged, and
     * closing the ad continues to the cutter.
     */
    private void loadInitAd() {
        interstitialAd = admobUtill.loadInitAd(2);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad: ===" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // open the next activity and load the ad again
                openAudioCutterActivity();

                // An InterstitialAd can be shown only once, so a new one is requested for the next
                // time the user moves on.
                loadInitAd();
            }
        });
    }

    /**
     * Creates the working folder if it is missing and points filePath at a fixed file name inside
     * it. Nothing is written to the file until recording starts.
     */
    private void createOutputFile() {

        File folder = CommonUtill.getAudioToVideoOperationsFilePath(this);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        filePath = folder + "/recorded_audio.m4a";
    }

    private void setToolbarData() {
        tvNextCutter.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.recorder));

    }

    /**
     * A new MediaRecorder is built for each recording. MediaRecorder requires source, then format,
     * then output file, then encoder, then prepare and start. The caller has already set isRecording
     * and started the timer, so a failure to prepare or start clears them again and says so.
     */
    private void startRecording() {

        try {
            // Frees the recorder from initialize or from the previous take before it is replaced,
            // so only one native recorder is held at a time.
            mRecorder.release();
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setOutputFile(filePath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setAudioSamplingRate(44100);
            // 96000 * 4 = 384000 bits per second, requested together with a 44100 Hz sample rate.
            mRecorder.setAudioEncodingBitRate(96000 * 4);
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {

            Log.d(TAG, "prepare() failed" + e.getMessage());
            clearRecording();
            CommonUtill.showToast(this, getString(R.string.recording_failed));
        }

    }

    /**
     * Creates the helpers and the first MediaRecorder and MediaPlayer. startRecording, playAudio
     * and onDestroy call release on these, so they must exist from the start.
     */
    private void initialize() {

        permissionUtill = new PermissionUtill(this);
        mRecorder = new MediaRecorder();
        mediaPlayer = new MediaPlayer();
        progressDialog = new ProgressDialog(this);
        admobUtill = new AdmobUtill(this);
        progressDialog.setMessage("Progress");


    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1000 is handled. If isCheck() still reports missing permissions,
        // PermissionUtill's dialog is shown; nothing else on this screen waits for the grant.
        if (requestCode == 1000) {
            if (!permissionUtill.isCheck()) {
                permissionUtill.openDialog();
                Log.d(TAG, "onRequestPermissionsResult: not granted");
            } else {
                Log.d(TAG, "onRequestPermissionsResult:  granted");

            }
        }

    }

    @OnClick({R.id.toolbar_back, R.id.tv_next_cutter, R.id.iv_record_btn, R.id.iv_play_recorder, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_next_cutter:
                // The cutter needs an existing recording file. Without one, the user is told to
                // record first.
                if (new File(filePath).exists()) {
                    // Stops an ongoing take so the file is finished before it is passed on, and
                    // stops any playback.
                    clearRecording();
                    stopMediaPlayer();

                    // With a loaded interstitial, the cutter opens from onAdClosed after the ad is
                    // dismissed. Otherwise it opens at once.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        openAudioCutterActivity();
                    }

                } else {
                    CommonUtill.showToast(this, "Please record your voice after cut audio");
                }

                break;
            case R.id.iv_record_btn:
                startStopRecording();
                break;
            case R.id.iv_clear:
                clearRecording();
                break;
            case R.id.iv_play_recorder:
                playPauseRecording();
                break;

        }
    }

    private void openAudioCutterActivity() {
        Bundle bundle = new Bundle();
        // The recording path is passed under the key "audioPath".
        bundle.putString("audioPath", filePath);
        CommonUtill.openActivity(this, new AudioCutterActivity(), bundle);
    }

    /**
     * Playback requires that no take is in progress and that the file exists. Each refusal is
     * reported with a toast.
     */
    private void playPauseRecording() {
        if (!isRecording) {
            if (new File(filePath).exists()) {

                playStopAudio();
            } else {
                CommonUtill.showToast(this, this.getString(R.string.record_audio_after_play));
            }
        } else {
            CommonUtill.showToast(this, this.getString(R.string.stop_recording_msg));
        }


    }


    //  stop the audio if it is playing, otherwise play it
    private void playStopAudio() {

        if (mediaPlayer.isPlaying()) {

            // stop() leaves the player in the stopped state. The next play does not restart it;
            // playAudio releases it and builds a new one.
            mediaPlayer.stop();
            setPlayBtn();
        } else {
            //play
            playAudio();
        }
    }

    private void setPlayBtn() {
        ivPlayRecorder.setImageResource(R.drawable.ic_play);

    }

    /**
     * The pause icon is set before preparing. If prepare fails, the exception is printed and the
     * play icon comes back, as the completion listener also does.
     */
    private void playAudio() {

        setPauseBtn();
        try {
            // Each play releases the old player and prepares a new one from filePath, so a take
            // that was just recorded is read fresh.
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            setPlayBtn();
        }

        // Set on whichever player was created above, including one whose prepare failed. It
        // restores the play icon when playback ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {


            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlayBtn();

            }
        });


    }

    private void setPauseBtn() {
        // While audio plays, the play button shows this drawable as its pause state.
        ivPlayRecorder.setImageResource(R.drawable.bg_round_corner_gray_8);
    }


    /**
     * stop() is called only while recording, because MediaRecorder throws if it is stopped without
     * being started. It also throws when no valid data was captured, for example right after the
     * start or after a start that failed. The recorded file is kept on disk.
     */
    private void clearRecording() {
        if (isRecording) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                Log.d(TAG, "clearRecording: " + e.getMessage());
            }
        }

        // The label returns to 00:00 and pending timer ticks are removed. handlerTimer is still
        // null if no take has been started.
        tvRecorderDuration.setText("00:00");
        if (handlerTimer != null) {
            handlerTimer.removeCallbacks(runnableTimer);
        }

        stopMediaPlayer();
        setPlayBtn();
        startStopAnimation(false);
        setRecordOrStopBtn(false);
        // isRecording is cleared last, because the check at the top needs its old value to decide
        // whether stop() is called.
        isRecording = false;


    }

    /**
     * Toggles a take. Starting sets isRecording before startRecording, so a failure there reaches
     * clearRecording with the flag set and undoes the animation, button and timer. Stopping resets
     * the UI first and then stops the recorder.
     */
    private void startStopRecording() {
        if (!isRecording) {
            isRecording = true;
            Log.d(TAG, "startStopRecording: if=======" + isRecording);
            /*start animation*/
            startStopAnimation(isRecording);
            /*change bg*/
            setRecordOrStopBtn(isRecording);
            /*start timer*/
            startStopTimer(isRecording);
            /*start recording*/
            startRecording();
        } else {
            isRecording = false;
            Log.d(TAG, "startStopRecording: else=======" + isRecording);
            startStopAnimation(isRecording);
            setRecordOrStopBtn(isRecording);
            startStopTimer(isRecording);
            try {
                // stop() finishes the file at filePath. It throws if the take captured no valid
                // data, for example a stop tap right after starting; the error is only logged,
                // since the UI is already reset.
                mRecorder.stop();
            } catch (Exception e) {
                Log.d(TAG, "startStopRecording: exceptions====" + e.getMessage());
            }

        }
    }

    /**
     * Recording shows the stop image with 18sdp padding and idle shows the record icon with 14sdp.
     * The larger padding leaves less room for the image inside the same button.
     */
    private void setRecordOrStopBtn(boolean isRecording) {
        if (isRecording) {
            ivRecordBtn.setImageResource(R.drawable.bg_round_corner_gradient_5);
            int padding = getResources().getDimensionPixelSize(R.dimen._18sdp);
            ivRecordBtn.setPadding(padding, padding, padding, padding);
        } else {
            ivRecordBtn.setImageResource(R.drawable.ic_record);
            int padding = getResources().getDimensionPixelSize(R.dimen._14sdp);
            ivRecordBtn.setPadding(padding, padding, padding, padding);
        }

    }

    private void startStopAnimation(boolean isRecording) {
        Log.d(TAG, "startStopAnimation: anim====" + isRecording);
        if (isRecording) {
            rippleBg.startRippleAnimation();
        } else {
            rippleBg.stopRippleAnimation();
        }
    }


    private void stopTimer() {
        handlerTimer.removeCallbacks(runnableTimer);
    }

    /**
     * Starting resets the count and label, then posts a runnable that runs after 1000 ms and posts
     * itself again. After three ticks recordingTime is 3, and the label shows CommonUtill's
     * conversion of 3 seconds. Stopping removes the pending callback, which ends the chain.
     */
    private void startStopTimer(boolean isRecording) {
        if (isRecording) {
            recordingTime = 0;
            tvRecorderDuration.setText("00:00");
            handlerTimer = new Handler();
            runnableTimer = new Runnable() {
                @Override
                public void run() {
                    recordingTime++;
                    Log.d(TAG, "run: durations===" + CommonUtill.convertSecToDuration(recordingTime));
                    tvRecorderDuration.setText(CommonUtill.convertSecToDuration(recordingTime));
                    handlerTimer.postDelayed(this, 1000);
                }
            };

            handlerTimer.postDelayed(runnableTimer, 1000);
        } else {
            handlerTimer.removeCallbacks(runnableTimer);
        }
    }

    /**
     * Resets the take and stops playback before releasing the recorder and the player, because a
     * released object cannot be used again. The working folder, which holds the recording, is then
     * deleted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ===");
        clearRecording();
        stopMediaPlayer();
        mRecorder.release();
        mediaPlayer.release();
        CommonUtill.deleteDirectory(CommonUtill.getAudioToVideoOperationsFilePath(this));
    }

    public void stopMediaPlayer() {
        // isPlaying guards stop(), so a call while idle or already stopped does nothing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

    }
}
