package com.lannero.network;

public final class BuildConfig {
}
