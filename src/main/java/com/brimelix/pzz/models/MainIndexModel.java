/*
 * Serializable holder for a home index payload: three counts kept as strings and six lists of
 * nested models covering shops, ads, areas, measure ranges, price ranges and labels. Each field
 * has a plain getter and setter, and none is initialized, so every count and list is null until
 * set. toString prints every field, and each list's contents appear inline through the nested
 * models' own toString.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class MainIndexModel implements Serializable{
    /**
     * Unlike the other fields, this one starts with a capital letter; its setter assigns it
     * without this because the parameter name differs only in case.
     */
    private String SearchShopsPeopleCount;
    /**
     * The counts are strings, not numbers, so any arithmetic needs parsing first, and an unset
     * count is null rather than zero.
     */
    private String shopsCountTotal;
    private String shopsCountToday;
    private List<ShopListModel> shopList;
    private List<AdvertisesmetListModel> advertisesmetList;
    private List<AreaListModel> areaList;
    private List<MeasureAreaListModel> measureAreaList;
    private List<PriceAreaListModel> priceAreaList;
    private List<LabelListModel> labelList;

    /**
     * String fields are wrapped in single quotes and lists are not, so an unset count prints as
     * 'null' while an unset list prints as null.
     */
    @Override
    public String toString() {
        return "MainIndexModel{" +
                "SearchShopsPeopleCount='" + SearchShopsPeopleCount + '\'' +
                ", shopsCountTotal='" + shopsCountTotal + '\'' +
                ", shopsCountToday='" + shopsCountToday + '\'' +
                ", shopList=" + shopList +
                ", advertisesmetList=" + advertisesmetList +
                ", areaList=" + areaList +
                ", measureAreaList=" + measureAreaList +
                ", priceAreaList=" + priceAreaList +
                ", labelList=" + labelList +
                '}';
    }

    public String getSearchShopsPeopleCount() {
        return SearchShopsPeopleCount;
    }

    public void setSearchShopsPeopleCount(String searchShopsPeopleCount) {
        SearchShopsPeopleCount = searchShopsPeopleCount;
    }

    public String getShopsCountTotal() {
        return shopsCountTotal;
    }

    public void setShopsCountTotal(String shopsCountTotal) {
        this.shopsCountTotal = shopsCountTotal;
    }

    public String getShopsCountToday() {
        return shopsCountToday;
    }

    public void setShopsCountToday(String shopsCountToday) {
        this.shopsCountToday = shopsCountToday;
    }

    public List<ShopListModel> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListModel> shopList) {
        this.shopList = shopList;
    }

    public List<AdvertisesmetListModel> getAdvertisesmetList() {
        return advertisesmetList;
    }

    public void setAdvertisesmetList(List<AdvertisesmetListModel> advertisesmetList) {
        this.advertisesmetList = advertisesmetList;
    }

    public List<AreaListModel> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListModel> areaList) {
        this.areaList = areaList;
    }

    public List<MeasureAreaListModel> getMeasureAreaList() {
        return measureAreaList;
    }

    public void setMeasureAreaList(List<MeasureAreaListModel> measureAreaList) {
        this.measureAreaList = measureAreaList;
    }

    public List<PriceAreaListModel> getPriceAreaList() {
        return priceAreaList;
    }

    public void setPriceAreaList(List<PriceAreaListModel> priceAreaList) {
        this.priceAreaList = priceAreaList;
    }

    public List<LabelListModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListModel> labelList) {
        this.labelList = labelList;
    }
}
