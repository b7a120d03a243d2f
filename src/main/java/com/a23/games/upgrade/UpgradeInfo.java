/*
 * Carries upgrade details in public fields set by one of two constructors: one takes version
 * lists, channel, type, URL and message, and the other takes a version tag, description and force
 * flag. Fields the chosen constructor does not set stay null or false.
 */
package com.a23.games.upgrade;

import android.content.Context;

import java.util.ArrayList;

public class UpgradeInfo {
    public ArrayList<String> supportedVersions;
    public ArrayList<String> changelog ;
    public String channel;
    public String type;
    public String url;
    public Context context;

    public String message;

    public UpgradeInfo(Context mContext,ArrayList<String> mSupportedVersions, ArrayList<String> mChangelog, String mChannel, String mType, String muRL, String mMessage) {

        // The context is stored as given; the instance keeps a reference to it.
        this.context = mContext;
        this.supportedVersions = mSupportedVersions;
        this.changelog = mChangelog;
        this.channel = mChannel;
        this.type = mType;
        this.url = muRL;
        this.message = mMessage;
    }

    public String versionTag;
    public String description;
    public boolean forceUpdate;

    /**
     * Leaves the list, channel, type, url and message fields null.
     */
    public UpgradeInfo(Context context, String versionTag, String description, boolean forceUpdate) {
        this.context = context;
        this.versionTag = versionTag;
        this.description = description;
        this.forceUpdate = forceUpdate;
    }
}
