/*
 * Serializable container for one shop's details: the shop's info object, two label lists with
 * different element types and an advertisement list. Each field has a plain getter and setter with
 * no default, so anything never set reads back as null.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsModel implements Serializable {
    private List<LabelListModel> labelList;
    /**
     * A second label list with its own element type, kept apart from labelList rather than merged
     * into it.
     */
    private List<LabelList1Model> labelList1;
    private List<AdvertisesmetListModel> advertisesmetList;
    private ShopInfoModel shopInfo;

    public List<LabelListModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListModel> labelList) {
        this.labelList = labelList;
    }

    public List<LabelList1Model> getLabelList1() {
        return labelList1;
    }

    public void setLabelList1(List<LabelList1Model> labelList1) {
        this.labelList1 = labelList1;
    }

    public List<AdvertisesmetListModel> getAdvertisesmetList() {
        return advertisesmetList;
    }

    public void setAdvertisesmetList(List<AdvertisesmetListModel> advertisesmetList) {
        this.advertisesmetList = advertisesmetList;
    }

    public ShopInfoModel getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoModel shopInfo) {
        this.shopInfo = shopInfo;
    }
}
