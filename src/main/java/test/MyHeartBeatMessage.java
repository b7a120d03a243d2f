/*
 * A concrete HeartBeatMessage subclass that adds nothing to the inherited behavior.
 */
package test;

import com.lordetia.netty.client.heartbeat.HeartBeatMessage;

public class MyHeartBeatMessage  extends HeartBeatMessage{

}
