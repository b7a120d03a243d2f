package com.a23.rsts;

public final class BuildConfig {
}
