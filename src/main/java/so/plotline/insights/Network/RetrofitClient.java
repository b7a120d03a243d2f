/*
 * Lazily builds and caches two Retrofit instances against the Plotline base URL, both gzipping
 * request bodies: one with 30-second timeouts and one allowing 120 seconds to read and write. The
 * base URL is read only when an instance is first built, so a later change takes effect only after
 * the cached field is set back to null.
 */
package so.plotline.insights.Network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import so.plotline.insights.Plotline;

public class RetrofitClient {
    public static Retrofit retrofit = null;
    public static Retrofit longTimeoutRetrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .addInterceptor(new GzipInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Scalars is registered first so String bodies are sent as raw text; Gson would
            // otherwise write them as quoted JSON strings.
            retrofit = new Retrofit.Builder()
                    .client(okClient)
                    .baseUrl(Plotline.getInstance().getBaseUrl())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getLongTimeoutRetrofit() {
        if (longTimeoutRetrofit == null) {
            // The connect timeout stays at 30 seconds; only reads and writes get the longer limit.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new GzipInterceptor())
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            longTimeoutRetrofit = new Retrofit.Builder()
                    .client(okClient)
                    .baseUrl(Plotline.getInstance().getBaseUrl())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return longTimeoutRetrofit;
    }
}
