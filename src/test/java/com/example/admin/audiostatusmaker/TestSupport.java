package com.example.admin.audiostatusmaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.time.Duration;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** What the tests share: taps, the device's part (permissions, audio files) and ffprobe. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps, then lets a frame pass: ButterKnife re-enables clicks through a post, which a pending
     * layout holds back until the next frame.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits for the running ffmpeg command, then delivers its callbacks. */
    public static void finishFFmpeg() throws InterruptedException {
        Thread running = ReflectionHelpers.getField(FFmpeg.getInstance(null), "running");
        if (running != null) {
            running.join(60_000);
        }
        idle();
    }

    /** A sine tone of the given length, made with ffmpeg. */
    public static File tone(File folder, String name, int seconds) throws Exception {
        File file = new File(folder, name);
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:a", "aac", file.getAbsolutePath());
        return file;
    }

    /** ffprobe's lines for the given -show_entries. */
    public static List<String> probe(File file, String entries) throws Exception {
        return Arrays.asList(run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0",
                file.getAbsolutePath()).trim().split("\n"));
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectInput(new File("/dev/null")).start();
        String output = new BufferedReader(new InputStreamReader(process.getInputStream()))
                .lines().collect(Collectors.joining("\n"));
        if (process.waitFor() != 0) {
            throw new IllegalStateException(output);
        }
        return output;
    }
}
