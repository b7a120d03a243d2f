/*
 * Mutable settings read by the connectors and handlers: target URI and transport choice, handshake
 * headers, read timeout, step-up delays for connecting and reconnecting, heartbeat settings and a
 * shared attachment. configureWeb and setSocketUri each replace the URI and set isWeb, so
 * whichever ran last decides host, port and transport. Host and port are derived from the URI on
 * every call instead of being stored. setAttachment is synchronized and carries the old status
 * over to the new attachment.
 */
package com.lordetia.netty.client.conf;

import com.lordetia.netty.client.attachment.Attachment;
import com.lordetia.netty.client.heartbeat.HeartBeatMessage;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * Configuration object.
 */
public class Configuration {

    /**
     * Initial and maximum step-up delay for connecting, with its on/off switch; the Recon trio
     * below mirrors it for reconnecting.
     */
    private int stepUpMillisCon = 2000;
    private int stepUpMillisMaxCon = 10000;
    private boolean useStepUpCon = false;
    /**
     * Passed unchanged to Netty's ReadTimeoutHandler, whose int constructor takes seconds, so by
     * default a channel with no reads for 30 seconds raises a read timeout.
     */
    private int readTimeout = 30;
    private int stepUpMillisRecon = 2000;
    private int stepUpMillisMaxRecon = 10000;
    private boolean useStepUpRecon = false;
    private HeartBeatMessage heartBeatMessage = null;
    private URI uri = null;
    private int numberOfHeartBeatCounts = 0;
    private int heartBeatSentTime = 0;
    private Attachment attachment = null;

    /**
     * True by default, so a fresh Configuration counts as web even though uri is still null.
     */
    private boolean isWeb = true;

    /**
     * Extra handshake headers; the web connector copies every entry, and null or empty both mean
     * none are added.
     */
    private Map<String, Object> headers = null;

    private ConfigurationInfo configurationInfo = null;

    public Configuration() {
    }

    public void setStepUpMillisRecon(int stepUpMillisRecon) {
        this.stepUpMillisRecon = stepUpMillisRecon;
    }

    public void setUseStepUpRecon(boolean useStepUpRecon) {
        this.useStepUpRecon = useStepUpRecon;
    }

    /**
     * Only web!
     *
     * @param url - the websocket url, for example "ws://localhost:8080/ws/".
     * @param headers - a hash map object as header -> value map.
     * @throws URISyntaxException
     */
    public void configureWeb(String url, Map<String, Object> headers) throws URISyntaxException {
        isWeb = true;
        // On a malformed url this throws URISyntaxException after isWeb is already true, leaving
        // uri and headers as they were.
        uri = new URI(url);
        this.headers = headers;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public ConfigurationInfo getConfigurationInfo() {
        return configurationInfo;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public HeartBeatMessage getHeartBeatMessage() {
        return heartBeatMessage;
    }

    /**
     * Beat sent when no heartbeat message is set: an empty line, which the line framing skips.
     */
    public HeartBeatMessage getDefaultHeartBeatMessage() {
        // A fresh instance is built on every call, so a caller can change its message without
        // touching this configuration.
        HeartBeatMessage defaultMessage = new HeartBeatMessage() {
        };
        defaultMessage.setMessage("");
        return defaultMessage;
    }

    public int getHeartBeatSentTime() {
        return heartBeatSentTime;
    }

    public String getHost() {
        // Empty string when no URI is set; a URI without a host part makes uri.getHost() return
        // null.
        return uri == null ? "" : uri.getHost();
    }

    public int getNumberOfHeartBeatCounts() {
        return numberOfHeartBeatCounts;
    }

    public int getPort() {
        return uri == null ? -1 : uri.getPort();
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getStepUpMillisCon() {
        return stepUpMillisCon;
    }

    public int getStepUpMillisMaxCon() {
        return stepUpMillisMaxCon;
    }

    public int getStepUpMillisMaxRecon() {
        return stepUpMillisMaxRecon;
    }

    public int getStepUpMillisRecon() {
        return stepUpMillisRecon;
    }

    public URI getUri() {
        return uri;
    }

    public boolean isUseStepUpCon() {
        return useStepUpCon;
    }

    public boolean isUseStepUpRecon() {
        return useStepUpRecon;
    }

    public boolean isWeb() {
        return isWeb;
    }

    public synchronized void setAttachment(Attachment attachment) {
        // Example: if the stored attachment has status "connected", the new one takes "connected"
        // too; a null argument simply clears the field, and with no previous attachment the new
        // one keeps its own status.
        if (this.attachment != null && attachment != null) {
            // keep the status of the previous attachment
            attachment.setStatus(this.attachment.getStatus());
        }
        this.attachment = attachment;
    }

    public void setConfigurationInfo(ConfigurationInfo configurationInfo) {
        this.configurationInfo = configurationInfo;
    }

    public void setHeartBeatMessage(HeartBeatMessage heartBeatMessage) {
        this.heartBeatMessage = heartBeatMessage;
    }

    public void setHeartBeatSentTime(int heartBeatSentTime) {
        this.heartBeatSentTime = heartBeatSentTime;
    }

    /**
     * Only socket!
     *
     * @param url - the url, for example "tcp://localhost:7777"
     * @throws URISyntaxException
     */
    public void setSocketUri(String url) throws URISyntaxException {
        isWeb = false;
        // Unlike configureWeb, headers are left as they were; the plain socket pipeline does not
        // read them.
        uri = new URI(url);
    }

    public void setNumberOfHeartBeatCounts(int heartBeatCounts) {
        this.numberOfHeartBeatCounts = heartBeatCounts;
    }

    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    public void setStepUpMillisMaxCon(int stepUpMillisMaxCon) {
        this.stepUpMillisMaxCon = stepUpMillisMaxCon;
    }

    public void setStepUpMillisMaxRecon(int stepUpMillisMaxRecon) {
        this.stepUpMillisMaxRecon = stepUpMillisMaxRecon;
    }

}
