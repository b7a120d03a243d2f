/*
 * An unchecked exception that describes an Amazon Pay failure by type and message. It can also be
 * passed as a Parcelable in an Intent's extras under the key ERROR.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class AmazonPayError @JvmOverloads constructor(
    val errorType: String,
    val errorMessage: String,
    val throwable: Throwable? = null
) : RuntimeException(errorMessage), Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    fun fromIntent(intent: Intent) : AmazonPayError? {
        return intent.extras?.getParcelable("ERROR")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The message is written before the type, and createFromParcel reads them in that same
        // order; the throwable is not written, so a rebuilt error has none.
        out.writeString(errorMessage)
        out.writeString(errorType)
    }

    companion object CREATOR: Parcelable.Creator<AmazonPayError?> {
        override fun createFromParcel(parcel: Parcel): AmazonPayError? {
            val errorMessage = parcel.readString()
            val errorType = parcel.readString()
            if (errorMessage == null || errorType == null) {
                // If either string is missing, the result is an error with an empty type and
                // message rather than null.
                return AmazonPayError("", "")
            }
            return AmazonPayError(
                errorType,
                errorMessage
            )
        }

        override fun newArray(size: Int): Array<AmazonPayError?> {
            return arrayOfNulls(size)
        }
    }

}
