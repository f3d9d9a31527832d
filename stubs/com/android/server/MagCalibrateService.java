// Stand-in for the system's "mag_calibrate" service and its magnetometer: keeps the calibration in memory.
package com.android.server;

import android.os.IMagCalibrateService;

public class MagCalibrateService extends IMagCalibrateService.Stub {
    private double[] mBias = {0, 0, 0, 1, 1, 1};

    public boolean resetBias() {
        return setBias(0, 0, 0, 1, 1, 1);
    }

    public boolean setBias(double x_bias, double y_bias, double z_bias, double x_scaler, double y_scaler, double z_scaler) {
        mBias = new double[] {x_bias, y_bias, z_bias, x_scaler, y_scaler, z_scaler};
        return true;
    }

    public double[] getBias() {
        return mBias.clone();
    }
}
