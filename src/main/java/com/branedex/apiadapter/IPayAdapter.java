/*
 * Contract for a channel's payment adapter: start a pay or a charge for an order and role, and
 * supply the pay parameters as text.
 */
package com.branedex.apiadapter;

import android.app.Activity;

import com.branedex.entity.GameRoleInfo;
import com.branedex.entity.OrderInfo;

public interface IPayAdapter {
    void pay(Activity activity, String orderId, String productCode, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);

    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);

    String getPayParams();
}
