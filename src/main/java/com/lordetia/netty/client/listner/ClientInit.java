/*
 * Callbacks through which the handler and the heartbeat thread report connect results, timeouts,
 * and changes in signal strength to the client.
 */
package com.lordetia.netty.client.listner;

import io.netty.channel.ChannelHandlerContext;

public interface ClientInit
{
  
  /**
   * Called when a connect attempt times out. The argument is true when the attempt followed
   * markReConnected.
   */
  public void onStateChanged(boolean fromRrconnect);
  
  public void onError(Exception e);
  
  public void onMessage2(String message);
  
  public void onSignalStrength(int strength);
  
  public void onConnected(ChannelHandlerContext channelHandlerContext);
  
  public void onDisconnected();
  
}
