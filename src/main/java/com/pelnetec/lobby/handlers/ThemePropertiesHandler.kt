/*
 * Reads carnival theme properties from command data and copies the carnival flag into the
 * game-side flag of the login properties held by PlayerRepository; failures are printed and null
 * is returned.
 */
package com.pelnetec.lobby.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.model.CarnivalThemeProperties

class ThemePropertiesHandler: HandlerInt{
    private val TAG = ThemePropertiesHandler::class.java.getSimpleName()
    override fun handle(command: Command): UIModel? {
        try
        {
            val serverResponse = command.getData()
            // The JSON payload follows the first '#' of the command data
            val dataArray = serverResponse.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            // Only the segment between the first and second '#' is parsed: "x#{...}" yields
            // "{...}". Data with no '#' has no element 1, and the resulting exception lands in the
            // catch block.
            val dataValue = dataArray[1]
            val themeProperties: CarnivalThemeProperties? = Gson().fromJson<CarnivalThemeProperties>(dataValue, CarnivalThemeProperties::class.java)
            if (themeProperties != null)
            {
                PlayerRepository.getLoginProperties().isCarnivalThemeEnabledForGame = themeProperties.carnivalThemeEnabled
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
        return null
    }
}
