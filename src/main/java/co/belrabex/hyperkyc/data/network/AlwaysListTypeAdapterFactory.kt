/*
 * Lets Gson read a List field from either a JSON array or a single bare value. create builds this
 * reader only for List types and hands each element to Gson's adapter for the element type.
 */
package co.belrabex.hyperkyc.data.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * For a List field: reads a JSON array as usual, and a single JSON value as a list of that one
 * element, so responses that send either shape parse the same.
 */
class AlwaysListTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // Null tells Gson to ask the next factory, so non-List types parse as before.
        if (!List::class.java.isAssignableFrom(typeToken.rawType)) return null
        // A raw List has no type argument, so its elements fall back to the adapter for Any.
        val elementType = (typeToken.type as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) ?: Any::class.java
        @Suppress("UNCHECKED_CAST")
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any?>

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<List<Any?>?>() {
            // Writing always emits an array, so a list read from a bare "x" is written back as
            // ["x"].
            override fun write(out: JsonWriter, value: List<Any?>?) {
                if (value == null) { out.nullValue(); return }
                out.beginArray()
                value.forEach { elementAdapter.write(out, it) }
                out.endArray()
            }

            // Example: "x" reads as the one-element list ["x"], while ["x","y"] keeps both
            // elements.
            override fun read(reader: JsonReader): List<Any?>? = when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); null }
                JsonToken.BEGIN_ARRAY -> {
                    val list = ArrayList<Any?>()
                    reader.beginArray()
                    while (reader.hasNext()) list.add(elementAdapter.read(reader))
                    reader.endArray()
                    list
                }
                else -> listOf(elementAdapter.read(reader))
            }
        }.nullSafe() as TypeAdapter<T>
    }
}
