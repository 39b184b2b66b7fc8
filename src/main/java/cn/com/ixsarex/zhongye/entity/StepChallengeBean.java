/*
 * Each challenge carries a ListBean with three day rounds, and all three share DayBean's fields
 * through empty subclasses. StepChallengeAdapter shows name with 步 appended, and shows fee as 免费
 * when it is "0".
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * One step challenge: goal steps (name), fee in points, cash per sign-up (amount) and the figures
 * of tomorrow's, today's and yesterday's round.
 */
public class StepChallengeBean {
    /**
     * Identifies the challenge category and reads 0 when absent.
     */
    private int cat_id;
    private String name;
    /**
     * A string: exactly "0" means free in StepChallengeAdapter, and any other value is shown with
     * 积分 appended.
     */
    private String fee;
    private String amount;
    private ListBean list;

    public int getCat_id() {
        return cat_id;
    }

    public String getName() {
        return name;
    }

    public String getFee() {
        return fee;
    }

    public String getAmount() {
        return amount;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * Each day is its own field, so any of them is null when the reply leaves it out.
     */
    public static class ListBean {
        private TomorrowBean tomorrow;
        private TodayBean today;
        private YesterdayBean yesterday;

        public TomorrowBean getTomorrow() {
            return tomorrow;
        }

        public TodayBean getToday() {
            return today;
        }

        public YesterdayBean getYesterday() {
            return yesterday;
        }

        /** The figures of one day's round; is_join and is_finish are the signed-in user's. */
        public static class DayBean {
            private String total_bonus;
            private String total_user;
            private String finish_user;
            private String average;
            /**
             * These flags are ints, so a missing flag reads as 0, while the totals and average
             * above stay strings.
             */
            private int is_join;
            private int is_finish;

            public String getTotal_bonus() {
                return total_bonus;
            }

            public String getTotal_user() {
                return total_user;
            }

            public String getFinish_user() {
                return finish_user;
            }

            public String getAverage() {
                return average;
            }

            public int getIs_join() {
                return is_join;
            }

            public int getIs_finish() {
                return is_finish;
            }
        }

        /**
         * Empty subclasses give each day its own type while keeping identical fields.
         */
        public static class TomorrowBean extends DayBean {
        }

        public static class TodayBean extends DayBean {
        }

        public static class YesterdayBean extends DayBean {
        }
    }
}
