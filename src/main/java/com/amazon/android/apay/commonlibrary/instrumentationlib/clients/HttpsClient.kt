/*
 * Sends one text payload to an HTTPS endpoint as a single-part multipart/form-data POST and
 * returns the HTTP status code. uploadFile drives the sequence: buildMultipartBody encodes the
 * payload first, so that openConnection can set Content-length from its byte count. Then the
 * Content-Type header naming the boundary is added, the body is written and the status is read.
 * The connection is kept in the connection field between these steps and disconnected in the
 * finally block, whether the upload succeeds or throws.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.clients

import java.io.DataOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/**
 * Uploads metric event files to KDS as a multipart form-data POST over HTTPS.
 */
class HttpsClient {
    /**
     * Set by uploadFile before any body is written; after the call it still points at the
     * disconnected connection.
     */
    var connection: HttpsURLConnection? = null

    fun uploadFile(endpoint: String, attachmentFileName: String, data: String): Int? {
        try {
            val multipartRequestBodyBytes = buildMultipartBody(attachmentFileName, data)
            connection = openConnection(endpoint, multipartRequestBodyBytes)
            // The boundary parameter must match the delimiter that buildMultipartBody writes,
            // giving multipart/form-data;boundary=*****.
            connection!!.setRequestProperty(HTTP_CONTENT_TYPE, "$MULTIPART_CONTENT_TYPE;$BOUNDARY=$BOUNDARY_PREFIX")
            val dataOutputStream = DataOutputStream(connection?.getOutputStream())
            // use closes the stream after the write, so the body is complete before the status is
            // requested.
            dataOutputStream.use {
                it.write(multipartRequestBodyBytes)
            }
            connection?.getResponseCode()
            // getResponseCode blocks until the status line arrives, and non-2xx statuses are
            // returned here rather than thrown.
            return connection?.getResponseCode()
        } catch (malformedURLException: MalformedURLException) {
            // MalformedURLException is a subclass of IOException, so this clause must stay ahead
            // of the IOException one to keep its own message.
            throw Exception("Unable to form endpoint: $endpoint while sending events form sdk to kds", malformedURLException)
        } catch (ioException: IOException) {
            throw Exception("Unable to upload metric events file from SDK to KDS for endpoint: $endpoint and fileName: $attachmentFileName", ioException)
        } finally {
            // Runs after the status is read and on both failure paths.
            connection?.disconnect()
        }
    }

    /**
     * url.openConnection does not contact the server. The request is only sent once the output
     * stream is opened. A non-https URL makes the cast throw ClassCastException, which uploadFile
     * does not catch.
     */
    fun openConnection(endpoint: String?, multiPartRequestBodyBytes: ByteArray): HttpsURLConnection {
        val url = URL(endpoint)
        val conn = url.openConnection() as HttpsURLConnection
        conn.useCaches = false
        conn.doOutput = true
        conn.requestMethod = "POST"
        conn.setRequestProperty("Connection", KEEP_ALIVE)
        conn.setRequestProperty(CACHE_CONTROL, NO_CACHE)
        conn.setRequestProperty(CHARSET, UTF_8_NAME)
        conn.connectTimeout = CONNECT_TIMEOUT_MS
        // Uses the UTF-8 byte count, not the character count, so multi-byte characters in the
        // payload are counted correctly.
        conn.setRequestProperty(CONTENT_LENGTH, multiPartRequestBodyBytes.size.toString())

        // Prefer a TLS context from the GmsCore OpenSSL provider, falling back to the default context
        try {
            val sslContext = SSLContext.getInstance("TLS", "GmsCore_OpenSSL")
            // Null key managers, trust managers and random source make the context use the
            // provider's defaults.
            sslContext.init(null, null, null)
            val sslFactory = sslContext.socketFactory
            conn.sslSocketFactory = sslFactory
        } catch (exception: Exception) {
            // Reached when the named provider is missing or init fails.
            conn.sslSocketFactory = SSLContext.getDefault().socketFactory
        }
        return conn
    }

    /**
     * Produces exactly one part: --*****, CRLF, the Content-Disposition header line, a blank line,
     * the text, CRLF, then --*****-- and CRLF. For file name a.txt the header reads
     * Content-Disposition: form-data; name="file";filename="a.txt".
     */
    fun buildMultipartBody(attachmentFileName: String, multipartBodyText: String): ByteArray {
        val prefix = "--$BOUNDARY_PREFIX" + PARAGRAPH
        val contentDispositionField = """$CONTENT_DISPOSITION: $FORM_DATA; $FIELD_NAME="file";$FILENAME="$attachmentFileName"$PARAGRAPH"""
        // This local shadows the parameter of the same name, and the parameter's text is what goes
        // in the middle. The extra PARAGRAPH after the header line forms the blank line that
        // separates headers from content.
        val multipartBodyText = prefix + contentDispositionField + PARAGRAPH + multipartBodyText + PARAGRAPH + "--" + BOUNDARY_PREFIX + "--" + PARAGRAPH
        return multipartBodyText.toByteArray(StandardCharsets.UTF_8)
    }

    companion object {
        val className = HttpsClient::class.simpleName
        const val KEEP_ALIVE = "Keep-Alive"
        const val CACHE_CONTROL = "Cache-Control"
        const val NO_CACHE = "no-cache"
        const val MULTIPART_CONTENT_TYPE = "multipart/form-data"
        /**
         * The payload text must not contain this sequence, or the body would be split at that
         * point.
         */
        private const val BOUNDARY_PREFIX = "*****"
        private const val HTTP_CONTENT_TYPE = "Content-Type"
        private const val PARAGRAPH = "\r\n"
        const val BOUNDARY = "boundary"
        const val CHARSET = "charset"
        const val UTF_8_NAME = "UTF-8"
        const val CONTENT_LENGTH = "Content-length"
        /**
         * 10 seconds, and it applies only to establishing the connection; no read timeout is set.
         */
        const val CONNECT_TIMEOUT_MS = 10000
        const val CONTENT_DISPOSITION = "Content-Disposition"
        const val FORM_DATA = "form-data"
        const val FIELD_NAME = "name"
        const val FILENAME = "filename"
    }
}
