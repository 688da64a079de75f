/*
 * Process-wide singleton registry. The game registers one notifier per result kind through chained
 * setters, and the getters hand them back when a result is due. Each setter replaces the earlier
 * notifier, and one never set reads as null, so a caller must check before use. The exit-dialog
 * question passes through to the SDK adapter.
 */
package com.branedex;

import com.branedex.apiadapter.ISdkAdapter;
import com.branedex.apiadapter.huawei.SdkAdapter;
import com.branedex.notifier.ExitNotifier;
import com.branedex.notifier.InitNotifier;
import com.branedex.notifier.LoginNotifier;
import com.branedex.notifier.LogoutNotifier;
import com.branedex.notifier.PayNotifier;
import com.branedex.notifier.SwitchAccountNotifier;

/**
 * Holds the game's notifiers, which the channel adapter calls with each result, and the screen
 * orientation the game runs in.
 */
public class Platform {
    private static final Platform instance = new Platform();
    private final ISdkAdapter sdkAdapter = SdkAdapter.getInstance();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;
    /**
     * Written only by setIsLandScape; false until the game sets it.
     */
    private boolean isLandScape;

    public static Platform getInstance() {
        return instance;
    }

    public void setIsLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
    }

    /**
     * Asked of the SDK adapter on every call; nothing is cached here.
     */
    public boolean isShowExitDialog() {
        return sdkAdapter.isShowExitDialog();
    }

    /**
     * Each setter returns this so the game can chain all six registrations in one expression, e.g.
     * getInstance().setInitNotifier(a).setLoginNotifier(b).
     */
    public Platform setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
        return this;
    }

    /**
     * Each getter returns null for a notifier the game never set; no default notifier is supplied.
     */
    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }
}
