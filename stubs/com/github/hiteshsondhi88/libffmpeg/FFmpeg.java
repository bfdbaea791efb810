package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement for FFmpegAndroid's FFmpeg, whose bundled binary is built for Android devices only.
 * It runs the machine's own ffmpeg (Debian's package) as a process, one command at a time, on a
 * worker thread, and reports to the handler on the main thread.
 */
public class FFmpeg {
    private static FFmpeg instance;
    private Thread running;

    /**
     * The context is ignored, unlike the library's getInstance, which keeps it to locate the app's
     * copy of the binary; the tests pass null.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Calls the handler before returning and never throws, whereas the library's loadBinary throws
     * FFmpegNotSupportedException on an unsupported CPU and reports from a background task.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        if (run(new String[]{"-version"}, new StringBuilder(), null, null) == 0) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
    }

    public synchronized void execute(final String[] cmd, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running != null && running.isAlive()) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        final Handler main = new Handler(Looper.getMainLooper());
        handler.onStart();
        running = new Thread(() -> {
            StringBuilder output = new StringBuilder();
            final int exitCode = run(cmd, output, main, handler);
            final String result = output.toString();
            main.post(() -> {
                if (exitCode == 0) {
                    handler.onSuccess(result);
                } else {
                    handler.onFailure(result);
                }
                handler.onFinish();
            });
        });
        running.start();
    }

    /** Runs ffmpeg to its end; with a main-thread handler, each printed line goes to onProgress. */
    private static int run(String[] args, StringBuilder output, Handler main,
                           ExecuteBinaryResponseHandler progress) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                if (main != null) {
                    final String printed = line;
                    main.post(() -> progress.onProgress(printed));
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            output.append(e.getMessage());
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
