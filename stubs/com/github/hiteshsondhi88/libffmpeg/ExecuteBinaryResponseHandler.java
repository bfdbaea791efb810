package com.github.hiteshsondhi88.libffmpeg;

/**
 * Part of the replacement for FFmpegAndroid (see FFmpeg): told of one command's start, each line
 * it prints, its success or failure with the whole output, and its end.
 */
public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }

    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}
