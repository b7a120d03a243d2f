/*
 * Builds the remote configuration manager for one fixed app id. It seeds the manager with a
 * default configuration read from a bundled asset and tags it with attributes describing the
 * device, the merchant and the installed package version. The merchant id comes from the argument
 * or, failing that, from the lpaconfig preferences, and it is written back there each time the
 * manager is created. getMerchantId and storeMerchantId share that preference file and key.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import android.os.Build
import com.amazon.android.apay.commonlibrary.interfaces.model.DeviceEnvironment
import com.amazon.android.apay.commonlibrary.interfaces.model.RemoteConfigRequest
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Scanner

/**
 * Local configuration loads from an application-bundled file when
 * it is instantiated using createOrGet().
 */
object RemoteConfigProvider {

    @Throws(IOException::class, JSONException::class)
    fun getRemoteConfig(context: Context, merchantId: String?): RemoteConfigurationManager {
        // When getInstance already yields a manager, it is returned as is, so on that path the
        // merchant id is not stored and no attributes are added.
        var remoteConfigurationManager = RemoteConfigurationManager.getInstance("arn:aws:remote-config:us-west-2:000000000000:appConfig:YOUR_APP_ID")
        if (remoteConfigurationManager != null)
            return remoteConfigurationManager
        // Get merchant Id from local store
        val mId = merchantId ?: getMerchantId(context)

        // If the package is missing or its version fails to parse, the version attributes below
        // are zero and is_mshop is false.
        val mshopVersion = MshopPackageUtil.getMshopPackageDetails(context = context)
        val deviceEnvironment = DeviceEnvironment(
            isMshopAvailable = mshopVersion.isMshop,
            merchantId = mId,
            os = "Android",
            osReleaseVersion = Build.VERSION.RELEASE,
            osSdkVersion = Build.VERSION.SDK_INT,
            mshopMajorVersion = mshopVersion.majorVersion,
            mshopReleaseNumber = mshopVersion.releaseNumber,
            mshopPatchNumber = mshopVersion.patchNumber,
            mshopFlavorNumber = mshopVersion.flavorNumber,
            superSDKVersion = "L.1.3.5"
        )
        // The asset named here must exist, or loadDefaultConfig throws an IOException from
        // assetManager.open.
        val appConfigRequestMetaData = RemoteConfigRequest(
            appId = "arn:aws:remote-config:us-west-2:000000000000:appConfig:YOUR_APP_ID",
            fileName = "defaultArcusConfig.json",
            encoding = "UTF-8"
        )

        // The id is stored before the manager is built, so a later call without a merchant id
        // reads this value back.
        storeMerchantId(context, deviceEnvironment.merchantId)
        remoteConfigurationManager = RemoteConfigurationManager
            .forAppId(context, appConfigRequestMetaData.appId)
            .withDefaultConfiguration(loadDefaultConfig(context, appConfigRequestMetaData))
            .createOrGet()

        // Each attribute is added through a separate openAttributes call on the same manager, one
        // per DeviceEnvironment field.
        remoteConfigurationManager.openAttributes()
            .addAttribute("is_mshop", deviceEnvironment.isMshopAvailable)
        remoteConfigurationManager.openAttributes()
            .addAttribute("merchant_id", deviceEnvironment.merchantId)
        remoteConfigurationManager.openAttributes()
            .addAttribute("os", deviceEnvironment.os)
        remoteConfigurationManager.openAttributes()
            .addAttribute("os_release_version", deviceEnvironment.osReleaseVersion)
        remoteConfigurationManager.openAttributes()
            .addAttribute("os_sdk_version", deviceEnvironment.osSdkVersion)
        remoteConfigurationManager.openAttributes()
            .addAttribute("mshop_major_version", deviceEnvironment.mshopMajorVersion)
        remoteConfigurationManager.openAttributes()
            .addAttribute("mshop_release_version", deviceEnvironment.mshopReleaseNumber)
        remoteConfigurationManager.openAttributes()
            .addAttribute("mshop_patch_version", deviceEnvironment.mshopPatchNumber)
        remoteConfigurationManager.openAttributes()
            .addAttribute("mshop_flavor_version", deviceEnvironment.mshopFlavorNumber)
        remoteConfigurationManager.openAttributes()
            .addAttribute("super_sdk_version", deviceEnvironment.superSDKVersion)

        return remoteConfigurationManager
    }

    fun getMerchantId(context: Context): String {
        val prefs = context.getSharedPreferences("lpaconfig", Context.MODE_PRIVATE)
        // Returns ALL when no merchant id has been stored yet.
        return prefs.getString("merchant_id", "ALL")!!
    }

    /**
     * Store validated Merchant Id to Local Store.
     * @param context of application.
     * @param merchantId as validated merchant Id.
     */
    private fun storeMerchantId(context: Context, merchantId: String) {
        val prefs = context.getSharedPreferences("lpaconfig", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(
            "merchant_id", merchantId
        )
        editor.apply()
    }

    @Throws(IOException::class, JSONException::class)
    fun loadDefaultConfig(
        context: Context, appConfigRequestMetaData: RemoteConfigRequest
    ): JSONObject {
        val assetManager = context.applicationContext.assets
        // The delimiter \\A matches only at the start of input, so next() returns the whole file
        // as one token. An empty file gives an empty string, which JSONObject rejects with a
        // JSONException.
        val s = Scanner(
            assetManager.open(appConfigRequestMetaData.fileName),
            appConfigRequestMetaData.encoding
        )
        // use closes the scanner, and with it the asset stream, even when JSONObject throws.
        s.useDelimiter("\\A").use { scanner ->
            return JSONObject(
                if (scanner.hasNext()) scanner.next() else ""
            )
        }
    }
}
