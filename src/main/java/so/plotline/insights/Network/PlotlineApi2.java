/*
 * Declares the SDK's HTTP endpoints as Retrofit calls, each returning the raw response body for
 * the caller to parse. All but uploadToUrl take a header map and a String body, and the leading
 * slash in each path resolves it from the root of the base URL's host. Where Content-Type is
 * declared as JSON, it replaces the plain-text type that the scalars converter gives a String
 * body.
 */
package so.plotline.insights.Network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface PlotlineApi2 {
    /**
     * With no Content-Type override the body goes out as plain text, which the gzip interceptor
     * still compresses.
     */
    @POST("/sdk/init")
    Call<ResponseBody> init(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/attribute/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerAttribute(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/event/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerEvent(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/event/track")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> trackEvent(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/page/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerPage(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/page/remove-page-capture-user")
    Call<ResponseBody> removePageCaptureUser(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * A null testUserToken makes Retrofit leave the test-user-token header out.
     */
    @POST("/sdk/page/get-upload-url")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getUploadUrl(
            @HeaderMap Map<String, String> headers,
            @Header("test-user-token") String testUserToken,
            @Body String body);

    /**
     * Takes an absolute URL instead of a path, and a prebuilt body whose own media type is sent;
     * the gzip interceptor passes bodies that are neither text nor JSON through unchanged.
     */
    @PUT
    Call<ResponseBody> uploadToUrl(@Url String url, @Body RequestBody body);

    @POST("/sdk/campaign/trigger")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> triggerCampaign(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/flow/save-action")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> saveFlowAction(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/push/save-action")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> savePushAction(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/feature-flag/save-action")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> saveFeatureFlagAction(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/save-response")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> saveResponse(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/push/save-permission")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> savePermission(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("/sdk/push/token/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerPushToken(@HeaderMap Map<String, String> headers, @Body String body);
}
