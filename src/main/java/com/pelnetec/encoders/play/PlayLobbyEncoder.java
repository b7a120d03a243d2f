/*
 * A lobby encoder that adds no members, so LobbyEncoder's behaviour applies unchanged.
 */
package com.pelnetec.encoders.play;

import com.pelnetec.encoders.LobbyEncoder;

public class PlayLobbyEncoder extends LobbyEncoder {

}
