/*
 * A NettyClientHandler subclass whose constructor passes null for both superclass arguments.
 */
package test;

import com.lordetia.netty.client.io.NettyClientHandler;

public class MyNettycClient extends NettyClientHandler {

	protected MyNettycClient() {
		super(null, null);
	}
	
	

}
