/*
 * Holds the one shared ExtendAdapter, created when this class is first initialized, for
 * ExtendAdapter.getInstance.
 */
package com.branedex.apiadapter.huawei;

class AdapterHolder {
    private AdapterHolder(){}

    static ExtendAdapter instance = new ExtendAdapter();
}
