/*
 * Lobby encoder type; declares no members beyond those it inherits from EncoderInt.
 */
package com.pelnetec.encoders;

public interface LobbyEncoderInt extends EncoderInt {
}
