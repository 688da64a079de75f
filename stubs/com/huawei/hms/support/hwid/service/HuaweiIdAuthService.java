// Stand-in for the store's sign-in service: gives the Intent of the sign-in screen.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.stub.action.SIGN_IN";
    public static final String EXTRA_SCOPE = "scope";

    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_SCOPE, params.getScope());
    }
}
