/*
 * Keeps each player's set of scheduled game ids in one Gson JSON blob inside private shared
 * preferences. That blob is parsed once at construction into an in-memory PlayerPreferences, and
 * every lookup and edit works on that object. getScheduledGames returns the live set held in the
 * map, while updateScheduledGame changes it, queues a database write of a copy and then rewrites
 * the whole blob. Nothing reaches disk until savePreferences runs.
 */
package com.pelnetec.lobby.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

class ScheduledBetsPreferenceHelper constructor(context: Context){
    private val prefName = "ScheduleBetPref"
    private var sharedBetsPreferences: SharedPreferences = context.getSharedPreferences("Pref_ScheduledBets", Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor = sharedBetsPreferences.edit()
    /**
     * Must stay after the two fields above, since property initializers run in order and
     * loadPreferences reads sharedBetsPreferences.
     */
    private var playerPreferences:PlayerPreferences = loadPreferences()

    fun getScheduledGames(playerName: String): HashSet<Int> {
        var playerPref = findPlayerPreference(playerName)
        if(playerPref == null){
            playerPref = PlayerPreference()
            // The new entry is registered in the map but not saved; it is written by the next
            // savePreferences.
            playerPreferences.playerPrefMap[playerName] = playerPref
        }
        return playerPref.scheduledBets
    }

    fun loadPreferences(): PlayerPreferences {
        val gson = Gson()
        val json: String? = sharedBetsPreferences.getString(prefName, gson.toJson(PlayerPreferences()))
        return gson.fromJson(json, PlayerPreferences::class.java)
    }

    fun findPlayerPreference(playerName:String):PlayerPreference?{
        return playerPreferences.playerPrefMap[playerName]
    }

    fun savePreferences(){
        val gson = Gson()
        val json: String = gson.toJson(playerPreferences)
        editor.putString(prefName, json)
        editor.apply()
    }

    fun updateScheduledGame(playerName:String, gameID:Int, isAdd:Boolean){
        var playerPref = findPlayerPreference(playerName)
        if(playerPref == null){
            playerPref = PlayerPreference()
        }
        if(isAdd){
            playerPref.scheduledBets.add(gameID)
        } else {
            playerPref.scheduledBets.remove(gameID)
        }
        playerPreferences.playerPrefMap[playerName] = playerPref
        persistInBackground(HashSet(playerPref.scheduledBets))
        savePreferences()
    }
}
