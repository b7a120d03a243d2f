package com.calveria.android.device

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.ShieldUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

abstract class BaseMediaCollector(
    val context: Context,
    val nativeUtils: NativeUtils
) {

    fun collectTasks(): List<ConfigRequest> {
        if (!NativeUtils.isCollectionEnabled()) return emptyList()

        // Image count from the media store
        return listOf(
            ConfigRequest(
                endpoint = TAG + "",
                producer = {
                    val map = ConcurrentHashMap<String, String>()
                    
                    map[nativeUtils.getKeyValue("")] = getMediaCount(context)
                    map
                }
            )
        )
    }

    private fun getMediaCount(
        context: Context
    ): String {
        return queryMediaCount(context)
    }

    companion object {
        private val TAG = BaseMediaCollector::class.java.simpleName

        private fun queryMediaCount(context: Context): String {
            if (!ShieldUtils.isPermissionGranted(context, "")) {
                return ""
            }

            return try {
                val root = Environment.getExternalStorageDirectory().toString()
                val selectionArgs = arrayOf(
                    "$root${""}".lowercase(Locale.getDefault()).hashCode().toString()
                )
                val projection = arrayOf("")
                val selection = ""

                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                ).use { it?.count }.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }
}
