package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Part of the replacement for FFmpegAndroid (see FFmpeg): thrown by execute while a command runs.
 */
public class FFmpegCommandAlreadyRunningException extends Exception {
    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
