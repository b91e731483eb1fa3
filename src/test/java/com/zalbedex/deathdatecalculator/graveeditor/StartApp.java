package com.zalbedex.deathdatecalculator.graveeditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on its host, Robolectric (`mvn -B -q test -Dtest=StartApp`): MainActivity as the
 * system starts it, a few seconds of display frames, then a screenshot in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        // About 30 frames a second for 3000 ms of wall time. Without the sleep, the loop would run
        // as many frames as the host can manage in that time.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            app.frame();
            app.idle(33);
            Thread.sleep(33);
        }
        System.out.println("Screenshot: " + app.screenshot("start-screen"));
    }
}
