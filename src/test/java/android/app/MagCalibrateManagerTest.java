/*
 * Checks MagCalibrateManager against services published under "mag_calibrate". Values reach the
 * service as doubles and read back exactly, while the manager mirrors them into Settings.Global
 * keys prefixed "mag_calibrate_" as whole numbers. A service that refuses leaves those keys
 * unwritten. Each test publishes its service before building the manager.
 */
package android.app;

import static org.junit.Assert.*;

import android.os.IMagCalibrateService;
import android.provider.Settings;
import com.android.server.MagCalibrateService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class MagCalibrateManagerTest {
    /**
     * Each test registers its own service, so no calibration carries over between tests.
     */
    private static MagCalibrateManager publish(IMagCalibrateService service) {
        ShadowServiceManager.addBinderService("mag_calibrate", IMagCalibrateService.class, service);
        return new MagCalibrateManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Gives null for a key that was never written, which is what the refusal test relies on.
     */
    private static String setting(String name) {
        return Settings.Global.getString(RuntimeEnvironment.getApplication().getContentResolver(), "mag_calibrate_" + name);
    }

    @Test
    public void setBiasSendsDoublesAndStoresTruncatedInts() {
        MagCalibrateManager manager = publish(new MagCalibrateService());
        assertTrue(manager.setBias(1.7, -2, 3, 0.8, 1, 2.5));
        assertArrayEquals(new double[] {1.7, -2, 3, 0.8, 1, 2.5}, manager.getBias(), 0);
        // The setting drops the fraction, so 1.7 is stored as "1" while getBias still reads 1.7.
        assertEquals("1", setting("bias_x"));
        // A scaler of 0.8 is stored as "0", so stored scalers lose their fractional part.
        assertEquals("0", setting("scaler_x"));
    }

    @Test
    public void resetBiasRestoresNeutralValues() {
        MagCalibrateManager manager = publish(new MagCalibrateService());
        manager.setBias(5, 6, 7, 2, 3, 4);
        assertTrue(manager.resetBias());
        assertArrayEquals(new double[] {0, 0, 0, 1, 1, 1}, manager.getBias(), 0);
        assertEquals("0", setting("bias_z"));
        assertEquals("1", setting("scaler_y"));
    }

    @Test
    public void refusedCallsReturnFalseAndWriteNoSetting() {
        // This service refuses every call, so only the manager's handling of a false result is
        // under test.
        MagCalibrateManager manager = publish(new IMagCalibrateService.Stub() {
            public boolean resetBias() { return false; }
            public boolean setBias(double x_bias, double y_bias, double z_bias, double x_scaler, double y_scaler, double z_scaler) { return false; }
            public double[] getBias() { return null; }
        });
        assertFalse(manager.setBias(1, 2, 3, 4, 5, 6));
        assertFalse(manager.resetBias());
        // Null here shows the manager writes settings only after the service returns true.
        assertNull(setting("bias_x"));
        assertNull(setting("scaler_z"));
    }
}
