/*
 * Moves focus along a row of six one-digit passcode boxes as the user types. The fragment attaches
 * one watcher per box, and the index picks the box: 0 to 3 serve boxes 1 to 4, and the default
 * branch, reached by 4 or any larger index, serves box 5. All watchers share the fragment's
 * passcodeBuilder as a scratch buffer. beforeTextChanged empties it, onTextChanged fills it and
 * advances focus, and afterTextChanged keeps focus on the box if the buffer stayed empty.
 */
package app.azan.ui;

import android.text.Editable;
import android.text.TextWatcher;

import in.soltetor.nfa.fragments.fWelcomeQuestion1_5school;

public final class WelcomeQuestion15SchoolTextWatcher
implements TextWatcher {
    /**
     * This is the box this watcher serves. Every method switches on it the same way, so the
     * branches for one box must stay in step across all three methods.
     */
    public final int index;
    public final fWelcomeQuestion1_5school fragment;

    public WelcomeQuestion15SchoolTextWatcher(fWelcomeQuestion1_5school fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Runs last for each edit. If the buffer is still empty, the edit did not advance focus, for
     * example after deleting the digit, so the box asks for focus again and the user stays on it.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.index) {
            default: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcodeDigit5.requestFocus();
                return;
            }
            case 3: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcodeDigit4.requestFocus();
                return;
            }
            case 2: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcodeDigit3.requestFocus();
                return;
            }
            case 1: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcodeDigit2.requestFocus();
                return;
            }
            case 0: 
        }
        if (this.fragment.passcodeBuilder.length() != 0) return;
        this.fragment.passcodeDigit1.requestFocus();
    }

    /**
     * Runs first for each edit and is identical for every index. A single leftover character, such
     * as the digit left by the previous box, is removed so that onTextChanged sees an empty
     * buffer.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.index) {
            default: {
                if (this.fragment.passcodeBuilder.length() != 1) return;
                this.fragment.passcodeBuilder.deleteCharAt(0);
                return;
            }
            case 3: {
                if (this.fragment.passcodeBuilder.length() != 1) return;
                this.fragment.passcodeBuilder.deleteCharAt(0);
                return;
            }
            case 2: {
                if (this.fragment.passcodeBuilder.length() != 1) return;
                this.fragment.passcodeBuilder.deleteCharAt(0);
                return;
            }
            case 1: {
                if (this.fragment.passcodeBuilder.length() != 1) return;
                this.fragment.passcodeBuilder.deleteCharAt(0);
                return;
            }
            case 0: 
        }
        if (this.fragment.passcodeBuilder.length() != 1) return;
        this.fragment.passcodeBuilder.deleteCharAt(0);
    }

    /**
     * Advances only when the buffer is empty and the box now holds exactly one character. For
     * example, typing 7 into box 2 puts 7 in the buffer and passes focus and a visible cursor to
     * box 3.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.index) {
            default: {
                // Box 5 moves on to box 6. No branch here watches box 6 itself.
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcodeDigit5.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcodeDigit5.clearFocus();
                    this.fragment.passcodeDigit6.requestFocus();
                    this.fragment.passcodeDigit6.setCursorVisible(true);
                    return;
                }
                return;
            }
            case 3: {
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcodeDigit4.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcodeDigit4.clearFocus();
                    this.fragment.passcodeDigit5.requestFocus();
                    this.fragment.passcodeDigit5.setCursorVisible(true);
                    return;
                }
                return;
            }
            case 2: {
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcodeDigit3.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcodeDigit3.clearFocus();
                    this.fragment.passcodeDigit4.requestFocus();
                    this.fragment.passcodeDigit4.setCursorVisible(true);
                    return;
                }
                return;
            }
            case 1: {
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcodeDigit2.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcodeDigit2.clearFocus();
                    this.fragment.passcodeDigit3.requestFocus();
                    this.fragment.passcodeDigit3.setCursorVisible(true);
                    return;
                }
                return;
            }
            // Index 0 has no body and falls out of the switch to the box 1 code below; the same
            // pattern appears in all three methods.
            case 0: 
        }
        if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcodeDigit1.getText().length() == 1)) {
            this.fragment.passcodeBuilder.append(charSequence);
            this.fragment.passcodeDigit1.clearFocus();
            this.fragment.passcodeDigit2.requestFocus();
            this.fragment.passcodeDigit2.setCursorVisible(true);
        }
    }
}
