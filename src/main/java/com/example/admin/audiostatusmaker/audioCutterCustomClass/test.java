/*
 * Declares an empty public class named test with no fields or methods.
 */
package com.example.admin.audiostatusmaker.audioCutterCustomClass;

public class test {
}
