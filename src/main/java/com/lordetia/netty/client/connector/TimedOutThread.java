package com.lordetia.netty.client.connector;

import com.lordetia.netty.client.NettyLogger;
import com.lordetia.netty.client.io.NettyClientHandler;

/**
 * Connection/reconnection time out handler. Sleeps for a specified amount of
 * time then stops. If the connection completes in time then no problem,
 * otherwise - see the "run" method.
 */
public class TimedOutThread extends Thread {

    private int connectionTimedOut = 0;
    /**
     * Written by other threads and read after the sleep, so it is volatile.
     */
    private volatile boolean start = true;
    private NettyClientHandler nettyClientHandler = null;

    /**
     * Constructor.
     * 
     * @param nettyClientHandler the instance of NettyClientHandler for the
     *                           current connection.
     * @param connectionTimedOut the number of millis
     */
    public TimedOutThread(NettyClientHandler nettyClientHandler, int connectionTimedOut) {
        super();
        NettyLogger.getInstance().log("TimedOutThread " + hashCode() + " started - " + connectionTimedOut + " millis");
        this.nettyClientHandler = nettyClientHandler;
        this.connectionTimedOut = connectionTimedOut;
    }

    public boolean isStart() {
        return start;
    }

    /**
     * Sets the flag and clears the connecting state of the handler.
     * 
     */
    public void setStart(boolean start) {
        this.start = start;
        nettyClientHandler.setConnecting(false);
    }

    /**
     * Run the thread.
     * 
     */
    @Override
    public void run() {
        try {
            // An interrupt only ends the wait early; the start check still follows.
            Thread.sleep(connectionTimedOut);
        } catch (Exception e) {
        }
        NettyLogger.getInstance().log("TimedOutThread " + hashCode() + " ended. Start: " + start);
        if (start) {
            // Reports a timeout with a null context, so the handler must accept null here.
            nettyClientHandler.onConnectComplete(true, null);
        }
    }

}
