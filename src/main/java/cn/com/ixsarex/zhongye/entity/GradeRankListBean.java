/*
 * Has no fields of its own; ExcitationAdapter reads only the nested GradeRankBean's nickname and
 * money strings.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * The reward rankings by level; GradeRankBean is one ranked user.
 */
public class GradeRankListBean {

    public static class GradeRankBean {
        private String nickname;
        private String money;

        public String getNickname() {
            return nickname;
        }

        public String getMoney() {
            return money;
        }
    }
}
