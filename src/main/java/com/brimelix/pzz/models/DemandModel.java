package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * A demand that someone sent: what they want, their phone and when.
 */
public class DemandModel implements Serializable {
    private String description;
    private String phone;
    private String time;

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }
}
