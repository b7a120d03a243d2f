/*
 * Drives one client connection. connect starts a timeout thread and builds either a plain or a
 * WebSocket connector, and onConnectComplete then receives either the timeout or the connected
 * context. Connection state is kept as Attachment status strings, both in the configuration and
 * registered per channel context with AttachmentHandler, and isConnected reads the registered one.
 * A HeartBeatThread, started and reset from outside, sends periodic messages through sendMessage
 * and closes the channel if it is not reset in time. Signal strength is written both by this class
 * and by that thread, and is reported through ClientInit.
 */
package com.lordetia.netty.client.io;

import com.lordetia.netty.client.NettyLogger;
import com.lordetia.netty.client.attachment.Attachment;
import com.lordetia.netty.client.attachment.AttachmentHandler;
import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.connector.NettyClientConnector;
import com.lordetia.netty.client.connector.NettyClientWebConnector;
import com.lordetia.netty.client.connector.TimedOutThread;
import com.lordetia.netty.client.constants.Constatns;
import com.lordetia.netty.client.heartbeat.HeartBeatThread;
import com.lordetia.netty.client.listner.ClientInit;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

/**
 * Handles the client's IO: connecting, heartbeat and sending messages.
 *
 */
public abstract class NettyClientHandler
{
  
  /**
   * Set on a successful connect or through setChannelHandlerContext, and null before either
   * happens.
   */
  private ChannelHandlerContext channelHandlerContext = null;
  private HeartBeatThread heartBeatThread = null;
  private int signalStrength = 1;
  private boolean reConnected = false;
  private NettyClientConnector nettyClientConnector = null;
  private TimedOutThread timedOutThread = null;
  /**
   * Counts the timed-out attempts made while step-up is enabled. calculateTimeout multiplies the
   * step by this count, and a successful connect sets it back to zero.
   */
  private int countForStepUpTime = 0;
  /**
   * Keeps connect from building more than one connector. In this class only setConnecting clears
   * it.
   */
  private boolean connecting = false;
  private ClientInit clientInit = null;
  private Configuration configuration = null;
  
  public NettyClientHandler(Configuration aConfiguration,
      ClientInit aClientInit)
  {
    clientInit = aClientInit;
    configuration = aConfiguration;
  }
  
  /**
   * Stops the heartbeat and makes sure the configuration holds an attachment marked closed. It
   * then marks the context's registered attachment closed, or registers the configuration one if
   * none is found, and closes the channel. Any failure is swallowed, including the one raised when
   * no context is set.
   */
  private synchronized void closeChannel()
  {
    try
    {
      if (heartBeatThread != null)
      {
        heartBeatThread.stopBeating();
      }
      Attachment attachment = configuration.getAttachment();
      if (attachment == null)
      {
        attachment = new Attachment();
        configuration.setAttachment(attachment);
      }
      attachment.setStatus(Constatns.CLOSED);
      
      Attachment atatchment = AttachmentHandler.getInstance()
          .getAttachment(channelHandlerContext);
      if (atatchment != null)
      {
        atatchment.setStatus(Constatns.CLOSED);
      } else
      {
        AttachmentHandler.getInstance().setAttachment(attachment,
            channelHandlerContext);
      }
      
      channelHandlerContext.channel().close();
    } catch (Exception ex)
    {
    }
  }
  
  /**
   * Closes the channel if one is set.
   */
  public void closeIo()
  {
    // Unlike closeChannel, this leaves the heartbeat and every attachment status untouched.
    try
    {
      if (channelHandlerContext != null)
      {
        channelHandlerContext.channel().close();
        NettyLogger.getInstance().log("Closed IO ");
      }
    } catch (Exception ex)
    {
    }
  }
  
  public final void markAttachmentClosed()
  {
    Attachment atatchment = AttachmentHandler.getInstance()
        .getAttachment(channelHandlerContext);
    if (atatchment != null)
    {
      atatchment.setStatus(Constatns.CLOSED);
    }
  }
  
