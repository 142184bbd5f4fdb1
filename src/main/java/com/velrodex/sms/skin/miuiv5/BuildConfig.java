package com.velrodex.sms.skin.miuiv5;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
