/*
 * Contract between a charge presenter and its screen. The presenter takes user id, token, amount,
 * client IP, channel, subject and body. The view receives a ChargeBean or an error string, plus
 * calls to show and hide a progress dialog.
 */
package dxg.dxg_company.mvp.contact;

import dxg.dxg_company.base.BasePresent;
import dxg.dxg_company.bean.ChargeBean;

public class ChargePresent {
    public interface Present extends BasePresent {
        void getInfo(int user_id, String token, String amount, String client_ip, String channel, String subject, String body);
    }
    public interface View {
        void showContent(ChargeBean chargeBean);
        void showFail(String error);
        void showProgressDialog();
        void dismissProgressDialog();
    }
}
