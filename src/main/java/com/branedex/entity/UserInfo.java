/*
 * Mutable value object for the signed-in account: uid, user name, token, age and real name, all as
 * text; token and age have setters only.
 */
package com.branedex.entity;

public class UserInfo {
    private String uid;
    private String userName;
    private String token;
    private String age;
    private String realName;

    /**
     * The accessors are spelled getUID and setUID although the field is uid; the tests read the
     * signed-in id through this getter.
     */
    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
