/*
 * Requests charge information through RetrofitHelper and passes the outcome to a
 * ChargePresent.View. getInfo hands all seven arguments to getChargeInfo. A response's result goes
 * to showContent, and an error's text goes to showFail. detachView drops the view reference, so
 * callbacks that arrive later do nothing.
 */
package dxg.dxg_company.mvp.presenter;

import dxg.dxg_company.bean.ChargeBean;
import dxg.dxg_company.http.HttpResponseInfo;
import dxg.dxg_company.http.RetrofitHelper;
import dxg.dxg_company.mvp.contact.ChargePresent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargePresenter implements ChargePresent.Present{
    /**
     * Cleared by detachView; both callbacks check it, so a response arriving after detach is
     * dropped.
     */
    ChargePresent.View view;

    public ChargePresenter(ChargePresent.View view) {
        this.view=view;
    }

    @Override
    public void getInfo(int user_id, String token, String amount, String client_ip, String channel, String subject, String body) {
        // Subscribed on the io scheduler and observed on the Android main thread, so the View
        // methods run on the UI thread.
        RetrofitHelper.getInstance().getChargeInfo(user_id,token,amount,client_ip,channel,subject,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResponseInfo<ChargeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message passed to showFail is the Throwable's toString, which
                        // includes its class name.
                        if (view!=null)
                            view.showFail(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseInfo<ChargeBean> chargeBeanHttpResponseInfo) {
                        // The wrapped result is handed to showContent directly; no other response
                        // field is examined here.
                        if (view!=null)
                            view.showContent(chargeBeanHttpResponseInfo.getResult());
                    }
                });

    }

    @Override
    public void detachView() {
        view=null;
    }
}
