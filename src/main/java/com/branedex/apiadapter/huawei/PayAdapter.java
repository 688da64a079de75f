/*
 * Runs an HMS IAP purchase for a game order and reports the outcome through the platform pay
 * notifier. pay checks that the IAP environment is ready, then handlePay builds a priced
 * consumable request, dealSuccess checks the signature that comes back and opens the payment
 * screen. handlePayResult parses the screen's result, notifies success, cancel or failure, and
 * hands the purchase to SignatureValidation. SignatureValidation posts it to a server on a
 * background thread and consumes it once the reply contains "SUCCESS"; already-owned purchases go
 * through the same path. The current orderId and orderInfo sit on one shared instance, so pay must
 * set them before any callback reads them.
 */
package com.branedex.apiadapter.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.branedex.Platform;
import com.branedex.apiadapter.IPayAdapter;
import com.branedex.entity.GameRoleInfo;
import com.branedex.entity.OrderInfo;
import com.branedex.ex.ExCollector;
import com.branedex.ex.ExNode;
import com.branedex.utility.AppConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//华为充值接口
public class PayAdapter implements IPayAdapter {
    /**
     * Returns the one shared instance, created when AdapterHolder is first loaded.
     */
    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
    }

    /**
     * State of the order being paid, written only by pay and read by every later callback and
     * notifier method. Because the instance is shared, each pay call replaces the values, and
     * callbacks read whichever order was set last.
     */
    private String orderId;
    private OrderInfo orderInfo;

    /**
     * Log tag shared with ActivityAdapter so all adapter logs appear under one tag.
     */
    String tag = ActivityAdapter.TAG;

    public String payParams = null;

    /**
     * Entry point for one payment. The result arrives asynchronously through the notifier, never
     * as a return value.
     */
    @Override
    public void pay(Activity activity, String orderId, String productCode, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.d(tag, "pay");
        // A null orderInfo is rejected before anything is stored. payFailed(String) can still
        // notify here because it substitutes an empty order id when orderInfo is null.
        if (orderInfo == null) {
            Log.e(tag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        } else {
            Log.d(tag, "ordermessage:");
        }
        Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
        // Both fields must be set before the async calls start, since handlePay, getOrderId and
        // the notifier methods read them rather than parameters.
        this.orderId = orderId;
        this.orderInfo = orderInfo;
        try {
            // Any exception thrown while starting the environment check lands in the catch below.
            // Failures reported later come through the listener instead.
            CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
            //即时检测iap环境是否可用
            Iap.getIapClient(activity).isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
                @Override
                public void onSuccess(IsEnvReadyResult result) {
                    Log.d(tag, "isEnvReady");
                    handlePay(activity);
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Only IapApiException is examined. Other exceptions, and status codes
                            // other than the two tested, end the flow without any notifier call.
                            if (e instanceof IapApiException) {
                                IapApiException apiException = (IapApiException) e;
                                Status status = apiException.getStatus();
                                // For 60050 with a resolution, a recovery screen is launched with
                                // request code 3000. Without a resolution nothing is reported.
                                if (status.getStatusCode() == 60050) {
                                    if (status.hasResolution()) {
                                        try {
                                            //调用恢复流程
                                            status.startResolutionForResult(activity, 3000);
                                        } catch (IntentSender.SendIntentException exp) {
                                        }
                                    }
                                } else if (status.getStatusCode() == 60054) {
                                    // The account-region code becomes an explicit failure that
                                    // carries the status code in its message.
                                    payFailed("ORDER_ACCOUNT_AREA_NOT_SUPPORTED:" + status.getStatusCode());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // At this point orderInfo is already set, so payFailed(Throwable) can read its cp
            // order id.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    /**
     * 创建带价格的购买请求并处理返回结果
     *
     * @param activity 当前界面
     */
    public void handlePay(Activity activity) {
        //生成请求对象
        PurchaseIntentWithPriceReq req = createGetBuyIntentWithPriceReq(orderInfo);
        //请求商户订购和商品信息
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntentWithPrice(req);
        //调用成功
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            // dealSuccess does the checking and the launch; this log runs after it returns,
            // whatever it decided.
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                //获取Intent对象
                dealSuccess(result, activity);
                Log.d(tag, "getBuyIntentWithPrice success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //调用失败，同时可通过返回码（IapApiException.getStatusCode）确定具体的错误信息
                if (e instanceof IapApiException) {
                    // Each code is tested in its own if, so the branches are independent, and
                    // unlisted codes are ignored without notifying.
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    // 60055 with a resolution opens a resolution screen with request code 3001,
                    // separate from the 3000 and 3002 used elsewhere.
                    if (status.getStatusCode() == 60055) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(activity, 3001);
                            } catch (IntentSender.SendIntentException ex) {

                            }
                        }
                    }
                    // 60051 triggers a scan of owned consumables, which are then validated and
                    // consumed.
                    if (status.getStatusCode() == 60051) {
                        //查询已购商品
                        getOwnedPurchases(activity);
                    }
                    // Same account-region handling as in pay.
                    if (status.getStatusCode() == 60054) {
                        payFailed("ORDER_ACCOUNT_AREA_NOT_SUPPORTED:" + status.getStatusCode());
                    }
                }
            }
        });
    }


    /**
     * Lists the user's owned consumables (price type 0) and sends each one through
     * SignatureValidation, which validates it on the server and then consumes it. A failure is
     * only logged, so the caller is never notified.
     */
    public void getOwnedPurchases(final Activity activity) {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // priceType: 0：消耗型商品；1：非消耗型商品；2：订阅型商品
        ownedPurchasesReq.setPriceType(0);
        // 调用obtainOwnedPurchases接口获取用户所有已购的商品信息
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Nothing to do without purchase data.
                if (result == null || result.getInAppPurchaseDataList() == null) {
                    return;
                }
                // The purchase data list and the signature list are read in parallel by index, so
                // entry i of one is paired with entry i of the other.
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    // Obtain the json string corresponding to the data of a single buy data.
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    String inAppSignature = result.getInAppSignature().get(i);
                    Log.i(tag, "inAppPurchaseData" + inAppPurchaseData);
                    Log.i(tag, "InAppSignature:" + inAppSignature);
                    //验签以及消耗
                    SignatureValidation(activity, inAppPurchaseData, inAppSignature);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    Log.i(tag, "returnCode:" + returnCode);
                    Log.i(tag, "getPurchases: " + "code:" + status.getStatusCode()
                            + " \n" + "msg:" + status.getStatusMessage()
                            + " \n" + "Error:" + status.getErrorString());

                }
            }
        });
    }

    /**
     * Returns at once. The network work runs on a new thread, so consumePurchase is started from
     * that thread rather than the UI thread.
     */
    public void SignatureValidation(final Activity activity, final String inAppPurchaseData, final String InAppSignature) {
        Log.d(tag, "productCode:" + AppConfig.getInstance().getProductCode());
        new Thread(new Runnable() {
            @Override
            public void run() {

                String requestUrl = getRequestUrl();
                Log.d(tag, requestUrl);
                Map<String, String> params = new HashMap<String, String>();
                // The server receives productCode, purchaseData and purchaseSign as POST
                // parameters.
                params.put("productCode", AppConfig.getInstance().getProductCode());

                params.put("purchaseData", inAppPurchaseData);
                params.put("purchaseSign", InAppSignature);
                // Stays null if the data is not valid JSON. It is read first, so a missing later
                // field still leaves the token set even though the remaining logs are skipped.
                String purchaseToken = null;
                try {
                    JSONObject object = new JSONObject(inAppPurchaseData);
                    purchaseToken = object.getString("purchaseToken");
                    String orderID = object.getString("orderId");
                    String usedproductId = object.getString("productId");
                    String createOrderDeveloperPayload = object.getString("developerPayload");
                    Log.d(tag, "purchaseToken:" + purchaseToken);
                    Log.d(tag, "huaweiOrderId:" + orderID);
                    Log.d(tag, "productId:" + usedproductId);
                    Log.d(tag, "developerPayload:" + createOrderDeveloperPayload);
                } catch (JSONException e) {
                    Log.d(tag, "InAppPurchaseData to JSON is Failed:" + e.getMessage());
                }

                // Up to 5 attempts. After attempt i (counting from 0) the thread sleeps i*2
                // seconds: 0, 2, 4, 6 and then 8 s, including after the last failed attempt.
                int maxCount = 5;
                String result = "";
                for (int i = 0; i < maxCount; i++) {
                    try {
                        result = HttpUtils.doPost(requestUrl, params);
                        Log.d(tag, "第" + (i + 1) + "次请求结果" + ":" + result);
                        // Success means the reply merely contains "SUCCESS". Only then is the
                        // purchase consumed and the loop left.
                        if (result.contains("SUCCESS")) {
                            // 服务器验证通过后消耗商品
                            consumePurchase(activity, purchaseToken);
                            break;
                        }
                        Thread.sleep(i * 2 * 1000);
                    } catch (IOException e) {
                        // An I/O error or an interrupt stops all retries at once; the purchase is
                        // left unconsumed and only the last result is logged.
                        Log.d(tag, "网络请求错误" + ":" + e.getMessage());
                        break;
                    } catch (InterruptedException e) {
                        Log.d(tag, "请求线程发成错误：" + e.getMessage());
                        break;
                    }
                }
                Log.d(tag, result);
            }
        }).

                start();

    }

    @Override
    public String getPayParams() {
        return null;
    }

    public String getRequestUrl() {
        String url = AppConfig.getInstance().getConfigValue("callbackUrl");
        String baseUrl = url.substring(0, url.lastIndexOf("callback"));
        // The prefix of the fixed callback host is mapped to the payment host's huawei.php instead
        // of being reused.
        baseUrl = baseUrl.equals("http://callback.paygate.example/") ? "http://payment.paygate.example/huawei.php" : baseUrl + "huawei.php";
        return baseUrl;
    }

    /**
     * 创建商品购买信息
     *
     * @return 带价格的购买请求
     */
    public PurchaseIntentWithPriceReq createGetBuyIntentWithPriceReq(OrderInfo orderInfo) {
        // Builds a consumable purchase with a fixed country, currency, channel and catalog. The
        // amount is formatted to two decimals, so 6 becomes "6.00". The order id goes in as the
        // developer payload, which SignatureValidation later reads back as developerPayload.
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        //消耗型商品：0，非消耗型商品：1，订阅型商品：2
        req.setPriceType(0);
        //商品id
        req.setProductId(orderInfo.getGoodsID());
        //商品名称
        req.setProductName(orderInfo.getGoodsName());
        //商品价格 保留两位小数点
        req.setAmount(String.format("%.2f", orderInfo.getAmount()));
        //渠道
        req.setSdkChannel("1");
        //国家代码
        req.setCountry("CN");
        //币种代码
        req.setCurrency("CNY");
        //订单分类
        req.setServiceCatalog("X6");
        //在华为回调的时候原样返回
        req.setDeveloperPayload(getOrderId());
        return req;
    }

    /**
     * 获取订单id
     *
     * @return 如果有客户端订单id就返回，否则返回CP订单号
     */
    public String getOrderId() {
        // Returns the cp order id when orderId is null or empty; this needs orderInfo to be set.
        if (TextUtils.isEmpty(orderId)) {
            return orderInfo.getCpOrderID();
        }
        return orderId;
    }

    /**
     * 商品描述
     *
     * @return 数量不为1时带数量前缀的商品名称
     */
    public String getGoodsDes() {
        // The ternary gives either "" or the count, so a count of 1 yields "Gold" and a count of 3
        // yields "3Gold".
        int goodsNum = orderInfo.getCount();
        return (goodsNum == 1 ? "" : goodsNum) + orderInfo.getGoodsName();
    }

    /**
     * @return 服务器回调地址
     */
    public String getCallbackURL() {
        // Builds the fixed callback host path followed by channel type and product code, for
        // example .../callback/<channelType>/<productCode>.
        String channelType = AppConfig.getInstance().getChannelType();
        String productCode = AppConfig.getInstance().getProductCode();
        StringBuilder callbackUrl = new StringBuilder();
        callbackUrl.append("http://callback.paygate.example/callback/");
        callbackUrl.append(channelType);
        callbackUrl.append("/");
        callbackUrl.append(productCode);
        return callbackUrl.toString();
    }

    /**
     * 解析支付结果并处理
     *
     * @param intent 支付界面返回的数据
     */
    protected void handlePayResult(Activity activity, Intent intent) {
        // Parses the result the payment screen returned. A null result is reported as a failure.
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(intent);
        if (null != purchaseResultInfo) {
            Log.d("text", "iapRtnCode：" + purchaseResultInfo.getReturnCode());
            String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
            String InAppSignature = purchaseResultInfo.getInAppDataSignature();
            Log.i(tag, "InAppPurchaseData:" + inAppPurchaseData);
            Log.i(tag, "InAppDataSignature:" + InAppSignature);
            Log.i(tag, "handlePayResult getCpOrderID" + orderInfo.getCpOrderID());
            // Missing data or signature is treated as a cancel, not a failure.
            if (inAppPurchaseData != null && InAppSignature != null) {
                // Checked locally first; a failed check notifies failure and stops before any
                // server call.
                if (!IAPSupport.doCheck(inAppPurchaseData, InAppSignature)) {
                    Log.d(tag, "check sign failed");
                    payFailed("check sign failed");
                    return;
                }
                // The game is told of success before server validation and consumption, which run
                // afterwards in the background and do not report back to the notifier.
                paySuccessed();
                SignatureValidation(activity, inAppPurchaseData, InAppSignature);
            } else {
                payCanceled();
            }
        } else {
            Log.d("text", "iap failed");
            payFailed("iap failed");
        }
    }

    protected void dummy() {
    }

    /**
     * Launches a status resolution with request code 3002, the same code dealSuccess uses for the
     * payment screen. A send error or a missing resolution becomes a failure.
     */
    private void startResolution(Activity activity, Status status) {
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, 3002);
            } catch (IntentSender.SendIntentException exp) {
                Log.d(tag, exp.getMessage());
                payFailed(exp.getMessage());
            }
        } else {
            Log.d(tag, "intent is null");
            payFailed("intent is null");
        }
    }

    /**
     * Each notifier method checks only that a notifier is registered and reads orderInfo without a
     * null check, so pay must have set it.
     */
    public void payCanceled() {
        Log.d(tag, "pay canceled");
        if (Platform.getInstance().getPayNotifier() != null) {
            Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
            Platform.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    public void paySuccessed() {
        Log.d(tag, "pay success");
        if (Platform.getInstance().getPayNotifier() != null) {
            Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
            // Passes the adapter's orderId, the cp order id and the order extras to the notifier.
            Platform.getInstance().getPayNotifier().onSuccess(orderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        }
    }

    /**
     * Steps run in order and any failing step stops the rest: a null result or missing resolution
     * fails, a missing payment data or signature returns without notifying, and a failed local
     * check fails. Only a result that passes all of these opens the payment screen.
     */
    public void dealSuccess(PurchaseIntentResult bundle, Activity activity) {
        if (bundle == null) {
            Log.d(tag, "dealSuccess, result is null");
            payFailed("dealSuccess, result is null");
            return;
        }
        //获取支付Intent
        Status status = bundle.getStatus();
        if (status.getResolution() == null) {
            Log.d(tag, "intent is null");
            payFailed("intent is null");
            return;
        }
        //本地可以校验返回信息
        Log.d(tag, "paymentData" + bundle.getPaymentData());
        Log.d(tag, "paymentSignature" + bundle.getPaymentSignature());

        // This path returns without notifying anyone, so the caller gets no result for the order.
        if (bundle.getPaymentSignature() == null || bundle.getPaymentData() == null) {
            return;
        }
        // The payment data is checked before the screen opens, so an unsigned or altered intent is
        // never launched.
        boolean isSuccess = IAPSupport.doCheck(bundle.getPaymentData(), bundle.getPaymentSignature());
        if (!isSuccess) {
            Log.d(tag, "check sign failed");
            payFailed("check sign failed");
            return;
        }
        //启动支付界面
        if (status.hasResolution()) {
            // Request code 3002 marks the payment screen's result for the activity that receives
            // it.
            try {
                status.startResolutionForResult(activity, 3002);
            } catch (IntentSender.SendIntentException exp) {
                Log.d(tag, exp.getMessage());
                payFailed(exp.getMessage());
            }
        } else {
            Log.d(tag, "intent is null");
            payFailed("intent is null");
        }
    }

    /**
     * Used when an exception escapes pay. The message of the Throwable becomes the failure reason.
     */
    public void payFailed(Throwable e) {
        Log.e(tag, "pay failed");
        SdkAdapter.printThrowableInfo(e);
        if (Platform.getInstance().getPayNotifier() != null) {
            Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
            Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
        }
    }

    public void payFailed(String message) {
        Log.e(tag, "pay failed: " + message);
        if (Platform.getInstance().getPayNotifier() != null) {
            // 没有订单信息时也要能通知失败
            String cpOrderId = orderInfo == null ? "" : orderInfo.getCpOrderID();
            Log.d(tag, "getCpOrderID" + cpOrderId);
            // A null message is sent as "", so the notifier never receives null for either string.
            Platform.getInstance().getPayNotifier().onFailed(cpOrderId, message == null ? "" : message, "");
        }
    }

    /**
     * Consumes one owned consumable by its token. Both outcomes are only logged, and nothing is
     * reported back to the game.
     */
    private void consumePurchase(final Activity activity, String purchaseToken) {
        // 创建ConsumeOwnedPurchaseReq对象，传入purchaseToken
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        // The token comes from the purchaseToken field of the purchase data and may be null if
        // that data could not be parsed.
        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
        // 调用consumeOwnedPurchase接口，消耗用户持有的消耗型商品
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(consumeOwnedPurchaseReq);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                // Consume success
                Log.i(tag, "consumePurchase onSuccess:" + consumeOwnedPurchaseResult.getReturnCode());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Consumption failure
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    Log.i(tag, "returnCode:" + returnCode);
                    Log.i(tag, "consumePurchase: " + "code:" + status.getStatusCode()
                            + " \n" + "msg:" + status.getStatusMessage()
                            + " \n" + "Error:" + status.getErrorString());
                } else {
                    // Others errors.
                    Log.i(tag, "Other external errors:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 单例模式
     */
    private static class AdapterHolder {
        /**
         * Holder-class idiom: the JVM creates the instance once, on first access, and makes that
         * initialization thread-safe without locks.
         */
        static PayAdapter instance = new PayAdapter();

        private AdapterHolder() {
        }
    }

}
