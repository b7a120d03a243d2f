package co.belrabex.hyperkyc.utils.extensions

import co.belrabex.hyperkyc.BuildConfig
import java.util.regex.Pattern

/**
 * Matches the "$1", "$lambda$2"... suffix that anonymous classes and lambdas add to a class name,
 * so log tags show the plain class name.
 */
val ANON_CLASS_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")

/** True in a debug build of the SDK. */
fun isDebug(): Boolean = BuildConfig.DEBUG

/** True in a release build of the SDK. */
fun isRelease(): Boolean = BuildConfig.BUILD_TYPE == "release"
