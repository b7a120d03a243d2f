/*
 * Parcelable carrier of the browser-launch parameters, passed to the browsing activity as an
 * intent extra: the tagged payment URL, stitching id, merchant id and toolbar colour, plus two
 * mutable flags that start false.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BrowsingRequest implements Parcelable {
    public final String payUrl;
    public final String stitchingId;
    public final String merchantId;
    public final String customTabToolbarColor;
    /**
     * Mutable, unlike the four strings; both flags must be non-null when parcelled because
     * writeToParcel unboxes them.
     */
    public Boolean isBrowserLaunched = false;
    public Boolean isNewIntentCalled = false;

    public BrowsingRequest(String payUrl, String stitchingId, String merchantId, String customTabToolbarColor) {
        this.payUrl = payUrl;
        this.stitchingId = stitchingId;
        this.merchantId = merchantId;
        this.customTabToolbarColor = customTabToolbarColor;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getStitchingId() {
        return stitchingId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getCustomTabToolbarColor() {
        return customTabToolbarColor;
    }

    public Boolean isBrowserLaunched() {
        return isBrowserLaunched;
    }

    public void setIsBrowserLaunched(Boolean browserLaunched) {
        isBrowserLaunched = browserLaunched;
    }


    public Boolean isNewIntentCalled() {
        return isNewIntentCalled;
    }

    public void setIsNewIntentCalled(Boolean newIntentCalled) {
        isNewIntentCalled = newIntentCalled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format and must match the Parcel constructor exactly; a new
        // field goes at the same position in both.
        dest.writeString(payUrl);
        dest.writeString(stitchingId);
        dest.writeString(merchantId);
        dest.writeString(customTabToolbarColor);
        // Each flag takes one byte, 1 for true and 0 for false; reading treats any non-zero byte
        // as true.
        dest.writeByte((byte) (isBrowserLaunched ? 1 : 0));
        dest.writeByte((byte) (isNewIntentCalled ? 1 : 0));
    }

    /**
     * Required by the platform to rebuild the object when the intent extra is unparcelled.
     */
    public static final Creator<BrowsingRequest> CREATOR = new Creator<BrowsingRequest>() {
        @Override
        public BrowsingRequest createFromParcel(Parcel in) {
            return new BrowsingRequest(in);
        }

        @Override
        public BrowsingRequest[] newArray(int size) {
            return new BrowsingRequest[size];
        }
    };

    public BrowsingRequest(Parcel in) {
        payUrl = in.readString();
        stitchingId = in.readString();
        merchantId = in.readString();
        customTabToolbarColor = in.readString();
        isBrowserLaunched = in.readByte() != 0;
        isNewIntentCalled = in.readByte() != 0;
    }
}
