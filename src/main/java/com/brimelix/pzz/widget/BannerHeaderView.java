/*
 * Shows a swipeable row of pictures, one page per model, each loaded from its image path with
 * Picasso. setImgUrlData copies the models into its own list and installs a fresh PagerAdapter
 * over it. Taps on a page go to onPictureClick, which does nothing unless a subclass overrides it.
 */
package com.brimelix.pzz.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner: one page for each picture, swiped through.
 */
public class BannerHeaderView extends ViewPager {
    /**
     * Kept apart from the caller's list, so later changes to that list do not reach the pager.
     */
    private final List<AdvertisesmetListModel> list = new ArrayList<>();

    public BannerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgUrlData(List<AdvertisesmetListModel> data) {
        // null data empties the banner instead of failing.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        // A new adapter on each call makes the pager rebuild every page from the new list.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its ImageView itself, because instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(getContext()).load(list.get(position).getAdvImgPath()).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the page index captured when the page was built, which
                        // matches the order of list.
                        onPictureClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    protected void onPictureClick(int position) {
    }
}
