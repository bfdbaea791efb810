/*
 * Holds the values as given to the constructor, which sets them once; the getters only read them.
 */
package com.example.admin.audiostatusmaker.model;

/**
 * One audio file of the device, as the All Audio list shows it.
 */
public class ModelAudio {
    private String audioName;
    private String audioArtistName;
    /**
     * Already formatted as mm:ss text, not a number.
     */
    private String audioDuration;
    /**
     * The file path from MediaStore's DATA column, later sent to the cutter.
     */
    private String audioPath;

    public ModelAudio(String audioName, String audioArtistName, String audioDuration, String audioPath) {
        this.audioName = audioName;
        this.audioArtistName = audioArtistName;
        this.audioDuration = audioDuration;
        this.audioPath = audioPath;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioArtistName() {
        return audioArtistName;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
