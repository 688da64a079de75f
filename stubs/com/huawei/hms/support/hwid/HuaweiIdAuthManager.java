// Stand-in for the store's sign-in manager: gives the sign-in service and reads the sign-in screen's result.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public final class HuaweiIdAuthManager {
    /** Extra names of the sign-in screen's result Intent. */
    public static final String EXTRA_OPEN_ID = "openId";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    /** Status code of a sign-in result that carries no account. */
    public static final int NO_ACCOUNT = 2001;

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(params);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String openId = data == null ? null : data.getStringExtra(EXTRA_OPEN_ID);
        if (TextUtils.isEmpty(openId)) {
            Log.d("HMS", "parseAuthResultFromIntent: no account");
            return Task.failure(new ApiException(new Status(NO_ACCOUNT, "sign-in result carries no account")));
        }
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        Log.d("HMS", "parseAuthResultFromIntent openId=" + openId + " displayName=" + displayName);
        return Task.success(new AuthHuaweiId(openId, displayName));
    }
}
