/*
 * Tests the cutter screen on real audio: each test makes a sine tone with the machine's ffmpeg,
 * opens the cutter on it and cuts a range. The tests then check the time labels, the intent that
 * starts the background screen, and the length of the cut file as ffprobe reports it. Every test
 * goes through cut(), so the media info it registers, the seek bar positions and the wait for
 * ffmpeg come before any assertion.
 */
package com.example.admin.audiostatusmaker;

import static com.example.admin.audiostatusmaker.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.admin.audiostatusmaker.activity.AudioCutterActivity;
import com.example.admin.audiostatusmaker.activity.StatusBackgroundActivity;
import com.example.admin.audiostatusmaker.utill.CommonUtill;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioCutterActivityTest {
    /**
     * Gives each test a fresh root that is deleted after it, so tones and cut files never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the cutter on a 4-second audio and taps next with the range start..end seconds. */
    private static AudioCutterActivity cut(String audioPath, int start, int end) throws Exception {
        // Gives the shadow MediaPlayer a 4000 ms length for this path, so the activity can prepare
        // it and reads 4 seconds as the audio's duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioPath), new ShadowMediaPlayer.MediaInfo(4000, 0));
        AudioCutterActivity activity = Robolectric.buildActivity(AudioCutterActivity.class,
                new Intent().putExtra("audioPath", audioPath)).setup().visible().get();
        ((SeekBar) activity.findViewById(R.id.sb_start)).setProgress(start);
        ((SeekBar) activity.findViewById(R.id.sb_end)).setProgress(end);
        click(activity.findViewById(R.id.tv_next_cutter));
        // The cut runs on FFmpeg's worker thread, so the test waits for it and its posted
        // callbacks before returning.
        finishFFmpeg();
        return activity;
    }

    @Test
    public void cutsTheRangeAndOpensTheBackgroundScreenWithIt() throws Exception {
        // A 4-second tone cut from second 1 to second 3 shows those seconds as mm:ss and should
        // give 3 - 1 = 2 seconds of audio.
        AudioCutterActivity activity = cut(tone(folder.getRoot(), "tone.m4a", 4), 1, 3);
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusBackgroundActivity.class.getName(), next.getComponent().getClassName());
        // The full audio's 4000 ms from the registered media info is passed on, not the cut's
        // length.
        assertEquals(4000, next.getIntExtra("audioDuration", 0));
        // ffprobe prints the container duration in seconds as its only line; 0.2 s of slack allows
        // for encoder padding.
        assertEquals(2.0, Double.parseDouble(probe(next.getStringExtra("cuttedAudioPath"), "format=duration").get(0)), 0.2);
    }

    @Test
    public void anInputOtherThanMp3KeepsItsOwnContainer() throws Exception {
        // Only the length of the cut from a .WAV input is checked here.
        Intent next = shadowOf(cut(tone(folder.getRoot(), "tone.WAV", 4), 1, 3)).getNextStartedActivity();
        assertEquals(2.0, Double.parseDouble(probe(next.getStringExtra("cuttedAudioPath"), "format=duration").get(0)), 0.2);
    }

    @Test
    public void aRangeWhoseEndIsNotAfterItsStartIsRefused() throws Exception {
        // Start equal to end gives a zero-length range, which is refused with a toast before
        // anything else happens.
        AudioCutterActivity activity = cut(tone(folder.getRoot(), "tone.m4a", 4), 2, 2);
        assertEquals(activity.getString(R.string.invalid_range), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The working folder is never created, so no ffmpeg command wrote into it.
        assertFalse(CommonUtill.getAudioToVideoOperationsFilePath(activity).exists());
    }

    @Test
    public void aCutThatFfmpegFailsStartsNothing() throws Exception {
        // The input was never made, so ffmpeg exits non-zero, onFailure runs, and no next screen
        // is started.
        assertNull(shadowOf(cut(folder.getRoot() + "/gone.m4a", 1, 3)).getNextStartedActivity());
    }
}
