package cn.com.ixsarex.zhongye.entity;

/**
 * The signed-in user's current figures, as User/getUserInfo returns them.
 */
public class UserInfoBean extends UserBean.UserInfo {
}
