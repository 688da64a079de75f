// Stand-in for the store's owned purchases query.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getPriceType() {
        return priceType;
    }
}