  /**
   * Synchronized and guarded by the connecting flag, so only the first call builds a connector
   * until setConnecting(false) is called. The timeout thread is started before the connector
   * exists, so a slow connect is still caught by it.
   */
  public final synchronized void connect(boolean reConnect)
  {
    try
    {
      
      NettyLogger.getInstance().log("connect");
      
      if (!connecting)
      {
        
        connecting = true;
        
        // Computed before this attempt changes the step-up count, so it reflects only attempts
        // that timed out earlier.
        int timeOutMills = calculateTimeout(reConnect);
        
        timedOutThread = new TimedOutThread(this, timeOutMills);
        timedOutThread.start();
        
        // The old channel's registry entry is dropped and the channel is closed before the new
        // connector is created.
        if (channelHandlerContext != null)
        {
          AttachmentHandler.getInstance().setAttachment(null,
              channelHandlerContext);
          try
          {
            closeChannel();
          } catch (Exception ex)
          {
          }
        }
        
        if (configuration.isWeb())
        {
          
          nettyClientConnector = new NettyClientWebConnector(configuration,
              clientInit, this, reConnect);
        } else
        {
          nettyClientConnector = new NettyClientConnector(configuration,
              clientInit, this, reConnect);
        }
        
      }
    } catch (Exception e)
    {
    }
    
  }
  
  /**
   * When useCallStatus is true, the attempt is recorded as timed out. Otherwise the given context
   * becomes the live connected channel.
   */
  public synchronized void onConnectComplete(boolean useCallStatus,
      ChannelHandlerContext channelHandlerContext)
  {
    if (useCallStatus)
    {
      try
      {
        
        // Each branch acts only while the timer is still running, and stops it before doing
        // anything else. Because the method is synchronized, only the first of timeout or success
        // takes effect, and a late second call does nothing.
        if (timedOutThread.isStart())
        {
          if (getConfiguration().getAttachment() == null)
          {
            Attachment attachment = new Attachment();
            attachment.setStatus(Constatns.TIMEDOUT);
            getConfiguration().setAttachment(attachment);
          } else
          {
            
            getConfiguration().getAttachment().setStatus(Constatns.TIMEDOUT);
          }
          
          timedOutThread.setStart(false);
          
          // Raising the count lengthens the next timeout whenever either kind of step-up is
          // enabled.
          if (configuration.isUseStepUpCon() || configuration.isUseStepUpRecon())
          {
            countForStepUpTime++;
          } else
          {
            countForStepUpTime = 0;
          }
          
          if (reConnected)
          {
            getClientInit().onStateChanged(true);
          } else
          {
            getClientInit().onStateChanged(false);
          }
        }
        
      } catch (Exception ce)
      {
        NettyLogger.getInstance()
            .log("Channel exception in doConnect " + ce);
        ce.printStackTrace();
      }
    } else
    {
      try
      {
        
        if (timedOutThread.isStart())
        {
          timedOutThread.setStart(false);
          
          Attachment attachment = configuration.getAttachment();
          
          // The context is stored before it is registered, so that isConnected and sendMessage use
          // the new channel.
          setChannelHandlerContext(channelHandlerContext);
          
          if (attachment == null)
          {
            attachment = new Attachment();
            configuration.setAttachment(attachment);
          }
          
          attachment.setStatus(Constatns.CONNECTED);
          
          // Registering the attachment with status connected is what makes isConnected return
          // true.
          AttachmentHandler.getInstance().setAttachment(attachment,
              channelHandlerContext);
          
          countForStepUpTime = 0;
          
          clientInit.onConnected(channelHandlerContext);
          // After markReConnected the reported strength is 3, and on a first connect it is 0.
          if (reConnected)
          {
            setSignalStrength(3);
            clientInit.onSignalStrength(3);
          } else
          {
            setSignalStrength(0);
            clientInit.onSignalStrength(0);
          }
        }
        
      } catch (Exception e)
      {
        NettyLogger.getInstance()
            .log("Channel exception in onConnectComplete " + e);
      }
    }
  }
  
  public Attachment getAttachment()
  {
    return AttachmentHandler.getInstance()
        .getAttachment(channelHandlerContext);
  }
  
  public ChannelHandlerContext getChannelHandlerContext()
  {
    return channelHandlerContext;
  }
  
  public ClientInit getClientInit()
  {
    return clientInit;
  }
  
  public Configuration getConfiguration()
  {
    return configuration;
  }
  
  public HeartBeatThread getHeartBeatThread()
  {
    return heartBeatThread;
  }
  
  /**
   * Returns the step times the number of earlier timeouts plus one, capped at the maximum; without
   * step-up it returns the maximum directly. For example, with a step of 2000 and a maximum of
   * 7000, counts 0, 2 and 3 give 2000, 6000 and 7000 (the last capped from 8000).
   */
  public final int calculateTimeout(boolean reConnect)
  {
    
    if (reConnect)
    {
      if (configuration.isUseStepUpRecon())
      {
        return Math.min(
            configuration.getStepUpMillisRecon() * (countForStepUpTime + 1),
            configuration.getStepUpMillisMaxRecon());
      } else
      {
        return configuration.getStepUpMillisMaxRecon();
      }
    } else
    {
      if (configuration.isUseStepUpCon())
      {
        return Math.min(
            configuration.getStepUpMillisCon() * (countForStepUpTime + 1),
            configuration.getStepUpMillisMaxCon());
      } else
      {
        return configuration.getStepUpMillisMaxCon();
      }
    }
  }
  
