package co.belrabex.encoder.utils.extensions

import android.content.Context
import android.os.StatFs

// Available bytes on the app's external files storage, or null if it cannot be read.
fun Context.getFreeStorage(): Long? = runCatching {
    // A null external dir makes StatFs throw; runCatching maps that to null.
    val statFs = StatFs(getExternalFilesDir(null)?.path)
    (statFs.blockSizeLong * statFs.availableBlocksLong)
}.getOrNull()

// True when at most 1 MB of storage is free.
fun Context.isLowStorage():Boolean{
    val storage:Long? = getFreeStorage()
    if (storage!=null){
        // Integer division floors, so 1,999,999 bytes counts as 1 MB and reports low.
        val freeStorage = storage.div(1024*1024)
        return freeStorage<=1
    }
    // Unreadable storage is never reported as low.
    return false
}
