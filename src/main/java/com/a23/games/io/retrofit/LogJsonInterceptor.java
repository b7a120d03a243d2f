/*
 * OkHttp interceptor that logs every call under the tag "API_Log": each header, the method and
 * URL, the request body, the response code and body, and two timings. It copies the request body
 * into an okio Buffer for the log and sends the request on unchanged. It reads the response body
 * in full, then rebuilds the response with those bytes so callers further down can still read it.
 */
package com.a23.games.io.retrofit;

import androidx.annotation.NonNull;

import com.a23.games.common.AppHelper;

import java.io.IOException;

import kotlin.Pair;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogJsonInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Wall-clock start taken before the body is copied, so the second timing also counts the
        // interceptor's own reading and copying.
        Long requestStartTime = System.currentTimeMillis();
        final Request request = chain.request();
        String URL = "method:" + request.method() + " ,url:" + request.url();
        final Headers headers = request.headers();
        RequestBody requestBody = request.body();
        // When there is no body the buffer stays empty, and the log line reads "request is: " with
        // nothing after it.
        final Buffer buffer = new Buffer();
        if (requestBody != null) {
            requestBody.writeTo(buffer);
        }
        String requestJson = "request is: " + buffer.readUtf8();

        final Response response = chain.proceed(request);
        // bytes() reads the whole response body and uses it up, so the body has to be rebuilt
        // before it is returned. A null body would throw here.
        byte[] responseBytes = response.body().bytes();
        // Decoded with the platform default charset, whatever the response's declared encoding.
        String responseJson = new String(responseBytes);
        // Taken after the body has been read in full, so it marks the end of the download, not the
        // start of the response.
        Long responseStartTime = System.currentTimeMillis();
        String responseString = "response is: " + response.code() + " : " + responseJson;

        AppHelper.getInstance().logDebug("API_Log", "start------------------------------------------");
        Pair<? extends String, ? extends String> pair;
        int count = 0;
        // OkHttp Headers iterates as kotlin Pair name/value entries, and count numbers them from
        // 1.
        for (final Object element : headers) {
            pair = (Pair<? extends String, ? extends String>) element;
            AppHelper.getInstance().logDebug("API_Log", ++count + " Header key: " + pair.getFirst() + " ,value: " + pair.getSecond());
        }
        AppHelper.getInstance().logDebug("API_Log", "" + URL);
        AppHelper.getInstance().logDebug("API_Log", "" + requestJson);
        AppHelper.getInstance().logDebug("API_Log", "" + responseString);
        // This difference is received minus sent: sent 1000 and received
        // 1250 prints 250.
        final String destinationJsonString = "Retrofit API Time = " + response.receivedResponseAtMillis() + " - " + response.sentRequestAtMillis() + " = " + (response.receivedResponseAtMillis() - response.sentRequestAtMillis());

        AppHelper.getInstance().logDebug("API_Log", "" + destinationJsonString);
        // Example: requestStartTime 1000 and responseStartTime 1400 print "1400 - 1000 = 400".
        AppHelper.getInstance().logDebug("API_Log", "Response time = " + responseStartTime + " - " + requestStartTime + " = " + (responseStartTime - requestStartTime));
        AppHelper.getInstance().logDebug("API_Log", "End------------------------------------------");

        //This is done clone the  original response body to get the response, which is consumed above.
        return response.newBuilder().body(
                ResponseBody.create(response.body().contentType(), responseBytes)
        ).build();
    }

}
