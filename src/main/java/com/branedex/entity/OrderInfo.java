/*
 * Mutable value object for one purchase: the game's own order id, the goods name, id and
 * description, extra parameters as text, a count and an amount. The description has a setter only.
 */
package com.branedex.entity;

public class OrderInfo {
    private String cpOrderID;
    private String goodsName;
    private String goodsID;
    private String goodsDesc;
    private String extrasParams;
    /**
     * Defaults to 0 when never set; nothing here rejects a zero or negative count.
     */
    private int count;
    /**
     * A double, so amounts carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004; the
     * default 0.0 cannot be told apart from a zero price.
     */
    private double amount;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
