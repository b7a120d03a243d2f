/*
 * Turns any object into a kotlinx JsonObject by serializing it with Gson, reparsing the text and
 * converting each top-level member; deeper levels are not converted.
 */
package com.app.location

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

fun Any.toJsonObject(): JsonObject {
    // asJsonObject throws when the receiver serializes to something other than an object, such as
    // a string or a list.
    val jsonObj = JsonParser.parseString(Gson().toJson(this)).asJsonObject
    return buildJsonObject {
        jsonObj.entrySet().forEach { (key, value) ->
            put(key, toKotlinJsonElement(value))
        }
    }
}

fun toKotlinJsonElement(gsonElement: JsonElement): kotlinx.serialization.json.JsonElement {
    return when {
        gsonElement.isJsonPrimitive -> {
            val primitive = gsonElement.asJsonPrimitive
            when {
                primitive.isBoolean -> JsonPrimitive(primitive.asBoolean)

                primitive.isNumber -> JsonPrimitive(
                    primitive.asNumber
                )

                primitive.isString -> JsonPrimitive(primitive.asString)
                else -> JsonPrimitive(primitive.toString())
            }
        }

        gsonElement.isJsonNull -> JsonNull
        else -> JsonPrimitive(
            gsonElement.toString()
        ) // fallback for objects/arrays
    }
}
