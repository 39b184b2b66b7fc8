/*
 * Holds a city ID and a region name as two Strings with plain accessors; unlike GetMyFriendsBean
 * it does not implement Serializable.
 */
package cn.com.ixsarex.zhongye.ui.mall.address.myfriendview;

public class JsonCityBean {

    private String CityID;
    private String RegionName;

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String CityID) {
        this.CityID = CityID;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }
}
