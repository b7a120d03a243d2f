package com.pelnetec.db

import android.content.Context
import com.google.gson.Gson
import com.pelnetec.lobby.model.DefaultJsonModel
import java.io.IOException
import java.nio.charset.StandardCharsets

fun Context.loadDefaultJson(): DefaultJsonModel {
    return readRummyInitJson()
}

/**
 * Any IOException while reading the asset yields an empty DefaultJsonModel, so callers always
 * receive a model.
 */
fun Context.readRummyInitJson(): DefaultJsonModel {
    try {
        val ins = assets.open("RummyInit.json")
        // Reads the whole asset in one buffer sized by available().
        val size = ins.available()
        val buffer = ByteArray(size)
        ins.read(buffer)
        ins.close()
        val json = String(buffer, StandardCharsets.UTF_8)
        val gson = Gson()
        return gson.fromJson(json, DefaultJsonModel::class.java)
    } catch (ex: IOException) {
        ex.printStackTrace()
        return DefaultJsonModel()
    }
}
