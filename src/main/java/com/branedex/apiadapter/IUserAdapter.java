/*
 * Contract for a channel's account adapter: login, logout, current-user lookup and reporting the
 * game role with an online flag.
 */
package com.branedex.apiadapter;

import android.app.Activity;

import com.branedex.entity.GameRoleInfo;
import com.branedex.entity.UserInfo;

public interface IUserAdapter {
    void login(Activity activity);

    void logout(Activity activity);

    UserInfo getUserInfo(Activity activity);

    void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean online);
}
