package com.brimelix.pzz.modules.main.adapter;

import android.content.Context;

import com.brimelix.pzz.models.SearchTypeModel;

import java.util.List;

/**
 * A cell of the 买铺 grid, shown as the 租铺 grid shows its cells.
 */
public class MpAdapter extends ZpAdapter {
    public MpAdapter(List<SearchTypeModel> list, Context context) {
        super(list, context);
    }
}
