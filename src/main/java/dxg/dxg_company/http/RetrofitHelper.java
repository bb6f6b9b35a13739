/*
 * Builds one Retrofit client lazily on the first getInstance call, with Gson conversion and RxJava
 * call adaptation, and exposes APIService calls as Observables. The synchronized getter makes
 * concurrent first calls create a single instance. A request runs only when its Observable is
 * subscribed.
 */
package dxg.dxg_company.http;

import dxg.dxg_company.bean.ChargeBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Retrofit单例，包装APIService的接口（根地址与HttpUtils相同）。
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private final APIService service;

    private RetrofitHelper() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUtils.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(APIService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /** 创建充值订单 */
    public Observable<HttpResponseInfo<ChargeBean>> getChargeInfo(int user_id, String token, String amount, String client_ip,
                                                                  String channel, String subject, String body) {
        // With RxJavaCallAdapterFactory.create() the call runs on whichever thread subscribes, so
        // the caller picks the scheduler.
        return service.getChargeInfo(user_id, token, amount, client_ip, channel, subject, body);
    }
}
