/*
 * Holds shared search state in one lazily created instance: a list of search type models that
 * starts empty, a public name that starts as an empty string, and a type that starts null.
 */
package com.brimelix.pzz.common;

import com.brimelix.pzz.models.SearchTypeModel;

import java.util.ArrayList;
import java.util.List;

public class AppStatus {
    private static AppStatus sInstance;
    private List<SearchTypeModel> list = new ArrayList<>();
    public String name = "";
    public String type;

    public static AppStatus getInstance(){
        if(sInstance==null) {
            sInstance = new AppStatus();
        }
        return sInstance;
    }

    public List<SearchTypeModel> getList() {
        return list;
    }

    public void setList(List<SearchTypeModel> list) {
        this.list = list;
    }
}
