/*
 * Marker type for handler results; extending Serializable lets them be serialized.
 */
package com.lordetia.client.Handler;

import java.io.Serializable;

public interface UIModel extends Serializable{

}
