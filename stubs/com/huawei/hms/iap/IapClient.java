// Stand-in for the store's in-app billing service: it takes orders but never charges, so nothing is signed or owned.
package com.huawei.hms.iap;

import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class IapClient {
    public static final String ACTION_PAY = "com.huawei.hms.stub.action.PAY";
    /** Extra of the pay screen Intent: the order as JSON. */
    public static final String EXTRA_ORDER = "order";
    /** Extra names of the pay screen's result Intent. */
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_DATA_SIGNATURE = "inAppDataSignature";
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCELED = 60000;

    public Task<IsEnvReadyResult> isEnvReady() {
        // Always ready, whereas the real service can answer with a failure, such as when no
        // account is signed in.
        return Task.success(new IsEnvReadyResult(RESULT_OK));
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        Log.d("HMS", "createPurchaseIntentWithPrice productId=" + req.getProductId()
                + " productName=" + req.getProductName() + " amount=" + req.getAmount()
                + " developerPayload=" + req.getDeveloperPayload());
        String paymentData;
        try {
            paymentData = new JSONObject()
                    .put("productId", req.getProductId())
                    .put("productName", req.getProductName())
                    .put("amount", req.getAmount())
                    .put("currency", req.getCurrency())
                    .put("developerPayload", req.getDeveloperPayload())
                    .toString();
        } catch (JSONException e) {
            return Task.failure(e);
        }
        Intent payScreen = new Intent(ACTION_PAY).putExtra(EXTRA_ORDER, paymentData);
        return Task.success(new PurchaseIntentResult(new Status(RESULT_OK, null, payScreen), paymentData, ""));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        Log.d("HMS", "obtainOwnedPurchases priceType=" + req.getPriceType());
        // Always empty lists, whatever the request.
        return Task.success(new OwnedPurchasesResult(new ArrayList<>(), new ArrayList<>()));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        String purchaseData = data.getStringExtra(EXTRA_PURCHASE_DATA);
        String signature = data.getStringExtra(EXTRA_DATA_SIGNATURE);
        // The return code depends only on whether purchase data is present, while the real parse
        // reads the code the pay screen returned.
        int returnCode = purchaseData == null ? RESULT_CANCELED : RESULT_OK;
        Log.d("HMS", "parsePurchaseResultInfoFromIntent returnCode=" + returnCode);
        return new PurchaseResultInfo(returnCode, purchaseData, signature);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        Log.d("HMS", "consumeOwnedPurchase purchaseToken=" + req.getPurchaseToken());
        return Task.success(new ConsumeOwnedPurchaseResult(RESULT_OK));
    }
}
