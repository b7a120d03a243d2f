/*
 * Gson-mapped image record with an image URL, an upload URL, a type, and an array of types read
 * from the "imageType" key.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class ImageModel extends BaseResponce{
    @SerializedName("type")
    private String type;


    public String getImageUrl() {
        return imageUrl;
    }


    /**
     * Stores the caller's array reference itself, so later changes to that array show through this
     * object.
     */
    public void setImageTypes(String[] imageTypes) {
        this.imageTypes = imageTypes;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    @SerializedName("image_url")
    private String imageUrl;


    @SerializedName("upload_url")
    private String uploadUrl;

    @SerializedName("imageType")
    private String imageTypes[];
}
