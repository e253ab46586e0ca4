package com.brimelix.pzz.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The details screen's banner: a tap on a picture is handed to the listener with its position.
 */
public class BannerHeaderDetailView extends BannerHeaderView {
    private HeaderViewClickListener listener;

    public interface HeaderViewClickListener {
        void HeaderViewClick(int position);
    }

    public BannerHeaderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderViewClickListener(HeaderViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPictureClick(int position) {
        if (listener != null) {
            listener.HeaderViewClick(position);
        }
    }
}
