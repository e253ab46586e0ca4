package com.brimelix.pzz.modules.releasedemand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.LabelList1Model;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A facility of a shop: its picture over its name.
 */
public class ReleaseFacilitiesAdapter extends BaseAdapter {
    private final List<LabelList1Model> list;
    private final Context context;

    public ReleaseFacilitiesAdapter(List<LabelList1Model> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        }
        LabelList1Model model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getLabName());
        Picasso.with(context).load(model.getLabImgAbledPath()).into((ImageView) convertView.findViewById(R.id.img));
        return convertView;
    }
}
