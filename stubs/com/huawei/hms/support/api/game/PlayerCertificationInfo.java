// Stand-in for the store's player certification info: a status and the adult flag.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Status;

public class PlayerCertificationInfo {
    private final Status status;
    private final int adultFlag;

    public PlayerCertificationInfo(Status status, int adultFlag) {
        this.status = status;
        this.adultFlag = adultFlag;
    }

    public Status getStatus() {
        return status;
    }

    public int hasAdault() {
        return adultFlag;
    }
}
