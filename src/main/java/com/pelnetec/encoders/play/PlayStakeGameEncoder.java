/*
 * A stake game encoder that adds no members and inherits everything from StakeGameEncoder.
 */
package com.pelnetec.encoders.play;

import com.pelnetec.encoders.StakeGameEncoder;

public class PlayStakeGameEncoder extends StakeGameEncoder {

}
