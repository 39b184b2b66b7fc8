/*
 * Serializable data holder for a friends list: GetMyFriendsBean wraps a list of LstBean rows. Each
 * row carries its profile strings plus three client-side values, mType, isChoosed and pinyin,
 * which toString leaves out. Values enter and leave only through the getters and setters, and no
 * method here parses, checks or converts them.
 */
package cn.com.ixsarex.zhongye.ui.mall.address.myfriendview;

import java.io.Serializable;
import java.util.List;

public class GetMyFriendsBean implements Serializable {

    /**
     * Null until setLst is called; getLst returns the stored reference itself.
     */
    private List<LstBean> lst;

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * Nested static, so a row needs no enclosing GetMyFriendsBean instance. It also implements
     * Serializable, which Java serialization of the outer bean needs for every element held in
     * lst.
     */
    public static class LstBean implements Serializable{
        /**
         * Plain int with no range checked here; it is 0 until setmType is called.
         */
        private int mType;

        /**
         * Defaults to false and is reached through isChoosed and setChoosed rather than the
         * field's own name.
         */
        private boolean isChoosed;


        /**
         * Every value from here down, including since and last_online_time, is kept as a raw
         * String; nothing in this class parses dates or numbers.
         */
        private String friends;
        private String my_group;
        private String relation;
        private String since;
        private String message;
        private String avatar_thumb;
        private String user_nicename;
        private String sex;
        private String signature;
        private String last_online_time;

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        /**
         * Declared after its accessors and not printed by toString.
         */
        private String pinyin;

        public int getmType() {
            return mType;
        }

        public void setmType(int mType) {
            this.mType = mType;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public String getLast_online_time() {
            return last_online_time;
        }

        public void setLast_online_time(String last_online_time) {
            this.last_online_time = last_online_time;
        }

        public String getFriends() {
            return friends;
        }

        public void setFriends(String friends) {
            this.friends = friends;
        }

        public String getMy_group() {
            return my_group;
        }

        public void setMy_group(String my_group) {
            this.my_group = my_group;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getSince() {
            return since;
        }

        public void setSince(String since) {
            this.since = since;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAvatar_thumb() {
            return avatar_thumb;
        }

        public void setAvatar_thumb(String avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }


        /**
         * Prints the ten profile strings in declaration order; a null field appears as the text
         * null.
         */
        @Override
        public String toString() {
            return "LstBean{" +
                    "friends='" + friends + '\'' +
                    ", my_group='" + my_group + '\'' +
                    ", relation='" + relation + '\'' +
                    ", since='" + since + '\'' +
                    ", message='" + message + '\'' +
                    ", avatar_thumb='" + avatar_thumb + '\'' +
                    ", user_nicename='" + user_nicename + '\'' +
                    ", sex='" + sex + '\'' +
                    ", signature='" + signature + '\'' +
                    ", last_online_time='" + last_online_time + '\'' +
                    '}';
        }
    }
}
