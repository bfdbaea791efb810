/*
 * Reads the path from the starting intent, asks MediaPlayer once for the length in milliseconds,
 * and sizes two seek bars to that length in whole seconds, with start at zero and end at the last
 * second. Each move of either bar redraws both mm:ss labels through CommonUtill. The next button
 * first checks that the end lies after the start. It then hands both second values, the path and
 * the millisecond length to CutAudio.
 */
package com.example.admin.audiostatusmaker.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.audioCutterCustomClass.CutAudio;
import com.example.admin.audiostatusmaker.utill.CommonUtill;

/**
 * Lets the user choose, in whole seconds, the start and end of the range to cut from "audioPath";
 * next cuts it with CutAudio.
 */
public class AudioCutterActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "===cutter";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_next_cutter)
    TextView tvNextCutter;
    @BindView(R.id.sb_start)
    SeekBar sbStart;
    @BindView(R.id.sb_end)
    SeekBar sbEnd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Set once in initUI from the intent extra and passed unchanged to CutAudio.
     */
    private String audioPath;
    /**
     * Milliseconds, kept at full precision for CutAudio while both bars work in whole seconds.
     */
    private int duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_cutter);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvNextCutter.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.cutter));
        audioPath = getIntent().getStringExtra("audioPath");
        duration = readDuration();
        // Integer division drops the partial second: 65900 ms gives 65, so both bars run from 0 to
        // 65. A duration of 0 makes both bars 0..0, and the next button then always shows the
        // range error.
        int seconds = duration / 1000;
        sbStart.setMax(seconds);
        sbEnd.setMax(seconds);
        // Starting the end bar at its max makes the first range cover the whole file.
        sbEnd.setProgress(seconds);
        // Listeners are attached after the initial progress is set, so the labels are filled by
        // the explicit setTimeLabels call below rather than by a callback.
        sbStart.setOnSeekBarChangeListener(this);
        sbEnd.setOnSeekBarChangeListener(this);
        setTimeLabels();
    }

    /** The audio's duration in milliseconds, 0 when it can't be read. */
    private int readDuration() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (Exception e) {
            // Any failure while opening or preparing the file is logged and turned into 0.
            Log.d(TAG, "readDuration: " + e.getMessage());
            return 0;
        } finally {
            // release runs in finally, so the player is freed on both the success and the
            // exception path; getDuration has already been read by then.
            mediaPlayer.release();
        }
    }

    private void setTimeLabels() {
        tvStartTime.setText(CommonUtill.convertSecToDuration(sbStart.getProgress()));
        tvEndTime.setText(CommonUtill.convertSecToDuration(sbEnd.getProgress()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both labels are redrawn whichever bar moved, so one handler serves both bars; the two
        // bars are not held against each other here.
        setTimeLabels();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @OnClick({R.id.toolbar_back, R.id.tv_next_cutter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_next_cutter:
                // Equal values count as invalid too, so a zero-length cut such as start 10 and end
                // 10 is rejected.
                if (sbEnd.getProgress() <= sbStart.getProgress()) {
                    CommonUtill.showToast(this, getString(R.string.invalid_range));
                } else {
                    new CutAudio(sbStart.getProgress(), sbEnd.getProgress(), audioPath, duration, this).cutAudio();
                }
                break;
        }
    }
}
