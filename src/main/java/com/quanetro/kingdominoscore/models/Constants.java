/*
 * Holds a shared constant string used as a log tag.
 */
package com.quanetro.kingdominoscore.models;

public class Constants {
    public static final String LOG_TAG = "KDDEBUG";
}
