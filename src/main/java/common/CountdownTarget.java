package common;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * A toggle-group listener that also holds the recording screen a RecordCountdownTimer and the
 * stop dialog's no/cancel listeners act on (MuteOrRecordToggleListener, LessonAzanToggleListener,
 * ToggleCheckListener).
 */
public interface CountdownTarget extends MaterialButtonToggleGroup.OnButtonCheckedListener {
}
