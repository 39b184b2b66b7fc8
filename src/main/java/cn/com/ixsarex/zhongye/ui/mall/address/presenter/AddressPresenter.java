/*
 * Relays address requests from a view to AddressModelImpl, and the model's results back to that
 * view. The constructor creates the model with this presenter as its listener. Each outgoing call
 * (add, list, edit, set default, delete, cancelTag) is then forwarded unchanged, and each
 * IListener callback is passed straight to the stored view.
 */
package cn.com.ixsarex.zhongye.ui.mall.address.presenter;

import cn.com.ixsarex.zhongye.entity.AddressListBean;
import cn.com.ixsarex.zhongye.ui.mall.address.model.AddressModelImpl;
import cn.com.ixsarex.zhongye.ui.mall.address.view.AddressView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class AddressPresenter implements AddressView.Presenter,AddressModelImpl.IListener {

    private AddressView.View view;

    private AddressModelImpl model;

    public AddressPresenter(AddressView.View view){
        this.view = view;
        // Passing this registers the presenter as the model's IListener before any request can be
        // made.
        model = new AddressModelImpl(this);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void addAddress(HttpParams params) {
        model.addAddress(params);
    }

    @Override
    public void getAddressList() {
        model.getAddressList();
    }

    @Override
    public void editAddress(HttpParams params) {
        model.editAddress(params);
    }

    @Override
    public void setDefault(HttpParams params) {
        model.setDefault(params);
    }

    @Override
    public void delAddress(HttpParams params) {
        model.delAddress(params);
    }

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }

    @Override
    public void onAddAddress() {
        view.onAddAddress();
    }

    /**
     * Overload of the no-argument getAddressList above: this one is the model's result callback
     * and goes to the view, not to the model.
     */
    @Override
    public void getAddressList(List<AddressListBean> beans) {
        view.getAddressList(beans);
    }

    @Override
    public void onEditAddress() {
        view.onEditAddress();
    }

    @Override
    public void onSetDefault() {
        view.onSetDefault();
    }

    @Override
    public void onDelAddress() {
        view.onDelAddress();
    }

}
