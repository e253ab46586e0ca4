package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * The newest version of the app: its code, name, what is new and where to download it.
 */
public class VersionModel implements Serializable {
    private int versionCode;
    private String versionName;
    private String notes;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getNotes() {
        return notes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
