package dxg.dxg_company.support;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * On a device SystemClock.sleep() blocks the calling thread. Robolectric's clock only jumps ahead, so a
 * background thread that sleeps between posts (the home page's rolling text) would flood the main looper.
 * This sleeps for real; the main looper's clock is moved on by AppDriver as real time passes.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
