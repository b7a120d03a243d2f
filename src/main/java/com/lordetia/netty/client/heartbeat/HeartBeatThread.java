/*
 * A background loop that sends a heartbeat over the handler's channel once per configured interval
 * and counts the beats since the last reset. While the count is rising it reports it as the signal
 * strength, and once the count reaches the configured limit it closes the channel. The handler
 * resets the counter when the peer shows signs of life, and stops the loop through stopBeating.
 * Because a Thread cannot be started twice, the handler replaces a stopped instance with a new one
 * instead of restarting it.
 */
package com.lordetia.netty.client.heartbeat;

import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.lordetia.netty.client.listner.ClientInit;

public class HeartBeatThread extends Thread
{
  
  private Configuration configuration;
  private ClientInit clientInit;
  private NettyClientHandler nettyClientHandler;
  /**
   * Number of beats since the last reset. It is incremented only under the object lock, which
   * resetCounter also takes, so a reset cannot be lost in the middle of an increment.
   */
  private volatile int counter = 0;
  private volatile boolean start = true;
  
  public HeartBeatThread(ClientInit clientInit, Configuration configuration,
      NettyClientHandler nettyClientHandler)
  {
    this.configuration = configuration;
    this.clientInit = clientInit;
    this.nettyClientHandler = nettyClientHandler;
  }
  
  public int getCounter()
  {
    return counter;
  }
  
  public boolean getStart()
  {
    return start;
  }
  
  public synchronized void resetCounter()
  {
    counter = 0;
  }
  
  public void stopBeating()
  {
    start = false;
  }
  
  /**
   * Called once a reconnect has connected: beats missed on the old channel no longer count.
   */
  public void onReconnected()
  {
    resetCounter();
  }
  
  @Override
  public void run()
  {
    try
    {
      while (start)
      {
        try
        {
          // The interval is configured in seconds. An interrupt is swallowed, so it only cuts the
          // current wait short.
          Thread.sleep(configuration.getHeartBeatSentTime() * 1000);
        } catch (InterruptedException e)
        {
          
        }
        
        // Rechecked after the sleep so that a stopBeating call made during the wait sends no
        // further beat.
        if (start)
        {
          if (nettyClientHandler.isConnected())
          {
            String message = configuration.getHeartBeatMessage() == null
                ? configuration.getDefaultHeartBeatMessage().getMessage()
                : configuration.getHeartBeatMessage().getMessage();
            nettyClientHandler.sendMessage(message);
            
            // Only strengths from 1 to 5 are lowered by one here. A strength of 0, which is set
            // after a first connect, is left unchanged.
            if (nettyClientHandler.getSignalStrength() <= 5 && nettyClientHandler.getSignalStrength() != 0)
            {
              int newStrength = nettyClientHandler.getSignalStrength() - 1;
              nettyClientHandler.setSignalStrength(newStrength);
              clientInit.onSignalStrength(newStrength);
            }
            
          }
          
          // With a limit of 3: the first pass sees counter 0 and reports nothing, the second
          // reports 1 while connected, and the third reports 2. After that increment the counter
          // is 3, so the channel is closed.
          if (counter >= 1
              && ((counter <= configuration.getNumberOfHeartBeatCounts() && nettyClientHandler.isConnected())
                  || counter >= configuration.getNumberOfHeartBeatCounts()))
          {
            nettyClientHandler.setSignalStrength(counter);
            clientInit.onSignalStrength(counter);
          }
          
          synchronized (this)
          {
            counter++;
          }
          
          // too many beats without a reset: drop the channel
          if (counter >= configuration.getNumberOfHeartBeatCounts())
          {
            try
            {
              // A failure to close, for example while no context is set yet, is ignored. The loop
              // keeps running until stopBeating is called.
              nettyClientHandler.getChannelHandlerContext().channel().close();
            } catch (Exception e)
            {
            }
          }
          
        }
      }
    } catch (Exception e)
    {
    }

  }
}
