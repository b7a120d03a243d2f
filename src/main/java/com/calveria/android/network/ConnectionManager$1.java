/*
 * Finishes an HTTP(S) exchange when the connection is closed. First it records or compares the
 * issuer of the server's first certificate. Then it reads the response and either passes the body
 * to the request or throws an HTTP, network or unexpected ShieldException. The static
 * ConnectionManager.pinnedIssuer is shared state: an IssuerRequest sets it, while a PinnedRequest
 * compares against it and, on a change, updates it and sends the device signature. Once the try
 * below is reached, the connection is disconnected and the output stream closed in its finally
 * block, even when an exception is thrown.
 */
package com.calveria.android.network;

import com.calveria.android.Shield;
import com.calveria.android.ShieldException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

/**
 * Keeps the owning manager so it can be passed to the manager's static helpers readStream and
 * describeRequest.
 */
final class ConnectionManager$1 extends StreamConnection {
    private ConnectionManager manager;
    private BaseRequest request;

    public ConnectionManager$1(ConnectionManager manager, HttpURLConnection connection,
                        InputStream inputStream, OutputStream outputStream, BaseRequest request) throws IOException {
        super(connection, inputStream, outputStream);
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void close() throws IOException {
        // Returns before any issuer check, response read or close.
        if (this.connection == null) return;
        if (this.request instanceof PinnedRequest) {
            // Re-send the device signature when the server certificate issuer changes
            try {
                // The comparison runs only once an issuer has been recorded, so with nothing
                // stored a PinnedRequest never triggers a signature send.
                if (ConnectionManager.pinnedIssuer != null && ConnectionManager.pinnedIssuer.length() > 0) {
                    Certificate[] certs = ((HttpsURLConnection) this.connection).getServerCertificates();
                    if (certs != null && certs.length > 0) {
                        // The first entry is the server's own certificate. A failed cast or lookup
                        // is swallowed by the catch below.
                        final X509Certificate x509Certificate = (X509Certificate) certs[0];
                        if (x509Certificate.getIssuerX500Principal() != null) {
                            String issuer = x509Certificate.getIssuerX500Principal().toString();

                            // Example: with "CN=A" stored and "CN=B" seen, B is stored and the
                            // signature is sent; a later close that sees "CN=B" again sends
                            // nothing.
                            if (issuer.length() > 0 && !Objects.equals(ConnectionManager.pinnedIssuer, issuer)) {
                                ConnectionManager.pinnedIssuer = issuer;

                                Shield.getInstance().sendDeviceSignature(decodeString(""));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        } else if (this.request instanceof IssuerRequest) {
            // Remember the issuer of the server certificate
            Certificate[] certs = ((HttpsURLConnection) this.connection).getServerCertificates();
            // No catch wraps this lookup, so an exception here propagates out of close before the
            // response is read.
            if (certs != null && certs.length > 0) {
                final X509Certificate x509Certificate = (X509Certificate) certs[0];
                if (x509Certificate.getIssuerX500Principal() != null) {
                    String issuer = x509Certificate.getIssuerX500Principal().toString();

                    // An empty issuer is skipped, so the stored value is never replaced by an
                    // empty one.
                    if (issuer.length() > 0) {
                        ConnectionManager.pinnedIssuer = issuer;
                    }
                }
            }
        }

        try {
            final int code = this.connection.getResponseCode();
            // Every status of 300 or more, redirects included, is treated as an error.
            if (code >= 300) {
                String body;
                try {
                    // HttpURLConnection throws IOException from getInputStream for error statuses,
                    // so the body is then read from the error stream.
                    body = ConnectionManager.readStream(manager, this.connection.getInputStream());
                } catch (IOException e) {
                    body = ConnectionManager.readStream(manager, this.connection.getErrorStream());
                }
                throw ShieldException.httpError(ConnectionManager.describeRequest(manager, this.request), code,
                        code + decodeString("") + this.connection.getResponseMessage(), body);
            } else {
                try {
                    final String response = ConnectionManager.readStream(manager, this.connection.getInputStream());
                    if (this.request instanceof PinnedRequest) {
                    }
                    // Only statuses below 300 reach onResponse. Read failures become networkError
                    // and any other exception becomes unexpectedError.
                    this.request.onResponse(response);
                } catch (IOException e) {
                    throw ShieldException.networkError(e);
                } catch (Exception e) {
                    throw ShieldException.unexpectedError(e);
                }
            }
        } finally {
            // The base close disconnects the connection before the output stream is closed.
            super.close();
            this.output.close();
        }
    }
    // Decodes an obfuscated string by XOR-ing each character with a fixed key
    public static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        // The output has the same length as the input, and XOR-ing twice with the same key
        // restores the original.
        for (int i =0; i<s.length(); i++){
            char c = s.charAt(i);
            sb.append((char) (c ^ 26077));
        }
        return sb.toString();
    }
}
