package util;

import android.content.Intent;

import androidx.activity.m_2;

import n4.e0_2;

/**
 * Contract that launches the given intent unchanged and wraps the returned
 * result code and data.
 */
public final class StartActivityForResult extends e0_2 {

    /**
     * Returns the input intent unchanged.
     *
     * @param context The caller.
     * @param input   The intent to launch.
     * @return The same intent.
     */
    @Override
    public final Intent d(m_2 context, Object input) {
        // The input must be an Intent, or this cast throws.
        Intent intent = (Intent) input;
        v_2.u("context", context);
        return intent;
    }

    @Override
    public final Object p(Intent intent, int resultCode) {
        // Both the returned data and the result code are kept.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
