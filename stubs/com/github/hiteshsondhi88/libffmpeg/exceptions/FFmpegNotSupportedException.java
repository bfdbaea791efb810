package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Part of the replacement for FFmpegAndroid (see FFmpeg): declared by loadBinary, which reports a
 * missing ffmpeg through its handler's onFailure instead.
 */
public class FFmpegNotSupportedException extends Exception {
}
