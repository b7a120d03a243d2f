/*
 * Keeps the lobby's game preferences as one Gson JSON string in a private SharedPreferences file.
 * The object is read once into gamesPreference when the helper is built. Every getter reads that
 * in-memory copy, and every setter changes it and then calls save to write the whole object back.
 */
package com.pelnetec.db

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.HashMap

class GamesPreferenceHelper(context: Context) {
    private val lock: Any = Any()
    private val prefName: String = "GamePref"
    private val selected: String = "selected"
    private val filterKey: String = "filter"
    private var sharedPreferences: SharedPreferences =
        context.getSharedPreferences("Pref_RummyGames", Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor = sharedPreferences.edit()
    /**
     * Must stay below lock and sharedPreferences, because properties are set up in declaration
     * order and loadPreference reads both.
     */
    private var gamesPreference: GamesPreference = loadPreference()

    /**
     * With nothing stored, the default is the JSON of a fresh GamesPreference, so parsing it back
     * gives defaults rather than null.
     */
    fun loadPreference(): GamesPreference {
        synchronized(lock) {
            val gson = Gson()
            val newPreference = GamesPreference()
            return gson.fromJson(
                sharedPreferences.getString(
                    prefName, gson.toJson(newPreference)
                ), GamesPreference::class.java
            )
        }
    }

    /**
     * A tab seen for the first time gets an empty map, which is saved, and reads as "0". A tab
     * whose map lacks the filter key also reads as "0".
     */
    fun getFilter(isCash: Boolean, gameTab: String): String {
        if (gamesPreference.games[buildTabKey(isCash, gameTab)] == null) {
            gamesPreference.games[buildTabKey(isCash, gameTab)] = HashMap()
            save()
            return "0"
        } else {
            return (gamesPreference.games[buildTabKey(isCash, gameTab)] as HashMap<String, String>?)
                ?.get(filterKey) ?: "0"
        }
    }

    fun getSelectedTab(): String {
        return gamesPreference.tabs[selected] ?: ""
    }

    fun getSubTab(superTab: String): String {
        return gamesPreference.tabs[superTab] ?: ""
    }

    fun getSortingOrder(gameType: String): Boolean? {
        return gamesPreference.sortingOrder[gameType]
    }

    /**
     * Example: ("Points", true) gives "Points_Cash" and ("Points", false) gives "Points_Fun", so
     * cash and fun modes keep separate filters.
     */
    fun buildTabKey(isCash: Boolean, gameTab: String): String {
        return gameTab + (if (isCash) "_Cash" else "_Fun")
    }

    /**
     * Returns gamesPreference.isCash, not isQuick(); callers get the cash flag under this name.
     */
    fun isQuick(): Boolean {
        return gamesPreference.isCash
    }

    fun isFilterEnabled(): Boolean {
        // Filtering follows the quick flag only in cash mode; otherwise it is always on.
        return if (gamesPreference.isCash) gamesPreference.isQuick else true
    }

    /**
     * Serialises the whole object on each call. apply writes to disk asynchronously, and the
     * shared editor is used under the lock.
     */
    fun save() {
        synchronized(lock) {
            val gson = Gson()
            val prefString = gson.toJson(gamesPreference)
            editor.putString(prefName, prefString)
            editor.apply();
        }
    }

    /** The quick (not advanced) lobby view flag that setQuick stores. */
    fun isQuickView(): Boolean {
        return gamesPreference.isQuick
    }

    fun setQuick(isQuick: Boolean) {
        gamesPreference.isQuick = isQuick
        save()
    }

    /**
     * Creates the tab's map on first use, so a filter can be set before getFilter has run for that
     * tab.
     */
    fun setFilter(isCash: Boolean, gameTab: String, filter: String) {
        if (gamesPreference.games[buildTabKey(isCash, gameTab)] == null) {
            gamesPreference.games[buildTabKey(isCash, gameTab)] = HashMap()
        }
        (gamesPreference.games[buildTabKey(isCash, gameTab)] as HashMap<String, String>?)?.put(
            filterKey, filter
        )
        save()
    }

    fun setSelectedTab(tab: String) {
        gamesPreference.tabs[selected] = tab
        save()
    }

    fun setSubTab(superTab: String, subTab: String) {
        gamesPreference.tabs[superTab] = subTab
        save()
    }

    fun setSortingOrder(gameType: String, sortingOrder: Boolean) {
        gamesPreference.sortingOrder[gameType] = sortingOrder
        save()
    }

}
