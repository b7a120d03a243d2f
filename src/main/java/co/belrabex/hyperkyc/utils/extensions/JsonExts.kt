package co.belrabex.hyperkyc.utils.extensions

import org.json.JSONArray
import org.json.JSONObject

/** This JSON object as a map; nested objects and arrays become maps and lists. */
fun JSONObject.toMap(): Map<String, Any?> =
    keys().asSequence().associateWith { key -> unwrapJson(get(key)) }

private fun unwrapJson(value: Any?): Any? = when (value) {
    is JSONObject -> value.toMap()
    is JSONArray -> (0 until value.length()).map { unwrapJson(value.get(it)) }
    JSONObject.NULL -> null
    else -> value
}
