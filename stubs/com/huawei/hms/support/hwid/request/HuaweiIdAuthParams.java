// Stand-in for the store's sign-in request parameters: the scope asked for.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new HuaweiIdAuthParams("game");

    private final String scope;

    public HuaweiIdAuthParams(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }
}
