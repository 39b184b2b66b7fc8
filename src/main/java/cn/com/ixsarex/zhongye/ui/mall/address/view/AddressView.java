/*
 * Groups the three interfaces of the address screen. View receives outcomes: an error string, a
 * list of AddressListBean, or a bare completion signal for each operation. Presenter and Model
 * declare the same six requests, and add, edit, set default and delete each take HttpParams.
 */
package cn.com.ixsarex.zhongye.ui.mall.address.view;

import cn.com.ixsarex.zhongye.entity.AddressListBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class AddressView {

    public interface View {
        void onErrorData(String error);
        void onAddAddress();
        void getAddressList(List<AddressListBean> beans);
        void onEditAddress();
        void onSetDefault();
        void onDelAddress();
    }

    public interface Presenter  {
        void cancelTag();
        void addAddress(HttpParams params);
        void getAddressList();
        void editAddress(HttpParams params);
        void setDefault(HttpParams params);
        void delAddress(HttpParams params);
    }

    public interface Model {
        void cancelTag();
        void addAddress(HttpParams params);
        void getAddressList();
        void editAddress(HttpParams params);
        void setDefault(HttpParams params);
        void delAddress(HttpParams params);
    }
}
