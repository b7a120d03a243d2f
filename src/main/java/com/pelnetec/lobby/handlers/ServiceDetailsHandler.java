/*
 * Decodes server details from the message and copies two of their values into the shared
 * UserSession.
 */
package com.pelnetec.lobby.handlers;

import com.a23.common.UserSession;
import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.ServerDetailsModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class ServiceDetailsHandler implements HandlerInt {

	private String TAG = this.getClass().getSimpleName();

	@Override
	public UIModel handle(Command command){
		String serverResponse = command.getData();
		DisplayUtils.getInstance().log(TAG, "inServiceDetails#" + serverResponse);
		// A null result from the decoder leaves the session untouched.
		ServerDetailsModel serverDetailsModel = LobbyDecoder.getInstance().parseServerDetails(serverResponse);
		//updating ServerDetailsModel session
		if(serverDetailsModel != null) {
			// The session's user-name field receives the service IP and its user-id field receives
			// the server auth code, so anything reading those session fields gets these server
			// values.
			UserSession.INSTANCE.setUserName(serverDetailsModel.getServiceIp());
			UserSession.INSTANCE.setUserId(serverDetailsModel.getServerAuthCode());
		}

		return null;
	}

}
