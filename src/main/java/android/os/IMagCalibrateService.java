// The "mag_calibrate" binder interface, shaped as aidl shapes one, with the members MagCalibrateManager calls.
package android.os;

/**
 * Bias and scaler values travel in one fixed order, x, y and z bias and then x, y and z scaler,
 * the same order getBias returns them in.
 */
public interface IMagCalibrateService extends IInterface {
    boolean resetBias() throws RemoteException;
    boolean setBias(double x_bias, double y_bias, double z_bias, double x_scaler, double y_scaler, double z_scaler) throws RemoteException;
    double[] getBias() throws RemoteException;

    /**
     * There is no proxy class, so asInterface only resolves a Stub living in the same process,
     * since queryLocalInterface gives null for any other binder.
     */
    abstract class Stub extends Binder implements IMagCalibrateService {
        private static final String DESCRIPTOR = "android.os.IMagCalibrateService";

        public Stub() {
            // Registering under DESCRIPTOR is what lets asInterface hand this same object back.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMagCalibrateService asInterface(IBinder obj) {
            return obj == null ? null : (IMagCalibrateService) obj.queryLocalInterface(DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
