// Stand-in for the store agent's game login data: authorisation flag, player id and name.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final int isAuth;
    private final String playerId;
    private final String displayName;

    public GameUserData(int isAuth, String playerId, String displayName) {
        this.isAuth = isAuth;
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
