/*
 * An androidx.startup initializer that returns the TypefaceManager singleton at once. It loads the
 * fonts on an IO coroutine and then replaces SERIF, so a caller may see null typefaces until that
 * work finishes.
 */
package com.a23.fonts

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FontsInitializer : Initializer<TypefaceManager> {
    override fun create(context: Context): TypefaceManager {
        GlobalScope.launch(Dispatchers.IO) {
            TypefaceManager.loadTypefaces(context)
            TypefaceManager.overrideSystemTypeface("SERIF")
        }
        return TypefaceManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList();
    }
}
