/*
 * Lazily builds the app's main ApiService from the configured apiBaseUrl on an OkHttp client. Its
 * application interceptors run in insertion order: RetryInterceptor outermost, then
 * ApiLogInterceptor, then LogJsonInterceptor.
 */
package com.a23.games.io.retrofit

import com.a23.games.common.AppDataContainer
import com.a23.games.io.ApiService
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val baseUrl: String? = AppDataContainer.getInstance().getConfig().apiBaseUrl
    private const val connectTimeoutSeconds = 60L
    private const val readTimeoutSeconds = 60L
    private const val writeTimeoutSeconds = 60L

    /**
     * Because retrying wraps the logger, each attempt is logged separately. With maxRetries 3, a
     * request carrying doRetry: true that keeps failing makes four attempts, sleeping one second
     * only after exceptions.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(15, 15, TimeUnit.MINUTES))
        .addInterceptor(RetryInterceptor(3))
        .addInterceptor(ApiLogInterceptor())
        .addInterceptor(LogJsonInterceptor())
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient) // Add the configured OkHttp client
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val api: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
