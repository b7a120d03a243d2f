// Stand-in for androidx.ads:ads-identifier (not served): asks the installed advertising-id provider services; none is installed here, so it answers unavailable.
package androidx.ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Checks the package manager for advertising-id provider services, but getAdvertisingIdInfo always
 * fails in this stub, whereas the androidx client binds to a provider it finds and reads the id.
 */
public final class AdvertisingIdClient {
    static final String GET_AD_ID_ACTION = "androidx.ads.identifier.provider.GET_AD_ID";

    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent(GET_AD_ID_ACTION), 0);
        return services != null && !services.isEmpty();
    }

    public static Future<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        CompletableFuture<AdvertisingIdInfo> future = new CompletableFuture<>();
        future.completeExceptionally(new IllegalStateException("No compatible AndroidX Advertising ID Provider available."));
        return future;
    }
}
