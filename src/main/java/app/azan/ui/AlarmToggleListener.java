/*
 * Reacts to one of five prayer-alarm switches on the fAddStudent screen being flipped. The index
 * given at construction picks the preference key and the slot number handed on: indexes 0 to 3 map
 * to slots 1 to 4, and any other index maps to slot 5 with ALARM_ISHA. Turning a switch on stores
 * true, subscribes the slot and schedules the first alarm, then schedules or cancels the second
 * alarm depending on the offline azan setting. Turning it off stores false, cancels both alarms
 * and unsubscribes. All branches work through the fragment's globalPreferences, views and attached
 * activity, and apply the editor once at the end.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import in.soltetor.nfa.fragments.fAddStudent;

import app.azan.util.AzanUtils;

public final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Selects the prayer slot. Values 0 to 3 have their own case, and every other value, including
   * negatives, runs the ISHA branch.
   */
  public final int index;
  /**
   * Supplies globalPreferences, the host activity for a context, and the circle and progress views
   * passed to subscribe and unsubscribe.
   */
  public final fAddStudent fragment;

  public AlarmToggleListener(fAddStudent fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override // android.widget.CompoundButton$OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Each case uses slot number index plus one. For example, index 2 writes ALARM_ASAR and passes
    // slot 3 to every call.
    switch (index) {
      case 0: {
        // One editor per click, so both the on and off paths write their key and reach the single
        // apply at the end of the case.
        SharedPreferences.Editor editor = fragment.globalPreferences.edit();
        if(isChecked) {
          editor.putBoolean("ALARM_FAJIR", true);
          // The circle and progress views of the same prayer go with the slot number, so the
          // fragment can update that row's display.
          fragment.subscribeAlarmTopic(1, fragment.fajirCircle, fragment.fajirProgress);
          // getActivity() must be non-null here, so the fragment has to be attached when the
          // switch changes. The application context is passed rather than the activity.
          AzanUtils.scheduleAlarmMinus3(1, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          // The editor has not been applied yet, so any read of globalPreferences inside this
          // check sees the values stored before this click.
          if(AzanUtils.isOfflineAzanEnabled(fragment.globalPreferences, "ALARM_FAJIR")) {
            AzanUtils.scheduleAlarmPlus3(1, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          }
          else {
            // When offline azan is off, the second alarm for this slot is cancelled so one
            // scheduled by an earlier enable does not remain.
            AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 1);
          }
        }
        else {
          editor.putBoolean("ALARM_FAJIR", false);
          // Switching off clears both kinds of alarm for the slot, whichever of them had been
          // scheduled.
          AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 1);
          AzanUtils.cancelReminderAlarm(fragment.getActivity().getApplicationContext(), 1);
          fragment.unsubscribeAlarmTopic(1, fragment.fajirCircle, fragment.fajirProgress);
        }

        // apply() writes the change asynchronously. Each case returns straight after, so exactly
        // one apply runs per click.
        editor.apply();
        return;
      }
      // Same steps as case 0 for slot 2. In the off path the unsubscribe runs before the cancels.
      case 1: {
        SharedPreferences.Editor editor = fragment.globalPreferences.edit();
        if(isChecked) {
          editor.putBoolean("ALARM_ZOHAR", true);
          fragment.subscribeAlarmTopic(2, fragment.zoharCircle, fragment.zoharProgress);
          AzanUtils.scheduleAlarmMinus3(2, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          if(AzanUtils.isOfflineAzanEnabled(fragment.globalPreferences, "ALARM_ZOHAR")) {
            AzanUtils.scheduleAlarmPlus3(2, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          }
          else {
            AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 2);
          }
        }
        else {
          editor.putBoolean("ALARM_ZOHAR", false);
          fragment.unsubscribeAlarmTopic(2, fragment.zoharCircle, fragment.zoharProgress);
          AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 2);
          AzanUtils.cancelReminderAlarm(fragment.getActivity().getApplicationContext(), 2);
        }

        editor.apply();
        return;
      }
      // Same steps as case 0 for slot 3 with ALARM_ASAR.
      case 2: {
        SharedPreferences.Editor editor = fragment.globalPreferences.edit();
        if(isChecked) {
          editor.putBoolean("ALARM_ASAR", true);
          fragment.subscribeAlarmTopic(3, fragment.asarCircle, fragment.asarProgress);
          AzanUtils.scheduleAlarmMinus3(3, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          if(AzanUtils.isOfflineAzanEnabled(fragment.globalPreferences, "ALARM_ASAR")) {
            AzanUtils.scheduleAlarmPlus3(3, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          }
          else {
            AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 3);
          }
        }
        else {
          editor.putBoolean("ALARM_ASAR", false);
          AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 3);
          AzanUtils.cancelReminderAlarm(fragment.getActivity().getApplicationContext(), 3);
          fragment.unsubscribeAlarmTopic(3, fragment.asarCircle, fragment.asarProgress);
        }

        editor.apply();
        return;
      }
      // Same steps as case 0 for slot 4 with ALARM_MAHRIB, unsubscribing before cancelling when
      // switched off.
      case 3: {
        SharedPreferences.Editor editor = fragment.globalPreferences.edit();
        if(isChecked) {
          editor.putBoolean("ALARM_MAHRIB", true);
          fragment.subscribeAlarmTopic(4, fragment.mahribCircle, fragment.mahribProgress);
          AzanUtils.scheduleAlarmMinus3(4, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          if(AzanUtils.isOfflineAzanEnabled(fragment.globalPreferences, "ALARM_MAHRIB")) {
            AzanUtils.scheduleAlarmPlus3(4, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          }
          else {
            AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 4);
          }
        }
        else {
          editor.putBoolean("ALARM_MAHRIB", false);
          fragment.unsubscribeAlarmTopic(4, fragment.mahribCircle, fragment.mahribProgress);
          AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 4);
          AzanUtils.cancelReminderAlarm(fragment.getActivity().getApplicationContext(), 4);
        }

        editor.apply();
        return;
      }
      // Handles index 4 and any value not matched above, always as slot 5.
      default: {
        SharedPreferences.Editor editor = fragment.globalPreferences.edit();
        if(isChecked) {
          editor.putBoolean("ALARM_ISHA", true);
          fragment.subscribeAlarmTopic(5, fragment.ishaCircle, fragment.ishaProgress);
          AzanUtils.scheduleAlarmMinus3(5, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          if(AzanUtils.isOfflineAzanEnabled(fragment.globalPreferences, "ALARM_ISHA")) {
            AzanUtils.scheduleAlarmPlus3(5, fragment.globalPreferences, fragment.getActivity().getApplicationContext());
          }
          else {
            AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 5);
          }
        }
        else {
          editor.putBoolean("ALARM_ISHA", false);
          AzanUtils.cancelAzanAlarm(fragment.getActivity().getApplicationContext(), 5);
          AzanUtils.cancelReminderAlarm(fragment.getActivity().getApplicationContext(), 5);
          fragment.unsubscribeAlarmTopic(5, fragment.ishaCircle, fragment.ishaProgress);
        }

        editor.apply();
        return;
      }
    }
  }
}
