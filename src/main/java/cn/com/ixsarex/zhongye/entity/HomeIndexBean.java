/*
 * Serializable together with its nested GoodsBeans, so the whole index can be put into an Intent
 * or Bundle; the policy and shares links are plain strings.
 */
package cn.com.ixsarex.zhongye.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The home index: links the app opens and the goods it features.
 */
public class HomeIndexBean implements Serializable {
    private String service_policy_url;
    private String privacy_policy_url;
    private String shares_url;
    private GoodsBeans goods;

    public String getService_policy_url() {
        return service_policy_url;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public String getShares_url() {
        return shares_url;
    }

    public GoodsBeans getGoods() {
        return goods;
    }

    /**
     * Wraps the featured goods; only the is_hot list of Goods is held here.
     */
    public static class GoodsBeans implements Serializable {
        private List<Goods> is_hot;

        public List<Goods> getIs_hot() {
            return is_hot;
        }
    }
}
