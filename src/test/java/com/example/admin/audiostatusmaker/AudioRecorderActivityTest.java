/*
 * Drives the recorder screen through its buttons: recording with its ripple and seconds timer, a
 * recorder that fails, playing the recording back, moving on to the cutter, clearing, and cleanup
 * when the screen is destroyed. Only the tests move time: setUp pauses the Choreographer and
 * seconds() advances the main looper's clock, so the timer label can be read after an exact number
 * of seconds. Tests that need a recording create recorded_audio.m4a themselves at the path the
 * activity uses. The activity's mRecorder and mediaPlayer fields are read by reflection to check
 * their state.
 */
package com.example.admin.audiostatusmaker;

import static com.example.admin.audiostatusmaker.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.widget.TextView;

import com.example.admin.audiostatusmaker.activity.AudioCutterActivity;
import com.example.admin.audiostatusmaker.activity.AudioRecorderActivity;
import com.example.admin.audiostatusmaker.utill.CommonUtill;
import com.skyfishjy.library.RippleBackground;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderActivityTest {
    /**
     * Kept so a test can take the activity on through pause, stop and destroy.
     */
    private ActivityController<AudioRecorderActivity> controller;
    private AudioRecorderActivity activity;
    /** Where the recorder writes on a device; Robolectric's MediaRecorder writes no file. */
    private File recording;

    /** A device whose microphone another app may hold, and whose stop finds no audio data. */
    @Implements(MediaRecorder.class)
    public static class FailingRecorder extends ShadowMediaRecorder {
        /**
         * Static and never reset by setUp, so the test that installs this shadow sets it before
         * every tap that starts recording.
         */
        static boolean micTaken;

        @Implementation
        protected void start() {
            // The test expects the activity to catch this and show recording_failed.
            if (micTaken) {
                throw new IllegalStateException("microphone in use");
            }
            super.start();
        }

        @Implementation
        protected void stop() {
            // Every stop throws, so any stop the activity makes on this shadow goes through its
            // failure handling.
            throw new RuntimeException("stop failed");
        }
    }

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AudioRecorderActivity.class).setup().visible();
        // Runs the work posted during start-up before frames are paused, so none of it is left
        // waiting on a frame.
        idle();
        // From here frames run only as the clock is moved on, so the endless ripple can't move it.
        ShadowChoreographer.setPaused(true);
        activity = controller.get();
        // The path the activity is expected to record to; the first test compares it with the
        // recorder's output path.
        recording = new File(CommonUtill.getAudioToVideoOperationsFilePath(activity), "recorded_audio.m4a");
    }

    @After
    public void tearDown() {
        // The paused flag is global, so it is cleared to leave frames running for the tests that
        // follow.
        ShadowChoreographer.setPaused(false);
    }

    private void tap(int id) {
        click(activity.findViewById(id));
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.tv_recorder_duration)).getText().toString();
    }

    private static void seconds(int seconds) {
        // Moves the main looper's clock on by that many seconds, running each timer tick that
        // falls due on the way.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void recordTapStartsRecorderRippleAndTimerAndASecondTapStopsThem() {
        RippleBackground ripple = activity.findViewById(R.id.ripple_bg);
        tap(R.id.iv_record_btn);
        // mRecorder exists only once recording has started, so it is read after the tap.
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(activity, "mRecorder"));
        assertEquals(recording.getPath(), recorder.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertTrue(ripple.isRippleAnimationRunning());
        // Each second moves the label on by one: 00:01, then 00:02.
        seconds(1);
        assertEquals("00:01", label());
        seconds(1);
        assertEquals("00:02", label());

        tap(R.id.iv_record_btn);
        assertNotEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertFalse(ripple.isRippleAnimationRunning());
        // Three more seconds leave the label at 00:02: stopping halts the timer without resetting
        // it.
        seconds(3);
        assertEquals("00:02", label());
    }

    @Test
    @Config(shadows = FailingRecorder.class)
    public void aRecorderThatFailsLeavesTheScreenStopped() {
        RippleBackground ripple = activity.findViewById(R.id.ripple_bg);
        // With micTaken false, start succeeds; clear must then leave the ripple stopped even
        // though this recorder's stop throws.
        FailingRecorder.micTaken = false;
        tap(R.id.iv_record_btn);
        tap(R.id.iv_clear);
        assertFalse(ripple.isRippleAnimationRunning());

        FailingRecorder.micTaken = true;
        // start now throws, so the toast appears, the ripple never starts, and two seconds later
        // the label still reads 00:00.
        tap(R.id.iv_record_btn);
        assertEquals(activity.getString(R.string.recording_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ripple.isRippleAnimationRunning());
        seconds(2);
        assertEquals("00:00", label());
    }

    @Test
    public void playIsRefusedWhileRecordingAndWithoutARecordingElseItPlaysAndStops() throws Exception {
        // No recording file exists yet, so play is refused.
        tap(R.id.iv_play_recorder);
        assertEquals(activity.getString(R.string.record_audio_after_play), ShadowToast.getTextOfLatestToast());
        tap(R.id.iv_record_btn);
        tap(R.id.iv_play_recorder);
        assertEquals(activity.getString(R.string.stop_recording_msg), ShadowToast.getTextOfLatestToast());
        // Stops recording; the recording file is then made by hand, because the shadow recorder
        // writes none.
        tap(R.id.iv_record_btn);

        assertTrue(recording.createNewFile());
        // An empty file plus 4000 ms of media info is enough for the shadow player to prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        tap(R.id.iv_play_recorder);
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isPlaying());
        // A second tap on play stops the same player.
        tap(R.id.iv_play_recorder);
        assertFalse(player.isPlaying());
    }

    @Test
    public void nextNeedsARecordingThenOpensTheCutterWithIt() throws Exception {
        tap(R.id.tv_next_cutter);
        // This message is compared as literal text; the other toasts are read from string
        // resources.
        assertEquals("Please record your voice after cut audio", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(recording.createNewFile());
        tap(R.id.tv_next_cutter);
        Intent cutter = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioCutterActivity.class.getName(), cutter.getComponent().getClassName());
        // The cutter gets the recording's path in the same "audioPath" extra that
        // AudioCutterActivityTest passes.
        assertEquals(recording.getPath(), cutter.getStringExtra("audioPath"));
    }

    @Test
    public void clearResetsTheLabelAndLeavingDeletesTheWorkingFolder() throws Exception {
        tap(R.id.iv_record_btn);
        seconds(2);
        // Clearing after two seconds of recording sets the label back to 00:00.
        tap(R.id.iv_clear);
        assertEquals("00:00", label());

        assertTrue(recording.createNewFile());
        // Destroying the screen deletes the recording's whole parent folder, not just the file.
        controller.pause().stop().destroy();
        assertFalse(recording.getParentFile().exists());
    }
}
