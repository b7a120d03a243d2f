/*
 * A pool game encoder that adds no members and inherits everything from PoolGameEncoder.
 */
package com.pelnetec.encoders.play;

import com.pelnetec.encoders.PoolGameEncoder;

public class PlayPoolGameEncoder extends PoolGameEncoder {

}
