package com.github.hiteshsondhi88.libffmpeg;

/**
 * Part of the replacement for FFmpegAndroid (see FFmpeg): told whether ffmpeg can be run.
 */
public class LoadBinaryResponseHandler {
    public void onSuccess() {
    }

    public void onFailure() {
    }
}
