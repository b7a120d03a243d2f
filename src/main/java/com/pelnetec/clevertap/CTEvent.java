/*
 * Base event bean holding user name, channel and click location; only channel has accessors here.
 */
package com.pelnetec.clevertap;

public class CTEvent {
    private String userName;
    private String channel;
    private String clickLocation;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
