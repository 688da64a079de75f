/*
 * Singleton front that starts a purchase through the HMS pay adapter, joining the game's order and
 * role with the product code saved at SDK start-up.
 */
package com.branedex;

import android.app.Activity;

import com.branedex.apiadapter.IPayAdapter;
import com.branedex.apiadapter.huawei.PayAdapter;
import com.branedex.entity.GameRoleInfo;
import com.branedex.entity.OrderInfo;
import com.branedex.utility.AppConfig;

/**
 * Payment, handed to the channel adapter. No SDK order id is made here (the order server is a
 * billing service), so the adapter uses the game's CP order id.
 */
public class Payment {
    private static final Payment instance = new Payment();
    private final IPayAdapter payAdapter = PayAdapter.getInstance();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        // The product code is read from AppConfig at pay time, so it is null unless Sdk.init has
        // stored one before this call.
        payAdapter.pay(activity, null, AppConfig.getInstance().getProductCode(), orderInfo, gameRoleInfo);
    }
}