  public int getSignalStrength()
  {
    return signalStrength;
  }
  
  /**
   * True only when the attachment registered for the current context has the status connected,
   * ignoring case. The configuration's copy is not consulted.
   */
  public boolean isConnected()
  {
    Attachment attachment = AttachmentHandler.getInstance()
        .getAttachment(channelHandlerContext);
    if (attachment == null)
    {
      return false;
    }
    return attachment.getStatus() != null
        && attachment.getStatus().equalsIgnoreCase(Constatns.CONNECTED);
  }
  
  public boolean isReConnected()
  {
    return reConnected;
  }
  
  /**
   * Stops the timer first, so a pending connect result is ignored. It then closes the channel and
   * stops the heartbeat, swallowing the exception thrown when no heartbeat was ever started.
   * connect must have run first, because the timeout thread is used without a null check.
   */
  public final void stopConnection()
  {
    
    reConnected = false;
    timedOutThread.setStart(false);
    markAttachmentClosed();
    closeChannel();
    
    try
    {
      stopHeartBeat();
    } catch (Exception e)
    {
    }
    
  }
  
  /**
   * Throws if no heartbeat was ever started. A running thread gets its counter reset, which keeps
   * it away from the close limit. A stopped thread is replaced by a new one whose counter starts
   * at zero.
   */
  public final synchronized void resetHeartBeatCounter() throws Exception
  {
    
    if (heartBeatThread == null)
    {
      throw new Exception("Heart Beat not yet started please check");
    }
    
    if (heartBeatThread.getStart())
    {
      heartBeatThread.resetCounter();
    } else
    {
      heartBeatThread = new HeartBeatThread(clientInit, configuration, this);
      heartBeatThread.start();
    }
    
  }
  
  public void setChannelHandlerContext(ChannelHandlerContext channelHandlerContext)
  {
    this.channelHandlerContext = channelHandlerContext;
  }
  
  public void setConnecting(boolean connecting)
  {
    this.connecting = connecting;
  }
  
  public void markReConnected()
  {
    reConnected = true;
  }
  
  public void setSignalStrength(int signalStrength)
  {
    this.signalStrength = signalStrength;
  }
  
  /**
   * Throws while a heartbeat is still running. A stopped thread is replaced rather than restarted.
   */
  public final void startHeartBeat() throws Exception
  {
    NettyLogger.getInstance().log(" start hb ");
    if (heartBeatThread == null)
    {
      heartBeatThread = new HeartBeatThread(clientInit, configuration, this);
      heartBeatThread.start();
    } else
    {
      
      if (heartBeatThread.getStart())
      {
        throw new Exception("Heart Beat already started please check");
      }
      
      heartBeatThread = new HeartBeatThread(clientInit, configuration, this);
      heartBeatThread.start();
    }
  }
  
  /**
   * Only clears the thread's flag. The thread exits once its current sleep ends.
   */
  public final void stopHeartBeat() throws Exception
  {
    if (heartBeatThread == null)
    {
      throw new Exception("Heart Beat not yet started please check");
    }
    
    heartBeatThread.stopBeating();
    
  }
  
  /**
   * Writes only when the channel exists and is writable, and returns true once the write has been
   * handed to Netty. Otherwise it closes the context and returns false. A null context falls into
   * the catch block, which also leads to false.
   */
  public final boolean sendMessage(String message)
  {
    try
    {
      if (channelHandlerContext != null
          && channelHandlerContext.channel() != null
          && channelHandlerContext.channel().isWritable())
      {
        
        // The newline is added only to the plain TCP payload, which is encoded as UTF-8. The
        // WebSocket frame carries the message unchanged.
        String msgnew = message + "\n";
        
        ByteBuf buffer = Unpooled.buffer()
            .writeBytes(msgnew.getBytes(StandardCharsets.UTF_8));
        
        if (configuration.isWeb())
        {
          TextWebSocketFrame m = new TextWebSocketFrame(message);
          channelHandlerContext.channel().writeAndFlush(m);
        } else
        {
          channelHandlerContext.channel().writeAndFlush(buffer);
        }
        return true;
      } else
      {
        channelHandlerContext.close();
      }
    } catch (Exception e)
    {
    }
    
    return false;
  }
  
}
