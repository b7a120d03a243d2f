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
 * Gzips outgoing text, JSON and untyped request bodies and marks them with content-encoding: gzip.
 */
public class GzipInterceptor implements Interceptor {
    public final RequestBody compressBody(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(buffer.readByteArray());
        gzip.close();

        // The compressed body is always typed as UTF-8 JSON, whether it was text, JSON or untyped.
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), out.toByteArray());
    }

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        MediaType type = original.body() == null ? null : original.body().contentType();

        // Bodiless requests are passed through unchanged. Requests that already declare an
        // encoding are not compressed a second time, and other bodies, such as an uploaded
        // image, keep their own type and bytes.
        if (original.body() == null || original.header("content-encoding") != null
                || (type != null && !type.type().equals("text") && !type.subtype().equals("json"))) {
            return chain.proceed(original);
        }

        Request compressed = original.newBuilder()
                .header("content-encoding", "gzip")
                .method(original.method(), compressBody(original.body()))
                .build();

        return chain.proceed(compressed);
    }
}
