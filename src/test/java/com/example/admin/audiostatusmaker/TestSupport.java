/*
 * Gives the tests taps that let a frame pass, ways to drain the main looper, permission grants,
 * and a wait for FFmpeg's worker thread. tone and probe make and inspect media with the machine's
 * ffmpeg and ffprobe through run, which fails the test when a command exits non-zero.
 */
package com.example.admin.audiostatusmaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** What the tests share: taps, the device's part (permissions, audio files) and ffprobe. */
final class TestSupport {
    static void idle() {
        // Runs every task due now without moving the clock; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps, then lets a frame pass: ButterKnife re-enables clicks through a post, which a pending
     * layout holds back until the next frame.
     */
    static void click(View view) {
        view.performClick();
        // Moving the clock on also runs any delayed task that falls due within the 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static String startedClass(Activity activity) {
        // Takes the next start off the shadow's queue; a NullPointerException follows when nothing
        // was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void grantPermissions() {
        // Granted on the application, so a check from any activity sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits for the running ffmpeg command, then delivers its callbacks. */
    static void finishFFmpeg() throws InterruptedException {
        // FFmpeg keeps its worker in the private field running; the field is null when no command
        // has run since the singleton was made.
        Thread running = ReflectionHelpers.getField(FFmpeg.getInstance(null), "running");
        if (running != null) {
            // The worker posts the result and onFinish just before it ends, so the idle after the
            // join delivers them; after a 60 s timeout they may not have been posted yet.
            running.join(60_000);
        }
        idle();
    }

    /** A sine tone of the given length, made with ffmpeg in the format that the name's extension gives. */
    static String tone(File folder, String name, int seconds) throws Exception {
        File file = new File(folder, name);
        run("ffmpeg", "-f", "lavfi", "-i", "sine=duration=" + seconds, file.getPath());
        return file.getPath();
    }

    /** ffprobe's lines for the given -show_entries. */
    static List<String> probe(String path, String entries) throws Exception {
        // csv=p=0 drops section names, leaving one bare value per line; -v error keeps warnings
        // out of the output, because run merges stderr into it.
        return Arrays.asList(run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).split("\n"));
    }

    private static String run(String... command) throws Exception {
        // With stderr merged, a failure's message ends up in the exception; stdin from /dev/null
        // means a prompt reads end of input instead of waiting.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectInput(new File("/dev/null")).start();
        // Output is read to its end before waitFor, so a full pipe can't stall the process.
        String output = new BufferedReader(new InputStreamReader(process.getInputStream()))
                .lines().collect(Collectors.joining("\n"));
        if (process.waitFor() != 0) {
            throw new IllegalStateException(output);
        }
        return output;
    }
}
