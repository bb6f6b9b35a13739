/*
 * Declares a Retrofit endpoint that posts a charge request as form fields and delivers the parsed
 * HttpResponseInfo wrapping a ChargeBean through an RxJava Observable.
 */
package dxg.dxg_company.http;

import dxg.dxg_company.bean.ChargeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface APIService    {
    @FormUrlEncoded
    @POST("createCharge")
    Observable<HttpResponseInfo<ChargeBean>>
    getChargeInfo(@Field("user_id")int user_id,
                  @Field("token")String token,
                  @Field("amount")String amount,
                  @Field("client_ip")String ip,
      @Field("channel")String
 channel,
                  @Field("subject")String subject,
                  @Field("body")String body);
}
