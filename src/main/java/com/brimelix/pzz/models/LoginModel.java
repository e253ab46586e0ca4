/*
 * Carries a login's result: the nested UserInfo holds the user's id and phone, and MyFragment
 * reads the phone back from the stored LOGIN_MODEL.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * What a login answers: the logged-in user.
 */
public class LoginModel implements Serializable {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo implements Serializable {
        private String userId;
        private String phone;

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }
    }
}
