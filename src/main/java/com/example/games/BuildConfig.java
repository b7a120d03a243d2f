package com.example.games;

public final class BuildConfig {
}
