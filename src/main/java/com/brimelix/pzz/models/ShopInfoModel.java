/*
 * Carries one shop's full record as text values, with getters only. Nothing in the class writes a
 * field, so each value comes from whatever fills the fields directly when the object is built.
 * Amounts, sizes and year counts are strings too, so a caller that compares or computes with them
 * must parse them itself and cope with null or non-numeric text. Because the class is
 * Serializable, a whole record can be passed between screens as an Intent extra.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * Every detail of one shop, as strings. shopCollection is "0" when the logged-in user has not
 * collected it; isVip "0" hides the owner's number.
 */
public class ShopInfoModel implements Serializable {
    /**
     * Each getter returns its field exactly as stored. A value the record lacks comes back as
     * null, not as an empty string, and a null joined into display text shows as "null".
     */
    private String createTimeText;
    private String shopRentType;
    private String shopRent;
    private String shopTransferFee;
    private String shopBuildMeasure;
    private String shopNo;
    private String area;
    private String shopStreet;
    private String shopAddress;
    private String shopIntroduce;
    private String shopType;
    private String shopSaleState;
    /**
     * A string flag, so a check must use "0".equals(getIsVip()). Comparing with == tests identity
     * and would not reliably match a "0" read from data.
     */
    private String isVip;
    private String shopFaceWidth;
    private String shopFloor;
    private String shopCurrentBusiness;
    private String shopBusinessArea;
    private String shopPropertiyRight;
    private String shopAvailableMeasure;
    private String shopDepth;
    private String shopFloorHeight;
    private String shopCut;
    private String shopRunState;
    private String shopRunYears;
    private String shopBrandState;
    private String shopDeposit;
    private String shopRunIndustry;
    private String shopCurrentLeaseYears;
    private String shopSurplusYears;
    private String shopLimitYears;
    private String shopRenew;
    private String shopTransferContent;
    private String shopTitle;
    private String shopProfit;
    private String leaseType;
    private String shopReport;
    /**
     * A null here does not equal "0", so a check written as "0".equals(...) treats a missing value
     * the same as a collected shop.
     */
    private String shopCollection;
    private String shopLocation;
    /**
     * Returned whatever isVip holds; hiding the number is up to the code that reads getIsVip
     * alongside it.
     */
    private String shopOwnPhone;

    public String getCreateTimeText() {
        return createTimeText;
    }

    public String getShopRentType() {
        return shopRentType;
    }

    public String getShopRent() {
        return shopRent;
    }

    public String getShopTransferFee() {
        return shopTransferFee;
    }

    public String getShopBuildMeasure() {
        return shopBuildMeasure;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getArea() {
        return area;
    }

    public String getShopStreet() {
        return shopStreet;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopSaleState() {
        return shopSaleState;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getShopFaceWidth() {
        return shopFaceWidth;
    }

    public String getShopFloor() {
        return shopFloor;
    }

    public String getShopCurrentBusiness() {
        return shopCurrentBusiness;
    }

    public String getShopBusinessArea() {
        return shopBusinessArea;
    }

    public String getShopPropertiyRight() {
        return shopPropertiyRight;
    }

    public String getShopAvailableMeasure() {
        return shopAvailableMeasure;
    }

    public String getShopDepth() {
        return shopDepth;
    }

    public String getShopFloorHeight() {
        return shopFloorHeight;
    }

    public String getShopCut() {
        return shopCut;
    }

    public String getShopRunState() {
        return shopRunState;
    }

    public String getShopRunYears() {
        return shopRunYears;
    }

    public String getShopBrandState() {
        return shopBrandState;
    }

    public String getShopDeposit() {
        return shopDeposit;
    }

    public String getShopRunIndustry() {
        return shopRunIndustry;
    }

    public String getShopCurrentLeaseYears() {
        return shopCurrentLeaseYears;
    }

    public String getShopSurplusYears() {
        return shopSurplusYears;
    }

    public String getShopLimitYears() {
        return shopLimitYears;
    }

    public String getShopRenew() {
        return shopRenew;
    }

    public String getShopTransferContent() {
        return shopTransferContent;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getShopProfit() {
        return shopProfit;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public String getShopReport() {
        return shopReport;
    }

    public String getShopCollection() {
        return shopCollection;
    }

    public String getShopLocation() {
        return shopLocation;
    }

    public String getShopOwnPhone() {
        return shopOwnPhone;
    }
}
