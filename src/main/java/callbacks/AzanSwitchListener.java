/*
 * Switch listener that writes the new checked state into the "global" preferences, with the key
 * and value type chosen by kind.
 */
package callbacks;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

/**
 * The offline-azan switches, by kind: 3 fSettings and 4 fSettingsNew store the user's choice
 * (BHN_USER_OFFLINE_AZAN, "true"/"false"); 5, the give-azan page, stores the mosque default
 * (BHN_STUDENT_OFFLINE_AZAN). Both live in the "global" preferences.
 */
public final class AzanSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public AzanSwitchListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The preferences come from the button's own context, so fragment is not needed here.
        android.content.SharedPreferences global = button.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        switch (kind) {
            case 5:
                // Stored as a boolean, so readers must use getBoolean.
                global.edit().putBoolean("BHN_STUDENT_OFFLINE_AZAN", isChecked).apply();
                break;
            default:
                // Every kind but 5 stores the text "true" or "false" under one shared key, so
                // kinds 3 and 4 overwrite each other and readers need getString.
                global.edit().putString("BHN_USER_OFFLINE_AZAN", String.valueOf(isChecked)).apply();
                break;
        }
    }
}
