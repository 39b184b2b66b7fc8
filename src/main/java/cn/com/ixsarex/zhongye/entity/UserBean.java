/*
 * Bundles the two tokens with the user's profile. UserInfo is Serializable as well, so the whole
 * session can be put into an Intent or Bundle, and UserInfoBean reuses its fields for the profile
 * reply.
 */
package cn.com.ixsarex.zhongye.entity;

import java.io.Serializable;

/**
 * The session a login or registration returns.
 */
public class UserBean implements Serializable {
    /**
     * The tokens are kept only in this object; nothing here writes them to storage.
     */
    private String access_token;
    private String refresh_token;
    private UserInfo user_info;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    /**
     * Nearly every figure is a string, including flags such as is_paypwd, is_auth and bind_wx, so
     * any check on them is a text comparison; only user_id is an int and reads 0 when missing.
     */
    public static class UserInfo implements Serializable {
        private int user_id;
        private String mobile;
        private String head_pic;
        private String nickname;
        private String level;
        private String grade;
        /**
         * diamond and use_diamond are separate figures, and both are strings.
         */
        private String diamond;
        private String exp;
        private String power;
        private String sub_power;
        private String is_paypwd;
        /**
         * Kept as text like the other figures, so it must be converted before any arithmetic.
         */
        private String today_max_steps;
        private String wallet;
        private String is_auth;
        private String use_diamond;
        private String trade_rate;
        private String bind_wx;

        public int getUser_id() {
            return user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }

        public String getGrade() {
            return grade;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getExp() {
            return exp;
        }

        public String getPower() {
            return power;
        }

        public String getSub_power() {
            return sub_power;
        }

        public String getIs_paypwd() {
            return is_paypwd;
        }

        public String getToday_max_steps() {
            return today_max_steps;
        }

        public String getWallet() {
            return wallet;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getUse_diamond() {
            return use_diamond;
        }

        public String getTrade_rate() {
            return trade_rate;
        }

        public String getBind_wx() {
            return bind_wx;
        }
    }
}
