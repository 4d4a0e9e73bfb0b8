/*
 * Smooths raw sensor readings into MainActivity's preview, then asks the preview to recompute
 * orientation. Mode 0 works for a CompassCalibrator: it feeds magnetic field readings and passes
 * accuracy changes back to it. Any other mode works for MainActivity directly: it feeds
 * accelerometer readings and derives pitch and level angles from the smoothed gravity vector.
 */
package ui.settings;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import in.soltetor.nfa.MainActivity;

public final class SensorForwarder implements SensorEventListener {
    public final int mode;
    /**
     * A CompassCalibrator in mode 0 and a MainActivity otherwise; each branch casts it to match.
     */
    public final Object target;

    public SensorForwarder(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (mode) {
            case 0: {
                CompassCalibrator cal = (CompassCalibrator) target;
                MainActivity main = cal.activity;
                main.preview.hasMagneticField = true;
                // low-pass filter on the magnetic field readings
                for (int i = 0; i < 3; i++) {
                    // Each axis keeps 80% of its old value and takes about 20% of the new one. For
                    // example, an old 10 and a new 20 give about 12, which damps jitter but lags
                    // real changes.
                    main.preview.magneticField[i] = 0.8f * main.preview.magneticField[i] + 0.19999999f * event.values[i];
                }
                main.preview.recalculateOrientation();
                return;
            }
            default: {
                MainActivity main = (MainActivity) target;
                main.preview.hasGravity = true;
                // low-pass filter on the accelerometer readings
                for (int i = 0; i < 3; i++) {
                    main.preview.gravity[i] = 0.8f * main.preview.gravity[i] + 0.19999999f * event.values[i];
                }
                main.preview.recalculateOrientation();
                double[] gvec = {main.preview.gravity[0], main.preview.gravity[1], main.preview.gravity[2]};
                // Length of the smoothed gravity vector. If it is 1e-8 or less the angles are
                // undefined, so both flags end up false and onAnglesUpdated is not called.
                double gravityMagnitude = Math.sqrt(gvec[0] * gvec[0] + gvec[1] * gvec[1] + gvec[2] * gvec[2]);
                main.preview.hasPitchAngle = false;
                if (gravityMagnitude > 1.0E-8) {
                    main.preview.hasPitchAngle = true;
                    // Pitch is asin(-z/|g|) in degrees, from -90 to 90. For example, gravity (0,
                    // 9.8, 0) gives pitch 0, and level atan2(0, 9.8) also gives 0.
                    main.preview.pitchAngle = 180.0 * Math.asin(-gvec[2] / gravityMagnitude) / Math.PI;
                    main.preview.hasLevelAngle = true;
                    main.preview.levelAngle = 180.0 * Math.atan2(-gvec[0], gvec[1]) / Math.PI;
                    // atan2 gives -180 to 180, so negative values are moved into 0 to 360; for
                    // example, -30 becomes 330.
                    if (main.preview.levelAngle < -0.0d) {
                        main.preview.levelAngle += 360.0d;
                    }
                    main.preview.onAnglesUpdated();
                } else {
                    Log.e("Preview", "accel sensor has zero mag: " + gravityMagnitude);
                    main.preview.hasLevelAngle = false;
                }
                return;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        switch (mode) {
            case 0: {
                CompassCalibrator cal = (CompassCalibrator) target;
                // Stores the accuracy, then updates any open dialog's text, then decides whether
                // to prompt, so a newly shown dialog starts with the current level.
                cal.accuracy = accuracy;
                cal.updateAccuracyMessage();
                cal.promptAccuracyIfNeeded();
                return;
            }
            default:
                return;
        }
    }
}
