/*
 * Receives speech recognizer callbacks and reacts only to final results: if any candidate phrase
 * contains "cheese", the controller's primary MainActivity runs its primary action.
 */
package ui.settings;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import app.azan.AzanController;
import in.soltetor.nfa.MainActivity;

/** Voice control of the camera (preference_audio_control "voice"): saying "cheese" takes the photo. */
public final class RecognitionListener implements android.speech.RecognitionListener {
    public final AzanController controller;

    public RecognitionListener(AzanController controller) { this.controller = controller; }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> words = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // A missing result list does nothing. Matching lowercases each phrase in the default
        // locale and looks for the word as a substring, so "Cheeseburger" also triggers. The
        // return stops at the first match, so one result set fires one action.
        if (words != null) for (String w : words)
            if (w.toLowerCase().contains("cheese")) {
                ((MainActivity) controller.primary).performPrimaryAction(false);
                return;
            }
    }

    @Override public void onReadyForSpeech(Bundle params) {}
    @Override public void onBeginningOfSpeech() {}
    @Override public void onRmsChanged(float rmsdB) {}
    @Override public void onBufferReceived(byte[] buffer) {}
    @Override public void onEndOfSpeech() {}
    @Override public void onError(int error) {}
    @Override public void onPartialResults(Bundle partialResults) {}
    @Override public void onEvent(int eventType, Bundle params) {}
}
