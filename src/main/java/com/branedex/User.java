/*
 * Singleton that passes login, logout and the role report unchanged to the HMS user adapter chosen
 * when the class loads.
 */
package com.branedex;

import android.app.Activity;

import com.branedex.apiadapter.IUserAdapter;
import com.branedex.apiadapter.huawei.UserAdapter;
import com.branedex.entity.GameRoleInfo;

/**
 * Account calls, handed to the channel adapter; results come back through the Platform notifiers.
 */
public class User {
    private static final User instance = new User();
    private final IUserAdapter userAdapter = UserAdapter.getInstance();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        userAdapter.login(activity);
    }

    public void logout(Activity activity) {
        userAdapter.logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean online) {
        // The role object and online flag reach the adapter as given; nothing is checked or copied
        // here.
        userAdapter.setGameRoleInfo(activity, gameRoleInfo, online);
    }
}
