package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * One banner picture: its address.
 */
public class AdvertisesmetListModel implements Serializable {
    private String advImgPath;

    public String getAdvImgPath() {
        return advImgPath;
    }
}
