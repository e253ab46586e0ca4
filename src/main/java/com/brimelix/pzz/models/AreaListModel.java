package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * An area to search in; code is sent as areaId.
 */
public class AreaListModel implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
