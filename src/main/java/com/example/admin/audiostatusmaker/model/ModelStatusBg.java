/*
 * Holds a swatch drawable and a checked flag; after construction only the flag changes, through
 * setChecked.
 */
package com.example.admin.audiostatusmaker.model;

import android.graphics.drawable.Drawable;

/**
 * One background choice of the status video and whether it is the chosen one.
 */
public class ModelStatusBg {
    private Drawable bgColor;
    /**
     * The background activity keeps exactly one item checked.
     */
    private boolean checked;

    public ModelStatusBg(Drawable bgColor, boolean checked) {
        this.bgColor = bgColor;
        this.checked = checked;
    }

    public Drawable getBgColor() {
        return bgColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
