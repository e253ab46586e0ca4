/*
 * Fills grid cells from search conditions. getView reuses the recycled cell when one is given and
 * looks its views up by id on each call. It sets the text, then decides the picture from img_url:
 * null or empty hides the ImageView and skips loading, and anything else shows it and hands the
 * address to Picasso. MpAdapter and ReleaseFacilitiesAdapter reuse this class, the second by
 * building conditions that carry only a name and a picture.
 */
package com.brimelix.pzz.modules.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.SearchTypeModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A cell of the 租铺 grid: the condition's text, with its picture when it has one. A blank padding
 * cell shows nothing.
 */
public class ZpAdapter extends BaseAdapter {
    private final List<SearchTypeModel> list;
    private final Context context;

    public ZpAdapter(List<SearchTypeModel> list, Context context) {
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
        SearchTypeModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getDisplayValue());
        ImageView img = convertView.findViewById(R.id.img);
        // Visibility is set on every call, not only when showing, so a recycled cell that had a
        // picture hides it for a condition without one.
        img.setVisibility(TextUtils.isEmpty(model.getImg_url()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(model.getImg_url())) {
            Picasso.with(context).load(model.getImg_url()).into(img);
        }
        return convertView;
    }
}
