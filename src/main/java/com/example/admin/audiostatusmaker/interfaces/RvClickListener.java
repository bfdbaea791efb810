/*
 * Implementers use the tapped position as an index into their own adapter list.
 */
package com.example.admin.audiostatusmaker.interfaces;

/**
 * Told which adapter position was tapped.
 */
public interface RvClickListener {
    void onRvClick(int position);
}
