package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.DynamicListGridLayout
import co.belrabex.hyperkyc.utils.extensions.logd
import co.belrabex.hyperkyc.utils.extensions.recursiveGet
import org.json.JSONObject

class FormFragment : BaseFragment() {

    inner class DynamicList(
            override val id: String,
            override val parent: CompView<*, *>?,
            override val index: Int?,
            override val component: DynamicListComponent
    ) : CompView<DynamicListGridLayout, Any>() {

        /**
         * Replaces every $item token in this string with a value from data; a null receiver gives
         * null, and a string with no token is returned as it was.
         */
        private fun String?.injectFromData(data: Any?): String? {
            val itemRegex = Regex("\\\$item(\\.\\w+)*")
            if (this == null) return null
            if (!itemRegex.containsMatchIn(this)) return this
            val matches = itemRegex.findAll(this)
            logd { "injectFromData: count: ${matches.count()}" }
            var outStr: String? = this
            matches.forEach {
                // It matches only if containing $item or $item.key(.key)*
                // So, if the value is $item, we replace it with data.toString(), else
                // we find recursively within the data.
                val value = if (it.value == "\$item") data.toString() else {
                    (data as JSONObject).recursiveGet(
                            it.value.substringAfter("\$item.")
                    ).toString()
                }
                logd { "injectFromData: replacing ${it.value} with $value for $outStr" }
                // Replacing by the matched text also swaps later copies of the same token, so
                // repeated matches find nothing more to change. A bare $item is also the start of
                // $item.key tokens, so it is replaced inside them.
                outStr = outStr?.replace(it.value, value)
            }
            return outStr
        }
    }
}
