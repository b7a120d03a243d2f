/*
 * Lets androidx.startup call RummyDBAccess.initDB at launch. create returns before the database
 * exists, and no other initializer has to run first.
 */
package com.pelnetec.db

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

class RummyDBInitializer : Initializer<RummyDBAccess> {

    override fun create(context: Context): RummyDBAccess {
        RummyDBAccess.initDB(
            context.applicationContext as Application
        )
        return RummyDBAccess
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
