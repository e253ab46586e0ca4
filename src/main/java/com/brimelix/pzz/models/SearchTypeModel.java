package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * One search condition: the text shown, the value sent, and the parameter name (type) it is sent
 * under. A blank padding cell has all three empty.
 */
public class SearchTypeModel implements Serializable {
    private String displayValue;
    private String value;
    private String type;
    private String img_url;

    public SearchTypeModel(String displayValue, String value, String type) {
        this.displayValue = displayValue;
        this.value = value;
        this.type = type;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
