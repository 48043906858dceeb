package com.fenvolin.myphotoonkeyboard;

public final class BuildConfig {

    public final static boolean DEBUG = false;
}
