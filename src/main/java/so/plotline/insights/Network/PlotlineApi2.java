package so.plotline.insights.Network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.i_2;
import retrofit2.http.j_2;
import retrofit2.http.o;
import retrofit2.http.p;
import retrofit2.http.y;

/**
 * SDK endpoints. Most calls take a header map and a pre-serialised JSON string body.
 */
public interface PlotlineApi2 {
    /**
     * Unlike most calls, no Content-Type header is declared here, so the String body's type comes
     * from the converter.
     */
    @o("/sdk/init")
    Call<ResponseBody> init(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/attribute/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerAttribute(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/event/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerEvent(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/event/track")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> trackEvent(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/page/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerPage(@j_2 Map<String, String> headers, @Body String body);

    /**
     * Also has no explicit JSON Content-Type header.
     */
    @o("/sdk/page/remove-page-capture-user")
    Call<ResponseBody> removePageCaptureUser(@j_2 Map<String, String> headers, @Body String body);

    /**
     * Also sends the test user token in its own header, apart from the header map.
     */
    @o("/sdk/page/get-upload-url")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getUploadUrl(
            @j_2 Map<String, String> headers,
            @i_2("test-user-token") String testUserToken,
            @Body String body);

    /**
     * Takes a full URL instead of a path, and a raw RequestBody, so neither the base URL nor the
     * String converter is involved.
     */
    @p
    Call<ResponseBody> uploadToUrl(@y String url, @Body RequestBody body);

    @o("/sdk/campaign/trigger")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> triggerCampaign(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/flow/save-action")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> saveFlowAction(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/push/save-action")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> savePushAction(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/feature-flag/save-action")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> saveFeatureFlagAction(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/save-response")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> saveResponse(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/push/save-permission")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> savePermission(@j_2 Map<String, String> headers, @Body String body);

    @o("/sdk/push/token/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> registerPushToken(@j_2 Map<String, String> headers, @Body String body);
}
