/*
 * Adapts a plain Intent launch to the ActivityResultContract shape. createIntent hands the
 * caller's Intent back to be started, and parseResult pairs the returned data with the result code
 * in one object, so callers get both from a single result.
 */
package util;

import android.content.Intent;

import android.content.Context;

import n4.ActivityResultContract;

/**
 * Contract that launches the given intent unchanged and wraps the returned
 * result code and data.
 */
public final class StartActivityForResult extends ActivityResultContract {

    /**
     * Returns the input intent unchanged.
     *
     * @param context The caller.
     * @param input   The intent to launch.
     * @return The same intent.
     */
    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input must be an Intent, or this cast throws.
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter("context", context);
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Both the returned data and the result code are kept.
        return new androidx.activity.result.ActivityResultData(intent, resultCode);
    }
}
