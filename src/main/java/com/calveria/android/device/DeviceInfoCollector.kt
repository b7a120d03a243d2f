package com.calveria.android.device

import com.calveria.android.identity.AdvertisingIdProvider
import com.calveria.android.internal.NativeUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class DeviceInfoCollector(
    private val store: AdvertisingIdProvider,
    private val nativeUtils: NativeUtils
) {

    fun collectTasks(): List<ConfigRequest> {
        // Nothing is collected until the native layer allows it
        if (!NativeUtils.isCollectionEnabled()) return ArrayList()

        return listOf(ConfigRequest("${TAG}1", producer = {
            val key = nativeUtils.getKeyValue("")
            val map = ConcurrentHashMap<String, Any>()
            map[key] = store.fetchAdvertisingId()
            map
        }))
    }

    companion object {
        private val TAG = DeviceInfoCollector::class.java.simpleName
    }
}
