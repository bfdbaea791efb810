/*
 * Reads the cut audio path and its length from the intent, builds one selectable swatch per colour
 * of the status_bg_colors array with the first one checked, and shows that colour in a preview. A
 * tap on a swatch rechecks the list so only the tapped item is checked, stores its position and
 * updates the preview. The next button runs an FFmpeg command that renders a plain 720x1280
 * picture of the chosen colour under the audio. A modal progress dialog covers the screen from the
 * command's start to its finish, and a toast reports the result.
 */
package com.example.admin.audiostatusmaker.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.adapter.AdapterStatusBg;
import com.example.admin.audiostatusmaker.interfaces.RvClickListener;
import com.example.admin.audiostatusmaker.model.ModelStatusBg;
import com.example.admin.audiostatusmaker.utill.CommonUtill;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks the status video's background colour; next makes an mp4 of that colour with the cut audio
 * ("cuttedAudioPath") as its sound, saved outside the working folder.
 */
public class StatusBackgroundActivity extends AppCompatActivity implements RvClickListener {
    private static final String TAG = "===statusBg";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_next_cutter)
    TextView tvNextCutter;
    @BindView(R.id.rv_status_bg)
    RecyclerView rvStatusBg;
    @BindView(R.id.iv_preview_bg)
    ImageView ivPreviewBg;

    private String cuttedAudioPath;
    /**
     * Only logged in this class; the video's length comes from -shortest in the FFmpeg command
     * instead.
     */
    private int audioDuration;
    /**
     * ARGB ints from the resource array; their indices line up with listBg and with the adapter's
     * positions.
     */
    private int[] colors;
    /**
     * Defaults to 0, matching the first swatch being checked at start, so next works without any
     * tap.
     */
    private int selectedPosition;
    private ArrayList<ModelStatusBg> listBg = new ArrayList<>();
    private AdapterStatusBg adapterStatusBg;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_background);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvNextCutter.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.status_background));
        cuttedAudioPath = getIntent().getStringExtra("cuttedAudioPath");
        // 0 when the intent has no such extra.
        audioDuration = getIntent().getIntExtra("audioDuration", 0);
        Log.d(TAG, "initUI: audioDuration===" + audioDuration);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.making_video));
        // Not cancelable, so the user can't dismiss it while FFmpeg writes the file; onFinish
        // closes it.
        progressDialog.setCancelable(false);

        colors = getResources().getIntArray(R.array.status_bg_colors);
        for (int i = 0; i < colors.length; i++) {
            // Only index 0 starts checked; onRvClick keeps exactly one item checked after that.
            listBg.add(new ModelStatusBg(new ColorDrawable(colors[i]), i == 0));
        }
        adapterStatusBg = new AdapterStatusBg(this, listBg, this);
        rvStatusBg.setLayoutManager(new GridLayoutManager(this, 4));
        rvStatusBg.setAdapter(adapterStatusBg);
        // The preview starts on the first colour, in step with selectedPosition 0.
        ivPreviewBg.setBackgroundColor(colors[0]);
    }

    @Override
    public void onRvClick(int position) {
        // Every item is rewritten rather than just the old and new ones, which keeps the
        // single-check rule without tracking the previous position.
        for (int i = 0; i < listBg.size(); i++) {
            listBg.get(i).setChecked(i == position);
        }
        selectedPosition = position;
        // All swatches are redrawn, since any of them may have lost its check.
        adapterStatusBg.notifyDataSetChanged();
        ivPreviewBg.setBackgroundColor(colors[position]);
    }

    @OnClick({R.id.toolbar_back, R.id.tv_next_cutter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_next_cutter:
                makeVideo();
                break;
        }
    }

    /** A still picture of the chosen colour for as long as the audio lasts. */
    private void makeVideo() {
        // The app's own external Movies folder; mkdirs leaves things unchanged when the folder
        // already exists.
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        // A millisecond timestamp in the name keeps each run's file separate.
        final File video = new File(folder, "status_" + System.currentTimeMillis() + ".mp4");
        // Masks off the alpha byte and prints the RGB as six hex digits, the 0xRRGGBB form that
        // FFmpeg's color source reads; for example, opaque red 0xFFFF0000 becomes 0xFF0000.
        String color = String.format(Locale.US, "0x%06X", colors[selectedPosition] & 0xFFFFFF);
        // The lavfi color source gives an endless 25 fps 720x1280 stream, and -shortest ends the
        // output when the audio ends, so the video lasts as long as the cut; yuv420p keeps the
        // H.264 output in the pixel format common players expect.
        String[] cmd = {"-f", "lavfi", "-i", "color=c=" + color + ":s=720x1280:r=25",
                "-i", cuttedAudioPath, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-shortest", video.getAbsolutePath()};
        try {
            // Results arrive through the handler's callbacks. If another command is still running,
            // execute throws instead, and the only trace is the log line in the catch.
            FFmpeg.getInstance(this).execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override
                public void onStart() {
                    progressDialog.show();
                }

                @Override
                public void onSuccess(String s) {
                    // The toast names the absolute path of the written file.
                    CommonUtill.showToast(StatusBackgroundActivity.this, getString(R.string.video_saved, video.getAbsolutePath()));
                }

                @Override
                public void onFailure(String s) {
                    // s carries FFmpeg's output, which shows why the command failed.
                    Log.d(TAG, "FAILED with output: " + s);
                    CommonUtill.showToast(StatusBackgroundActivity.this, getString(R.string.video_failed));
                }

                @Override
                public void onFinish() {
                    // Runs after either success or failure, so the dialog is closed on both paths.
                    progressDialog.dismiss();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.d(TAG, "makeVideo: " + e.getMessage());
        }
    }
}
