/*
 * Creates one shared instance lazily with double-checked locking; the argument is used only for
 * the first creation.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.utils

open class SingletonHolder<out T, in A : Any>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun clear() {
        instance = null
    }

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }
        // The second null check stops two racing threads from both calling creator.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator(arg)
                instance = created
                created
            }
        }
    }
}
