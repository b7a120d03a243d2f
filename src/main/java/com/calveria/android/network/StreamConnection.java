/*
 * Base for objects that hold an HttpURLConnection together with its input and output streams, so
 * the exchange can be ended through Closeable. Closing here only disconnects; subclasses add their
 * own finishing steps before calling it.
 */
package com.calveria.android.network;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import com.calveria.android.logging.Logger;

abstract class StreamConnection implements Closeable {

    final HttpURLConnection connection;
    final InputStream input;
    final OutputStream output;

    public StreamConnection(final HttpURLConnection connection, InputStream neededStream, OutputStream outputStream) throws IOException {
        try {
            // Logging is best-effort: any exception, including one from a null connection, is
            // swallowed so construction reaches the null check below.
            Logger.getInstance().log(connection.getContent().toString());
            Logger.getInstance().log(connection.getURL().toString());
        } catch (Exception e) {
        }
        if (connection == null) throw new IllegalArgumentException(decodeString(""));
        this.connection = connection;
        this.input = neededStream;
        this.output = outputStream;
    }
    // Decodes an obfuscated string by XOR-ing each character with a fixed key
    public static String decodeString(String s) {
        // The output has the same length as the input, and XOR-ing twice restores it.
        StringBuilder sb = new StringBuilder();
        for (int i =0; i<s.length(); i++){
            char c = s.charAt(i);
            sb.append((char) (c ^ 64458));
        }
        return sb.toString();
    }
    @Override
    public void close() throws IOException {
        connection.disconnect();
    }
}
