package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * A price range to search in; priceValue is sent as priceArea.
 */
public class PriceAreaListModel implements Serializable {
    private String priceDisplayName;
    private String priceValue;

    public String getPriceDisplayName() {
        return priceDisplayName;
    }

    public String getPriceValue() {
        return priceValue;
    }
}
