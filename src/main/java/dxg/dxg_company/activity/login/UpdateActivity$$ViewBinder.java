/*
 * Binds the two tab TextViews of UpdateActivity by id when bind runs, and clears both references
 * again in unbind.
 */
package dxg.dxg_company.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import dxg.dxg_company.R;

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the layout lacks the id, and the
        // quoted field name goes into that error message.
        view = finder.findRequiredView(source, R.id.tv_sms_back, "field 'tv_sms_back'");
        target.tv_sms_back = finder.castView(view, R.id.tv_sms_back, "field 'tv_sms_back'");
        view = finder.findRequiredView(source, R.id.tv_email_back, "field 'tv_email_back'");
        target.tv_email_back = finder.castView(view, R.id.tv_email_back, "field 'tv_email_back'");
    }

    @Override
    public void unbind(T target) {
        target.tv_sms_back = null;
        target.tv_email_back = null;
    }
}
