/*
 * Shows facilities in the shared grid cell by turning each one into a SearchTypeModel before
 * ZpAdapter sees it.
 */
package com.brimelix.pzz.modules.releasedemand.adapter;

import android.content.Context;

import com.brimelix.pzz.models.LabelList1Model;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.modules.main.adapter.ZpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A facility of a shop, shown as a grid cell: its picture over its name.
 */
public class ReleaseFacilitiesAdapter extends ZpAdapter {
    public ReleaseFacilitiesAdapter(List<LabelList1Model> list, Context context) {
        super(cells(list), context);
    }

    /**
     * Builds a new list once, in the constructor, so later changes to the facility list don't
     * reach the adapter. Value and type are empty, and a null or empty picture path hides the
     * image.
     */
    private static List<SearchTypeModel> cells(List<LabelList1Model> list) {
        List<SearchTypeModel> cells = new ArrayList<>();
        for (LabelList1Model facility : list) {
            SearchTypeModel cell = new SearchTypeModel(facility.getLabName(), "", "");
            cell.setImg_url(facility.getLabImgAbledPath());
            cells.add(cell);
        }
        return cells;
    }
}
