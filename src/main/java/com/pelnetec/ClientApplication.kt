package com.pelnetec

import android.content.Context

/**
 * Static holder of the application context for code that has none at hand. ConfigRummy stores the
 * context here when the host configures the game.
 */
object ClientApplication {

    @JvmStatic
    var context: Context? = null

    /** The application context of the held context. */
    @JvmStatic
    fun getAppContext(): Context? = context?.applicationContext ?: context

    @JvmStatic
    fun getInstance(): Context? = getAppContext()
}
