/*
 * Merges an incremental update of last-played games into PlayerRepository. The
 * "updatedlastplayedgames_v2#" marker is stripped and the JSON is parsed into
 * LastPlayedGamesModel. Each game type's item list is then merged by playerCount into the stored
 * tab map, and the repository is saved and refreshed after every type. Any exception is printed
 * and dropped, and null is returned.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.composelobyy.model.LastPlayedGamesModel
import com.pelnetec.composelobyy.model.LastPlayedItemModel
import com.pelnetec.db.PlayerRepository

class UpdateLastPlayedGamesHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val json = command?.data?.replace("updatedlastplayedgames_v2#", "") ?: ""
            val newLastPlayedData = Gson().fromJson(json, LastPlayedGamesModel::class.java)

            val currentGames = PlayerRepository.lastPlayedGames
            val updatedTabWise = currentGames.tabWise
            var updatedLastPlayed = currentGames.lastPlayed

            newLastPlayedData.tabWise.toList().forEach { (gameType, newItems) ->
                val existingItems = updatedTabWise[gameType]

                if (existingItems != null) {
                    // Count lists compare in order, so [2, all] differs from [all, 2].
                    val existingCounts = existingItems.map { it.playerCount }.toMutableList()
                    val newCounts = newItems.map { it.playerCount }.toMutableList()

                    if (existingCounts == newCounts) {
                        updatedTabWise[gameType] = newItems
                    } else {
                        // Leaves the stored counts missing from the update; with stored [2, 6,
                        // all] and new [2, all], only 6 is left, so the merged list is the new
                        // items plus the stored item for 6.
                        existingCounts.removeAll(newCounts)

                        // When every old count is present in the new data, the new items replace
                        // the stored list.
                        if (existingCounts.isNotEmpty()) {
                            val mergedList = newItems.toMutableList()
                            existingCounts.forEach { count ->
                                existingItems.find { it.playerCount.equals(count, true) }?.let {
                                    mergedList.add(it)
                                }
                            }
                            updatedTabWise[gameType] = mergedList
                        } else {
                            updatedTabWise[gameType] = newItems
                        }
                    }
                    // Picks the new item whose playerCount is "all", ignoring case, otherwise
                    // falls back to the value read before the loop.
                    updatedLastPlayed = newItems.find { it.playerCount.equals("all", true) }
                        ?: currentGames.lastPlayed
                } else {
                    updatedTabWise[gameType] = newItems
                }
                // Saving, bumping and rewriting the JSON run once per game type inside the loop.
                PlayerRepository.setLastPlayedGames(currentGames.copy(tabWise = updatedTabWise, lastPlayed = updatedLastPlayed))

                PlayerRepository.bumpPlayerUpdate()
                updateDataToLastPlayedJSONInfo(PlayerRepository.lastPlayedGames, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
