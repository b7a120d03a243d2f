package co.belrabex.hyperkyc.utils.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.webkit.WebView
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.File

/** Logs the message (built only when logged) at debug level under the receiver's tag. */
inline fun Any.debug(message: () -> String) {
    logDebug(message())
}

/** Null when the string is null or blank, else the string itself. */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/** Runs [action] on each of the views. */
fun withViews(vararg views: View, action: (View) -> Unit) = views.forEach(action)

/** True when this device has a WebView to run the web core in. */
fun getIsWebCoreSupported(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)

/**
 * Writes [content] to [fileName] under [dirPath] in the app's internal files and gives the file's
 * path, or null when it can't be written.
 */
fun Context.saveToInternalStorage(dirPath: String, fileName: String, content: String): String? =
    runCatching {
        val dir = File(filesDir, dirPath).apply { mkdirs() }
        File(dir, fileName).apply { writeText(content) }.absolutePath
    }.onFailure { logE("saveToInternalStorage() failed", it) }.getOrNull()

/** Loads the image at [url] into [target] (which sets it as this view's background). */
fun View.loadBackgroundImage(url: String, target: Target) {
    Picasso.get().load(url).into(target)
}

/** Makes this the SDK's loading animation: looping until hidden. */
fun LottieAnimationView.setLoadingAnim() {
    repeatCount = LottieDrawable.INFINITE
    playAnimation()
}

/** Tints every layer of [lottieAnimationView] with the colour [hexString] ("#RRGGBB"). */
fun updateColor(lottieAnimationView: LottieAnimationView, hexString: String) {
    val color = runCatching { android.graphics.Color.parseColor(hexString) }.getOrNull() ?: return
    lottieAnimationView.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/** Stops and destroys this WebView, detached from its parent first. */
fun WebView.forceDestroy() {
    stopLoading()
    (parent as? android.view.ViewGroup)?.removeView(this)
    removeAllViews()
    destroy()
}

/**
 * The web core page from the assets (web_core/index.html), with the remote config's web core
 * version put in for `{{webCoreVersion}}`.
 */
fun loadHtmlFromAssets(assets: AssetManager, remoteConfig: HSRemoteConfig): String =
    assets.open("web_core/index.html").bufferedReader().use { it.readText() }
        .replace("{{webCoreVersion}}", remoteConfig.webCoreVersion.orEmpty())

/** Whether [langCode] is an ISO 639 two-letter language code. */
fun isValidLangCode(langCode: String?): Boolean = langCode.isValidLangCode()

/** Whether this fragment is added to its activity and not being removed or detached. */
fun androidx.fragment.app.Fragment.isFragmentAdded(): Boolean = isAdded && !isRemoving && !isDetached

/** Whether this fragment is added and its view is alive. */
fun androidx.fragment.app.Fragment.isFragmentAliveAndAttached(): Boolean = isFragmentAdded() && view != null && activity != null
