/*
 * Wraps the binder service registered as "mag_calibrate" to reset, set and read magnetometer
 * calibration values. Reset and set calls go to the service first; only when it returns true are
 * the values mirrored into six global settings as integers. Each call traps a RemoteException,
 * logs it, and reports failure.
 */
package android.app;

import android.content.Context;
import android.os.IBinder;
import android.os.IMagCalibrateService;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.provider.Settings;
import android.util.Log;

public class MagCalibrateManager {
    private static String TAG ="MagCalibrateManager";
    /**
     * Static, so every instance shares one proxy; each constructor replaces it with a fresh
     * lookup.
     */
    private static IMagCalibrateService sService;
    Context mContext;

    public MagCalibrateManager(Context context) {
        IBinder b = ServiceManager.getService("mag_calibrate");
        sService = IMagCalibrateService.Stub.asInterface(b);
        mContext = context;
        Log.d(TAG, "new MagCalibrateManager service.");
    }

    /**
     * Writes zero for each bias and one for each scaler. It runs only after the service accepts a
     * reset.
     */
    private void resetCalibrate() {
        Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_bias_x", 0);
        Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_bias_y", 0);
        Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_bias_z", 0);
        Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_scaler_x", 1);
        Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_scaler_y", 1);
        Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_scaler_z", 1);

    }

    public boolean resetBias() {
        try {
            // The service is asked first so the settings stay unchanged when it refuses or the
            // call throws.
            if (!sService.resetBias()) {
                return false;
            } else {
                resetCalibrate();
                return true;
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
        return false;
    }

    public boolean setBias(double x_bias, double y_bias, double z_bias, double x_scaler, double y_scaler, double z_scaler) {
        try {
            if (!sService.setBias(x_bias, y_bias, z_bias, x_scaler, y_scaler, z_scaler)) {
                return false;
            } else {
                // Each cast truncates toward zero, so 2.9 is stored as 2 and -0.5 as 0. The
                // settings can therefore differ from the doubles held by the service.
                Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_bias_x", (int) x_bias);
                Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_bias_y", (int) y_bias);
                Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_bias_z", (int) z_bias);
                Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_scaler_x", (int) x_scaler);
                Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_scaler_y", (int) y_scaler);
                Settings.Global.putInt(mContext.getContentResolver(), "mag_calibrate_scaler_z", (int) z_scaler);
                return true;
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
        return false;
    }

    public double[] getBias() {
        try {
            // The service's array is returned as is; on a RemoteException the method returns null,
            // so callers must check for it.
            return sService.getBias();
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }
}
