/*
 * min and max are strings, so any comparison against them needs parsing first; each Price also
 * holds its value as a string.
 */
package cn.com.ixsarex.zhongye.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The market: the allowed price range and the daily prices, oldest first.
 */
public class MarketTradeBean implements Serializable {
    private String min;
    private String max;
    private List<Price> list;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public List<Price> getList() {
        return list;
    }

    /**
     * One day's price.
     */
    public static class Price implements Serializable {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
