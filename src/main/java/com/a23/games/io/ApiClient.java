/*
 * Builds Retrofit instances for a given base URL, each with a fresh OkHttp client that has fixed
 * timeouts, a JSON-logging interceptor and a lenient Gson converter. Both factory methods build
 * everything anew on each call, store the result in the static field and return it, so the field
 * holds whichever instance was built last.
 */
package com.a23.games.io;

import com.a23.games.common.AppDataContainer;
import com.a23.games.io.retrofit.LogJsonInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Overwritten by every call to either factory method; nothing in this class reads it back.
     */
    public static Retrofit retrofit = null;

    public static Retrofit createRetrofit(String baseUrl) {
        if("PROD".equalsIgnoreCase(AppDataContainer.getInstance().getEnvironmentConfig().environment)){

        }else{

        }

        // Connect, read and write limits are 60 seconds each, and every request made through this
        // client passes through LogJsonInterceptor.
        OkHttpClient client=new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).addInterceptor(new LogJsonInterceptor())
                .build();

        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        GsonConverterFactory converter= GsonConverterFactory.create(gson);

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                    .addConverterFactory(converter)
                .build();

        return retrofit;
    }

    /**
     * Only the connect limit takes timeOut, in seconds; read and write stay at 60. For example,
     * timeOut 10 gives up on a connection after 10 s, but an open connection may still wait 60 s
     * for a response.
     */
    public static Retrofit createRetrofitWithTimeout(String baseUrl,int timeOut) {
        if("PROD".equalsIgnoreCase(AppDataContainer.getInstance().getEnvironmentConfig().environment)){

        }else{

        }

        OkHttpClient client=new OkHttpClient().newBuilder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LogJsonInterceptor())
                .build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        GsonConverterFactory converter= GsonConverterFactory.create(gson);

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                    .addConverterFactory(converter)
                .build();

        return retrofit;
    }
}
