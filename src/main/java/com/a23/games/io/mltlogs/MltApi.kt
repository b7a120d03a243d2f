/*
 * Retrofit interface that POSTs JSON to a caller-chosen path under the client's base URL, either
 * converting a RequestFormatObject or sending a prebuilt RequestBody as is.
 */
package com.a23.games.io.mltlogs

import com.a23.games.mlt_db.RequestFormatObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface MltApi {
    /**
     * The endpoint value fills one path segment, so Retrofit percent-encodes any slash inside it.
     */
    @Headers("Content-Type: application/json", "X-Apikey: YOUR_API_KEY")
    @POST("{endpoint}")
    fun postJson(
        @Path("endpoint") endpoint: String,
        @Body requestFormatObject: RequestFormatObject?,
    ): Call<ResponseBody>

    @Headers("Content-Type: application/json", "X-Apikey: YOUR_API_KEY")
    @POST("{endpoint}")
    fun postBody(
        @Path("endpoint") endpoint: String,
        @Body requestBody: RequestBody // accept any JSON
    ): Call<ResponseBody>
}
