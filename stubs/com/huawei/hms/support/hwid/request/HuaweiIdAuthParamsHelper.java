// Stand-in for the store's sign-in parameter builder: makes parameters from a base set.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private final HuaweiIdAuthParams base;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams base) {
        this.base = base;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(base.getScope());
    }
}
