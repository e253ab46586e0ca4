package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * A shop label; labId is sent as shopLabelId, labImgAbledPath is its picture.
 */
public class LabelListModel implements Serializable {
    private String labId;
    private String labName;
    private String labImgAbledPath;

    public String getLabId() {
        return labId;
    }

    public String getLabName() {
        return labName;
    }

    public String getLabImgAbledPath() {
        return labImgAbledPath;
    }
}
