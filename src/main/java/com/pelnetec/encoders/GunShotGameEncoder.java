/*
 * Adds nothing to StakeGameEncoder; EncoderLocator uses it for real-mode "GunShot" tables.
 */
package com.pelnetec.encoders;

public class GunShotGameEncoder extends StakeGameEncoder {

}
