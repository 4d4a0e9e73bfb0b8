/*
 * Moves focus forward automatically through the six passcode2 boxes, one digit per box. Each box
 * gets its own watcher: indexes 0 to 3 map to boxes 1 to 4, and the default branch, taken for 4 or
 * any higher index, maps to box 5. The three callbacks run in order for every edit and share the
 * fragment's passcodeBuilder. The buffer is emptied before the change and filled, with focus moved
 * on, during it. If it is still empty afterwards, focus is pulled back to the box.
 */
package app.azan.ui;

import android.text.Editable;
import android.text.TextWatcher;

import in.soltetor.nfa.fragments.fWelcomeQuestion1_6school;

public final class WelcomeQuestion16SchoolTextWatcher
implements TextWatcher {
    /**
     * Selects the box in every callback, so a box's branches in the three methods must be edited
     * together.
     */
    public final int index;
    public final fWelcomeQuestion1_6school fragment;

    public WelcomeQuestion16SchoolTextWatcher(fWelcomeQuestion1_6school fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * An empty buffer here means onTextChanged did not move on, as when a digit was deleted or the
     * box holds more than one character, so this box reclaims focus.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.index) {
            default: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcode2Digit5.requestFocus();
                return;
            }
            case 3: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcode2Digit4.requestFocus();
                return;
            }
            case 2: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcode2Digit3.requestFocus();
                return;
            }
            case 1: {
                if (this.fragment.passcodeBuilder.length() != 0) return;
                this.fragment.passcode2Digit2.requestFocus();
                return;
            }
            case 0: 
        }
        if (this.fragment.passcodeBuilder.length() != 0) return;
        this.fragment.passcode2Digit1.requestFocus();
    }

    /**
     * Every index does the same thing. A buffer holding exactly one character, left from the last
     * accepted digit, is cleared so that the coming change can be accepted.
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
     * A digit is accepted only if the buffer is empty and the box's text is one character long.
     * For example, typing 4 into box 1 makes the buffer 4, box 1 loses focus, and box 2 gains it
     * with its cursor shown.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.index) {
            default: {
                // Box 5 hands off to box 6, which has no branch of its own.
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcode2Digit5.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcode2Digit5.clearFocus();
                    this.fragment.passcode2Digit6.requestFocus();
                    this.fragment.passcode2Digit6.setCursorVisible(true);
                    return;
                }
                return;
            }
            case 3: {
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcode2Digit4.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcode2Digit4.clearFocus();
                    this.fragment.passcode2Digit5.requestFocus();
                    this.fragment.passcode2Digit5.setCursorVisible(true);
                    return;
                }
                return;
            }
            case 2: {
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcode2Digit3.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcode2Digit3.clearFocus();
                    this.fragment.passcode2Digit4.requestFocus();
                    this.fragment.passcode2Digit4.setCursorVisible(true);
                    return;
                }
                return;
            }
            case 1: {
                if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcode2Digit2.getText().length() == 1)) {
                    this.fragment.passcodeBuilder.append(charSequence);
                    this.fragment.passcode2Digit2.clearFocus();
                    this.fragment.passcode2Digit3.requestFocus();
                    this.fragment.passcode2Digit3.setCursorVisible(true);
                    return;
                }
                return;
            }
            // Index 0 has no body and reaches the box 1 code after the switch.
            case 0: 
        }
        if ((this.fragment.passcodeBuilder.length() == 0) & (this.fragment.passcode2Digit1.getText().length() == 1)) {
            this.fragment.passcodeBuilder.append(charSequence);
            this.fragment.passcode2Digit1.clearFocus();
            this.fragment.passcode2Digit2.requestFocus();
            this.fragment.passcode2Digit2.setCursorVisible(true);
        }
    }
}
