/*
 * Describes the heartbeat call. Its URL is formatted from the device id and a 0-or-1 style state
 * value chosen through setState. Params are always a new empty map. Headers come from
 * BaseRequest.buildHeaders, given the API key and the device id. The response is ignored, and
 * errors are only logged.
 */
package com.calveria.android.network;

import com.calveria.android.ShieldException;
import com.calveria.android.logging.Logger;

import java.util.HashMap;
import java.util.Map;

public final class HeartbeatRequest extends BaseRequest {

    /**
     * Key values for decodeString and for the two state values; they are set once in the static
     * block.
     */
    private static long[] keys = new long[6];

    static {
        keys[0] = 1211477839L;
        keys[1] = 2081992773L;
        keys[2] = 199832893L;
        keys[3] = 999456625L;
        keys[4] = 781897004L;
        keys[5] = 213104233L;
    }

    @Override
    public final String getAppId() {
        return apiKey;
    }


    @Override
    public final void handleError(ShieldException error) {
        Logger.getInstance().error(error);
    }


    private final String deviceId;
    private final String apiKey;
    private final String packageName;

    /**
     * packageName is stored, but getHeaders passes deviceId, not packageName, as the second header
     * argument.
     */
    public HeartbeatRequest(String apiKey, String package_name, String deviceId) {
        this.deviceId = deviceId;
        this.apiKey = apiKey;
        this.packageName = package_name;
    }



    // Decodes an obfuscated string literal.
    public static String decodeString(String strJava) {

        int register = (int) keys[3] ^ 0x3b92511c;
        StringBuilder builder = new StringBuilder();
        long stepKey;
        int inverted;
        // The update simplifies algebraically to index plus a step derived from keys[1].
        for (int index = (int) keys[0] ^ 0x4835af4f; index < strJava.length(); index = index + ((int) stepKey ^ 0x7c18b044)
                + ((int) stepKey ^ 0x7c18b044) + (~((int) stepKey ^ 0x7c18b044) | inverted) + (((int) stepKey ^ 0x7c18b044) + index
                - (((int) stepKey ^ 0x7c18b044) + index + ((int) stepKey ^ 0x7c18b044) + (~((int) stepKey ^ 0x7c18b044) | inverted)))) {
            // Feedback from XORed right shifts of the register is masked and shifted back into its
            // top bits before the 16-bit truncation.
            int feedback = register >> ((int) keys[0] ^ 0x4835af4f) ^ register >> (0xbe9353f ^ (int) keys[2])
                    ^ register >> (0x2e9acd2f ^ (int) keys[4]) ^ register >> 5;
            long key1 = keys[1];
            register = (char) (register >> ((int) key1 ^ 0x7c18b044)
                    | (char) (feedback & ((int) key1 ^ 0x7c18b044)) << ((int) keys[5] ^ 0xcb3b666));
            char charAt = strJava.charAt(index);
            int sum = charAt + register;
            long mixKey = keys[1];
            int notBoth = ~charAt | ~register;
            // Reduces to the input character XOR the register, plus an offset derived from
            // keys[1].
            builder.append((char) (((int) mixKey ^ 0x7c18b044) + sum + notBoth - (sum - (((int) mixKey ^ 0x7c18b044) + sum + notBoth))));
            stepKey = keys[1];
            inverted = ~index;
        }
        return builder.toString();
    }

    private String path;

    public final void setPath(String path) {
        this.path = path;
    }

    @Override
    public final String getPath() {
        return path;
    }

    @Override
    public final String getUrl() {
        // The format string is given the device id and then the state integer.
        return String.format(decodeString(""), deviceId, state);
    }


    /**
     * Starts at the same value that setState(false) assigns.
     */
    private int state = (int) keys[0] ^ 0x4835af4f;

    public final void setState(boolean state) {
        if (state)
            this.state = (int) keys[1] ^ 0x7c18b044;
        else {
            this.state = (int) keys[0] ^ 0x4835af4f;
        }
    }


    @Override
    public final RequestType getMethod() {
        return RequestType.HEARTBEAT;
    }


    @Override
    public final ReportFormat getBody() {
        return ReportFormat.DEFAULT;
    }


    @Override
    public final Map<String, Object> getParams() {
        return new HashMap<>();
    }


    @Override
    public final HashMap<String, String> getHeaders() {
        // Returns a copy, so changes by a caller do not reach later calls.
        return new HashMap<>(BaseRequest.buildHeaders(apiKey, deviceId));
    }


    private String version;

    public final void setVersion(String ver) {
        this.version = ver;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }


    @Override
    public final void parseResponse(String json) {
    }

}
