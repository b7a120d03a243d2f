/*
 * Decodes login client properties from command data, switches both carnival theme flags off when
 * the app type is OEM, stores the result in PlayerRepository and then refreshes the footer; any
 * exception is printed and the handler still returns null.
 */
package com.pelnetec.lobby.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.pojo.lobby.LoginProperties
import com.pelnetec.lobby.utils.FooterUtil
import com.pelnetec.startup.ConfigRummy

class LoginPropertiesHandler: HandlerInt {
    private val TAG = LoginPropertiesHandler::class.java.getSimpleName()
    override fun handle(command: Command): UIModel? {
        try
        {
            val serverResponse = command.getData().replace("loginclientprops#", "")
            val loginProperties: LoginProperties? = Gson().fromJson<LoginProperties>(serverResponse, LoginProperties::class.java)
            // Gson yields null for empty input, and in that case nothing is stored and the footer
            // is not refreshed.
            if (loginProperties != null)
            {
                // The OEM override runs before setLoginProperties, so the stored object already
                // has both carnival flags set to false.
                if(ConfigRummy.getInstance().getRummyModel().getAppType().isOEM)
                {
                    loginProperties.isCarnivalThemeEnabledForLobby = false
                    loginProperties.isCarnivalThemeEnabledForGame = false
                }
                PlayerRepository.setLoginProperties(loginProperties)
                FooterUtil().refreshFooter()
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
