/*
 * Reads the version of one fixed installed package, checks its signing certificate against a fixed
 * SHA-256 hash, and asks the bound wallet service for device binding details. Version parsing
 * turns any failure into an isMshop=false result with every part set to zero. The signature check
 * runs from getSignatures through matchesCertificateHash to computeCertificateHash and
 * toHexString. getDeviceBindingDetails reads walletService from DeviceDetailsServiceConnection, so
 * it returns an empty string until that connection has set it.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Build
import com.amazon.android.apay.commonlibrary.commonlib.service.DeviceDetailsServiceConnection
import com.amazon.android.apay.commonlibrary.interfaces.model.MshopVersion
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

object MshopPackageUtil {

    private const val SIGNATURE_HASH =
        "2f19adeb284eb36f7f07786152b9a1d14b21653203ad0b04ebbf9c73ab6d7625"

    @JvmStatic
    fun getMshopPackageDetails(
        context: Context
    ): MshopVersion {
        try{
            val packageInfo: PackageInfo =
            context.packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0)

        packageInfo.toString()

        val mshopPackageNameWithoutSignature = packageInfo.versionName
        val mshopMajorVersion =
            mshopPackageNameWithoutSignature?.split(".")?.get(0)?.toInt()
        val mshopReleaseNumber =
            mshopPackageNameWithoutSignature?.split(".")?.get(1)?.toInt()
        val mshopPatchNumber =
            mshopPackageNameWithoutSignature?.split(".")?.get(2)?.toInt()
        val mshopFlavorNumber =
            mshopPackageNameWithoutSignature?.split(".")?.get(3)?.toInt()
        return MshopVersion(
            isMshop = true,
            majorVersion = mshopMajorVersion,
            releaseNumber = mshopReleaseNumber,
            patchNumber = mshopPatchNumber,
            flavorNumber = mshopFlavorNumber
        )
        } catch (ex: Exception){
            return MshopVersion(
            isMshop = false,
            majorVersion = 0,
            releaseNumber = 0,
            patchNumber = 0,
            flavorNumber = 0)
        }
    }

    private fun getSignatures(packageInfo: PackageInfo): Array<out Signature> {
        // Android P and later report signers through signingInfo; older versions use the
        // signatures array.
        val signatures: Array<out Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.signingInfo!!.apkContentsSigners
        } else {
            packageInfo.signatures!!
        }
        return signatures
    }

    @JvmStatic
    fun hasValidSignature(mshopAppPackageInfo: PackageInfo): Boolean {
        val signatures = getSignatures(mshopAppPackageInfo)
        // Exactly one signer is accepted, so a package signed by several certificates fails even
        // if one of them matches.
        return signatures.size == 1 && matchesCertificateHash(
            SIGNATURE_HASH, signatures[0]
        )
    }

    fun matchesCertificateHash(hash: String, certificate: Signature): Boolean {
        return try {
            // Any parse or hashing error counts as no match rather than reaching the caller, and
            // the comparison ignores case.
            val certificateHash = computeCertificateHash(certificate, "SHA-256")
            hash.equals(certificateHash, ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }

    @Throws(IOException::class, CertificateException::class, NoSuchAlgorithmException::class)
    fun computeCertificateHash(certificate: Signature, hashingAlgorithm: String): String? {
        val input = ByteArrayInputStream(certificate.toByteArray())
        val c = input.use {
            val cf = CertificateFactory.getInstance("X.509")
            cf.generateCertificate(it)
        }
        val certificateEncoded = c.encoded
        val digest = MessageDigest.getInstance(hashingAlgorithm)
        val hashBytes = digest.digest(certificateEncoded)
        return toHexString(hashBytes)
    }

    fun toHexString(bytes: ByteArray?): String? {
        // Each byte becomes two uppercase hex digits, so a 32-byte SHA-256 digest gives 64
        // characters and byte -1 prints as FF.
        return bytes?.joinToString("") { "%02X".format(it) }
    }

    fun getDeviceBindingDetails(): String {
        var deviceBindingDetails: String? = ""
        try {
            // A null walletService skips the call, and the resulting null reply ends as an empty
            // string at the return.
            deviceBindingDetails = DeviceDetailsServiceConnection.walletService?.handleRequest("{\"useCase\"=\"WALLET\", \"intentType\"=\"getDeviceBindingDetails\"}")
        } catch(exception: Exception){
            val stackTrace = exception.stackTrace
            InstrumentUtil.addMetricEvent("Error", "IncompatibleMShopVersion", "getDeviceDetailsMshopNotInstalled", stackTrace.toList().toString())
        }

        return deviceBindingDetails?:""
    }
}
