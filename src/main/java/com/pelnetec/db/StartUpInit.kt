/*
 * androidx.startup entry that sets up DataRepository's databases, then registers the activity
 * lifecycle listener, and returns DataRepository as its result. It declares no dependencies.
 */
package com.pelnetec.db

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.pelnetec.tracking.ActivityListener

class StartUpInit : Initializer<DataRepository> {

    override fun create(context: Context): DataRepository {
        DataRepository.initDBs(
            context.applicationContext as Application
        )

        ActivityListener.registerLifecycleCallbacks(context as Application)

        return DataRepository
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
