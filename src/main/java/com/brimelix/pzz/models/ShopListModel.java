/*
 * Serializable record for one shop in a listing, with seven string fields: audit state, labels,
 * full and thumbnail image paths, rent, title and id. The accessors do no validation, so each
 * getter returns exactly what was last set, null included.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class ShopListModel implements Serializable {
    private String shopAuditingState;
    /**
     * Labels arrive as a single string, not a list; any splitting into separate labels is left to
     * the reader.
     */
    private String shopLables;
    private String shopImgPath;
    /**
     * Rent is held as text, so comparing or sorting by amount needs parsing first.
     */
    private String shopRent;
    private String shopTitle;
    private String shopId;
    private String shopThumbnailImgPath;

    /**
     * The output order differs from the declaration order: shopAuditingState is declared first but
     * printed last.
     */
    @Override
    public String toString() {
        return "ShopListModel{" +
                "shopLables='" + shopLables + '\'' +
                ", shopImgPath='" + shopImgPath + '\'' +
                ", shopRent='" + shopRent + '\'' +
                ", shopTitle='" + shopTitle + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopThumbnailImgPath='" + shopThumbnailImgPath + '\'' +
                ", shopAuditingState='" + shopAuditingState + '\'' +
                '}';
    }

    public String getShopAuditingState() {
        return shopAuditingState;
    }

    public void setShopAuditingState(String shopAuditingState) {
        this.shopAuditingState = shopAuditingState;
    }

    public String getShopLables() {
        return shopLables;
    }

    public void setShopLables(String shopLables) {
        this.shopLables = shopLables;
    }

    public String getShopImgPath() {
        return shopImgPath;
    }

    public void setShopImgPath(String shopImgPath) {
        this.shopImgPath = shopImgPath;
    }

    public String getShopRent() {
        return shopRent;
    }

    public void setShopRent(String shopRent) {
        this.shopRent = shopRent;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopThumbnailImgPath() {
        return shopThumbnailImgPath;
    }

    public void setShopThumbnailImgPath(String shopThumbnailImgPath) {
        this.shopThumbnailImgPath = shopThumbnailImgPath;
    }
}
