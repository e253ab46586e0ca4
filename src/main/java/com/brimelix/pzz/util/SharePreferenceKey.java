package com.brimelix.pzz.util;

/**
 * App-wide keys. SHOP_STATE is the kind of demand the next form sends: 2 找铺, 3 转铺, 5 卖铺.
 */
public class SharePreferenceKey {
    public static int SHOP_STATE;
}
