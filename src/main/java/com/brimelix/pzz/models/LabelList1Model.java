package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * A facility that a shop has, with its picture.
 */
public class LabelList1Model implements Serializable {
    private String labName;
    private String labImgAbledPath;

    public String getLabName() {
        return labName;
    }

    public String getLabImgAbledPath() {
        return labImgAbledPath;
    }
}
