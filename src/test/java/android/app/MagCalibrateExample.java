/*
 * Publishes an in-memory MagCalibrateService under "mag_calibrate" in Robolectric's service
 * manager and builds a MagCalibrateManager on it, then prints each call's result with the six
 * values read back, first after setBias and then after resetBias.
 */
package android.app;

import android.os.IMagCalibrateService;
import com.android.server.MagCalibrateService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class MagCalibrateExample {
    @Test
    public void run() {
        // As the system server does, publish the service before a manager is made.
        ShadowServiceManager.addBinderService("mag_calibrate", IMagCalibrateService.class, new MagCalibrateService());
        MagCalibrateManager manager = new MagCalibrateManager(RuntimeEnvironment.getApplication());
        // Values come back unchanged, so this prints "true [12.5, -3.25, 40.0, 1.1, 0.95, 1.02]".
        System.out.println(manager.setBias(12.5, -3.25, 40, 1.1, 0.95, 1.02) + " " + Arrays.toString(manager.getBias()));
        // Here the output is "true [0.0, 0.0, 0.0, 1.0, 1.0, 1.0]".
        System.out.println(manager.resetBias() + " " + Arrays.toString(manager.getBias()));
    }
}
