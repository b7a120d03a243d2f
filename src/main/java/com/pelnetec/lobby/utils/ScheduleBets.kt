package com.pelnetec.lobby.utils

import android.os.AsyncTask

import com.pelnetec.db.RummyDBAccess

/**
 * Runs the database write on the shared AsyncTask executor so the caller's thread is not blocked;
 * the set is copied on the caller's thread first, so later changes to it are not written halfway.
 */
fun persistInBackground(gamesSet: HashSet<Int>) = HashSet(gamesSet).let { AsyncTask.execute{ persistGames(it) } }

// Writes the scheduled game ids to the database.
fun persistGames(gamesSet:HashSet<Int>){
    // The set is converted to a list for the DAO, so iteration order follows the HashSet, not
    // insertion order.
    RummyDBAccess.gameDefDao.setScheduledToNotify(gamesSet.toList())
}
