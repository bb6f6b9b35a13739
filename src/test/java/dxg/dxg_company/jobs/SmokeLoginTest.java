package dxg.dxg_company.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dxg.dxg_company.support.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SmokeLoginTest {
    @Test
    public void login() {
        AppDriver.server();
        Activity main = AppDriver.login();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        System.out.println(AppDriver.screen(main));
    }
}
