package dxg.dxg_company.jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dxg.dxg_company.R;
import dxg.dxg_company.fuwu.FuwuBangActivity;
import dxg.dxg_company.support.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /** Texts of each row of a RecyclerView, after laying it out. */
    static List<String> rows(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        List<String> out = new ArrayList<>();
        if (rv.getAdapter() == null) return out;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? "?" : String.join(" ", texts(h.itemView)));
        }
        return out;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void s1Hub() {
        AppDriver.server();
        AppDriver.login();
        final FuwuBangActivity a = AppDriver.start(FuwuBangActivity.class);
        AppDriver.pause(3000);
        System.out.println("J12 " + AppDriver.screen(a));
        System.out.println("J12 recy " + rows(a, R.id.recy));
        System.out.println("J12 recy2 " + rows(a, R.id.recy2));
        System.out.println("J12 recy3 " + rows(a, R.id.recy3));
    }
}
