/*
 * Binds a list of shops to list rows using the holder pattern. getView inflates item_shop only
 * when no recycled row is given, binds its four views into a ViewHolder and stores that as the
 * row's tag; on reuse it takes the holder back from the tag. Each call then overwrites every bound
 * view with the shop at that position, so a recycled row keeps nothing from its earlier shop.
 */
package com.brimelix.pzz.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.ShopListModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A shop row: picture, title, rent and labels.
 */
public class ShopMainAdapter extends BaseAdapter {
    private final List<ShopListModel> list;
    private final Context context;

    public ShopMainAdapter(List<ShopListModel> list, Context context) {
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
        // The position doubles as the id, so an id stays tied to a shop only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopListModel model = list.get(position);
        holder.tv_shop_title.setText(model.getShopTitle());
        // Prefixed with 租金：; a null rent would show as the text "null" after it.
        holder.tv_shop_rent.setText("租金：" + model.getShopRent());
        holder.tv_shop_labels.setText(model.getShopLables());
        // Picasso loads asynchronously and, for the same ImageView, cancels the earlier request of
        // a recycled row, so an old picture does not land on a new shop.
        Picasso.with(context).load(model.getShopThumbnailImgPath()).into(holder.img_shop);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_shop)
        ImageView img_shop;
        @BindView(R.id.tv_shop_title)
        TextView tv_shop_title;
        @BindView(R.id.tv_shop_rent)
        TextView tv_shop_rent;
        @BindView(R.id.tv_shop_labels)
        TextView tv_shop_labels;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
