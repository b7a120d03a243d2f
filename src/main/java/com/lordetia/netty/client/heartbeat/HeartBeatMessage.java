/*
 * Abstract holder for one heartbeat text that callers set and the heartbeat thread reads.
 */
package com.lordetia.netty.client.heartbeat;

public abstract class HeartBeatMessage
{
  
  private String message = null;
  
  public final String getMessage()
  {
    return message;
  }
  
  public final void setMessage(String aMessage)
  {
    message = aMessage;
  }
  
};
