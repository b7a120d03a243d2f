/*
 * A stake game encoder that adds nothing and inherits all of its behaviour.
 */
package com.pelnetec.encoders.play;

public class PlayGunShotGameEncoder extends PlayStakeGameEncoder {

}
