package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.databinding.HkRvItemFormListBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

class FormFragment : BaseFragment() {



    inner class DynamicListV2(
        private val parent: LinearLayout
    ) : CompView<RecyclerView, Any?>() {

        override fun inflate(): RecyclerView {
            val message = "$compLogTag inflate() called"
            // The tag is the calling class name, with anonymous-class suffixes removed and
            // cut to 23 characters on API levels below 26
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: DynamicListV2::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            // Logcat rejects tags longer than 23 characters before API 26. A 30-character class
            // name therefore keeps only its first 23 characters there, and is left whole on API 26
            // and later.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
            // The `AppGlobals` lookup only runs outside release builds. It is reflective, so any
            // failure yields an empty package name, which turns the Logcat branch off rather than
            // throwing.
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                // Logcat output only for debug builds of the SDK's own apps
                if (isDebug() && packageName.contains("co.belrabex")) {
                    // The tag is rebuilt from a new `Throwable`, so it again names the class whose
                    // method is running. Anonymous-class suffixes are stripped the same way as for
                    // the `HyperLogger` tag.
                    var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: DynamicListV2::class.java.canonicalName ?: "N/A"
                    val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                    if (logMatcher.find()) {
                        logTag = logMatcher.replaceAll("")
                    }
                    if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        logTag = logTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, logTag, "$message ")
                }
            }
            // The view is inflated with a null root and `attachToRoot` false, so layout params
            // from the XML root are not applied here. The caller decides where the `RecyclerView`
            // is added.
            return (layoutInflater
                .inflate(R.layout.hk_view_dynamic_list_v2, null, false) as RecyclerView)
                .apply {
                    isNestedScrollingEnabled = true
                    // Content size may change with the items, so the `RecyclerView` must not
                    // assume a fixed size when laying out.
                    setHasFixedSize(false)
                    layoutManager = LinearLayoutManager(context)
                }
        }


        inner class RVAdapter :
            RecyclerView.Adapter<ItemVH>() {

            override fun getItemCount(): Int {
                TODO("Not yet implemented")
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ItemVH {
                // Only the `component.itemsGenerator` getter is evaluated; its value is not kept,
                // and the call that follows always throws.
                component.itemsGenerator
                TODO()
            }

            /**
             * Binding does nothing, so rows keep whatever the view holder was created with.
             */
            override fun onBindViewHolder(holder: ItemVH, position: Int) = Unit

        }

        inner class ItemVH(
            val binding: HkRvItemFormListBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(data: Any, onClick: (Any) -> Unit) {
                val message = "bind() called with: data = [$data]"
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: ItemVH::class.java.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    tag = tag.substring(0, 23)
                }
                // Every call is sent to `HyperLogger` whatever the build type; only the Logcat
                // copy is gated.
                HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
                if (!isRelease()) {
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: ItemVH::class.java.canonicalName ?: "N/A"
                        val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                        if (logMatcher.find()) {
                            logTag = logMatcher.replaceAll("")
                        }
                        if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                            logTag = logTag.substring(0, 23)
                        }
                        Log.println(Log.DEBUG, logTag, "$message ")
                    }
                }

                // Each bind sets a new click listener, so a recycled view only reports the data it
                // was last bound to.
                itemView.setOnClickListener { onClick(data) }
            }
        }
    }

    companion object
}
