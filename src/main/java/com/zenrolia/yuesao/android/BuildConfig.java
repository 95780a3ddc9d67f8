package com.zenrolia.yuesao.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
