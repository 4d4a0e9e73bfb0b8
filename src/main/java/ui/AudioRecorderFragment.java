package ui;

import app.azan.ui.LessonRecorderFragment;

/**
 * The audio recorder page of the home tabs: the chunked lesson recorder.
 */
public class AudioRecorderFragment extends LessonRecorderFragment {
}
