package co.belrabex.hyperkyc.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/** The colour of the resource [res] in this context's theme. */
fun Context.colorOf(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/** The colour of the resource [res] in [context]'s theme. */
@JvmName("colorOfRes")
fun colorOf(context: Context, @ColorRes res: Int): Int = context.colorOf(res)

/** This colour with its alpha set to [alpha] (0-255). */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

/** A colour state list of this one colour. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** The value at the dotted [path] ("a.b.c") in this object; null when a step is missing. */
fun JSONObject.recursiveGet(path: String): Any? =
    path.split('.').fold(this as Any?) { node, key -> (node as? JSONObject)?.opt(key) }

/** The text of this view each time it changes. */
fun TextView.textChangesFlow(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s?.toString()) // a copy: the view's own text changes in place, so repeats would look equal
        }
        override fun afterTextChanged(s: Editable?) = Unit
    }
    trySend(text?.toString()) // the text at the start first, as the form's text fields expect (they skip it)
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** Each click of [button]. */
fun buttonClickFlow(button: View): Flow<Unit> = callbackFlow {
    button.setOnClickListener { trySend(Unit) }
    awaitClose { button.setOnClickListener(null) }
}

fun Drawable.setTintColor(color: Int) {
    mutate().setTint(color)
}

/** A spinning progress drawable, e.g. for a button that is busy. */
fun Context.getProgressBarDrawable(): Drawable? = CircularProgressDrawable(this).apply {
    setStyle(CircularProgressDrawable.DEFAULT)
    start()
}

/**
 * Checks this button when [value] is "yes" (unchecks it otherwise) without telling [listener],
 * which listens again afterwards; then runs [onSet].
 */
fun CompoundButton.setCheckedSilently(
    value: String,
    listener: CompoundButton.OnCheckedChangeListener?,
    onSet: () -> Unit,
) {
    setOnCheckedChangeListener(null)
    isChecked = value == "yes"
    setOnCheckedChangeListener(listener)
    onSet()
}

fun CompoundButton.setCheckedSilently(value: Boolean, listener: CompoundButton.OnCheckedChangeListener?, onSet: () -> Unit) =
    setCheckedSilently(if (value) "yes" else "no", listener, onSet)

fun RecyclerView.removeAllItemDecorations() {
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}

/** Hides the keyboard that this view's window shows. */
fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/** Null when [predicate] holds for this, else this. */
inline fun <T> T.nullIf(predicate: (T) -> Boolean): T? = if (predicate(this)) null else this

/** The resource name of this view's id ("" when it has none). */
fun View.resName(): String =
    if (id == View.NO_ID) "" else runCatching { resources.getResourceEntryName(id) }.getOrDefault("")

/** This object as JSON. */
fun Any?.toJSONString(): String = Gson().toJson(this)

/** Whether the two lists hold the same items in the same order, compared as text. */
fun compareListsAsString(first: List<*>?, second: List<*>?): Boolean =
    first?.map { it.toString() } == second?.map { it.toString() }

/** Loads the image at [url] into this view. */
fun ImageView.load(url: String) {
    Picasso.get().load(url).into(this)
}

/** Loads the image at [uri] into this view. */
fun ImageView.load(uri: Uri) {
    Picasso.get().load(uri).into(this)
}
