package com.crashlytics.android;

/**
 * Stand-in for Crashlytics, which no served package provides: a kit that reports nothing.
 */
public class Crashlytics {
}
