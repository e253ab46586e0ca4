package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * A floor-area range to search in; measureValue is sent as measureArea.
 */
public class MeasureAreaListModel implements Serializable {
    private String measureDisplayName;
    private String measureValue;

    public String getMeasureDisplayName() {
        return measureDisplayName;
    }

    public String getMeasureValue() {
        return measureValue;
    }
}
