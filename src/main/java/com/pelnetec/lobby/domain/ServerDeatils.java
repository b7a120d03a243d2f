/*
 * Holds a named server address, made of a host string and a port that defaults to 0; all three
 * fields can be set, but only ip and port have getters, and the name is read back only through
 * toString.
 */
package com.pelnetec.lobby.domain;

public class ServerDeatils {

    private String name;
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "ServerDeatils{" +
                "name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                '}';
    }
}
