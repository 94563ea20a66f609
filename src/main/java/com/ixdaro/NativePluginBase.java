package com.ixdaro;

public class NativePluginBase {

    // The app's hidden strings stay hidden: they come from the native side alone.
    public static native String getV(int soff);
}
