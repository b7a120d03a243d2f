package so.plotline.insights.Network;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Gzips outgoing request bodies and marks them with content-encoding: gzip.
 */
public class GzipInterceptor implements Interceptor {
    public final RequestBody compressBody(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(buffer.readByteArray());
        gzip.close();

        // The compressed body is always typed as UTF-8 JSON, whatever the original media type was.
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), out.toByteArray());
    }

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Bodiless requests are passed through unchanged. Requests that already declare an
        // encoding are not compressed a second time.
        if (original.body() == null || original.header("content-encoding") != null) {
            return chain.proceed(original);
        }

        Request compressed = original.newBuilder()
                .header("content-encoding", "gzip")
                .method(original.method(), compressBody(original.body()))
                .build();

        return chain.proceed(compressed);
    }
}
