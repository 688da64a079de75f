/*
 * Checks the pay path from AndroidBrige.pay to the script the game gets back, run against the
 * stubbed IapClient. That stub opens an order but never returns a purchase that passes the check.
 * Every test starts from TestGame.start(), so the SDK is initialised and signed out. Orders are
 * matched in the HMS log by product id, name, amount and cp order id, and the game's answer is
 * read from the scripts logged under the JS bridge's tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import com.branedex.apiadapter.huawei.PayAdapter;
import com.huawei.hms.iap.IapClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay job: the billing stand-in answers unpaid and the purchase check has no key, so no
 * purchase is ever reported paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {
    /**
     * The script sent for every unpaid outcome; it only calls paySuccess when the game defines it.
     */
    private static final String NOT_PAID = "cc.fy.userMgr.paySuccess && cc.fy.userMgr.paySuccess(false)";
    private AppActivity app;

    @Before
    public void start() {
        app = TestGame.start();
    }

    @Test
    public void eachOrderReachesBillingWithItsOwnGoodsAndEndsUnpaid() {
        // The last two arguments are count and amount. The amount reaches billing with two
        // decimals: 6 becomes 6.00 here, and 30.5 becomes 30.50 below.
        AndroidBrige.pay("r1", "Hero", "10", "100", "2", "cp-0001", "Gold", "gold_60", "1", "6");
        assertEquals(1, TestGame.logged("HMS",
                "productId=gold_60 productName=Gold amount=6.00 developerPayload=cp-0001").size());
        // The order's signature check fails at once, so the game is told unpaid straight after the
        // order is placed.
        assertEquals(NOT_PAID, TestGame.lastScript());

        AndroidBrige.pay("r1", "Hero", "10", "100", "2", "cp-0002", "Gem pack", "gem_300", "3", "30.5");
        assertEquals(1, TestGame.logged("HMS",
                "productId=gem_300 productName=Gem pack amount=30.50 developerPayload=cp-0002").size());
        // Each order gets its own failed check, keyed by its cp order id, and its own unpaid
        // script, so two orders give two scripts.
        assertEquals(1, TestGame.logged("KYYSdk", "cpOrderID:cp-0001,message:check sign failed").size());
        assertEquals(1, TestGame.logged("KYYSdk", "cpOrderID:cp-0002,message:check sign failed").size());
        assertEquals(2, TestGame.logged(TestGame.JS, NOT_PAID).size());
    }

    @Test
    public void payScreenResultCancelsWithoutDataAndFailsAnUnverifiedPurchase() {
        AndroidBrige.pay("r1", "Hero", "1", "0", "0", "cp-0003", "Gold", "gold_60", "1", "6");
        // 3002 is the request code the pay screen's result comes back with. An Intent without
        // purchase data is parsed as cancelled, which logs the cancel for cp-0003 and sends one
        // more unpaid script.
        app.onActivityResult(3002, Activity.RESULT_OK, new Intent());
        assertEquals(1, TestGame.logged("KYYSdk", "支付取消，cpOrderID:cp-0003").size());
        assertEquals(NOT_PAID, TestGame.lastScript());

        app.onActivityResult(3002, Activity.RESULT_OK, new Intent()
                .putExtra(IapClient.EXTRA_PURCHASE_DATA, "{\"productId\":\"gold_60\",\"purchaseToken\":\"t1\"}")
                .putExtra(IapClient.EXTRA_DATA_SIGNATURE, "c2lnbmF0dXJl"));
        // Two failed checks in all: one from placing cp-0003 and one from this result.
        assertEquals(2, TestGame.logged("KYYSdk", "check sign failed").size());
        // Three unpaid scripts: one each from the order, the cancel and this failed check. No
        // product is delivered, so no productCode: line appears.
        assertEquals(3, TestGame.logged(TestGame.JS, NOT_PAID).size());
        assertTrue(TestGame.logged("HuaweiAdapter", "productCode:").isEmpty());
    }

    @Test
    public void countOrAmountThatDoesNotParseThrowsBeforeAnythingIsPosted() {
        // Each pair breaks one of the two numbers, the last one with an empty count.
        String[][] bad = {{"one", "6"}, {"1", "six"}, {"", "6"}};
        for (String[] countAndAmount : bad) {
            try {
                AndroidBrige.pay("r1", "Hero", "1", "0", "0", "cp-0004", "Gold", "gold_60", countAndAmount[0], countAndAmount[1]);
                fail("no NumberFormatException for " + countAndAmount[0] + "/" + countAndAmount[1]);
            } catch (NumberFormatException expected) {
            }
        }
        // Parsing must fail before any pay call reaches the adapter and before any script is sent.
        assertTrue(TestGame.logged("HuaweiAdapter", "pay").isEmpty());
        assertTrue(TestGame.scripts().isEmpty());
    }

    @Test
    public void loginQueriesOwnedPurchasesAndPostsNothingWhenThereAreNone() {
        TestGame.login(app, "p-9", "Buyer");
        // Logging in queries owned purchases once, with price type 0. The stub owns none, so no
        // productCode: line is logged.
        assertEquals(1, TestGame.logged("HMS", "obtainOwnedPurchases priceType=0").size());
        assertTrue(TestGame.logged("HuaweiAdapter", "productCode:").isEmpty());
    }

    @Test
    public void purchaseCheckServerSitsBesideTheCallbackUrlOnThisMachine() {
        // PayAdapter must build exactly this address, on localhost port 8080.
        assertEquals("http://localhost:8080/huawei.php", PayAdapter.getInstance().getRequestUrl());
    }
}
