package dxg.dxg_company;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dxg.dxg_company.activity.MyLogoPage;
import dxg.dxg_company.support.AppDriver;

/**
 * The start command (see README): runs the launcher MyLogoPage under Robolectric against the stand-in
 * server, lets the splash run, follows each activity the app starts and prints which screen is up.
 * Not a test: surefire runs it only when named (-Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void run() {
        AppDriver.server();
        Activity a = AppDriver.start(MyLogoPage.class);
        System.out.println("screen: " + AppDriver.screen(a));
        for (int i = 0; i < 5; i++) {
            AppDriver.pause(2500);
            Activity n = AppDriver.next(a);
            if (n == null) {
                break;
            }
            a = n;
            System.out.println("screen: " + AppDriver.screen(a));
        }
    }
}
