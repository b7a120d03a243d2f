package com.a23.rummy;

public final class BuildConfig {
}
