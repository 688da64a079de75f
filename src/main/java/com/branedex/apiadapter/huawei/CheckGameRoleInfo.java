/*
 * Package-private static holder for the last role the game reported; each set replaces the earlier
 * role, and the value is null before the first.
 */
package com.branedex.apiadapter.huawei;

import com.branedex.entity.GameRoleInfo;

/**
 * Keeps the game role last reported by the game.
 */
class CheckGameRoleInfo {
    static GameRoleInfo gameRoleInfo;

    static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
        CheckGameRoleInfo.gameRoleInfo = gameRoleInfo;
    }
}
