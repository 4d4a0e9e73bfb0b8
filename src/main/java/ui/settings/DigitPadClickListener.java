/*
 * Handles a numeric keypad. Buttons 0 to 9 append their digit to the shown text and keep
 * activity.pageNumber equal to it, while any other digit value removes the last character. Every
 * click starts from the text currently on display rather than from the stored field, so text
 * changed elsewhere is picked up.
 */
package ui.settings;

import android.view.View;
import android.widget.TextView;

import in.soltetor.nfa.MainActivity;

/**
 * Single class that is used to handle all the Number buttons actions.
 */
public final class DigitPadClickListener implements View.OnClickListener {
  /**
   * 0 to 9 append that digit; any other value, such as -1, makes the button a delete key.
   */
  public final int digit;
  public final MainActivity activity;
  public final TextView display;

  public DigitPadClickListener(MainActivity activity, TextView display, int digit) {
    this.digit = digit;
    this.activity = activity;
    this.display = display;
  }

    /*
  * Appends the digit to the shown text and stores it as the page number;
  * any other index removes the last character
  * */

  @Override
  public void onClick(View v) {
    // Each digit case reads the display, appends its digit and writes the result to both the field
    // and the display; with "12" showing, digit 3 gives "123".
    switch (digit) {
      case 0:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("0").toString());
        break;
      case 1:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("1").toString());
        break;
      case 2:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("2").toString());
        break;
      case 3:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("3").toString());
        break;
      case 4:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("4").toString());
        break;
      case 5:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("5").toString());
        break;
      case 6:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("6").toString());
        break;
      case 7:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("7").toString());
        break;
      case 8:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("8").toString());
        break;
      case 9:
        activity.pageNumber = display.getText().toString();
        display.setText(activity.pageNumber = new StringBuilder().append(activity.pageNumber).append("9").toString());
        break;
      default:
        /*deleting one by one*/
        activity.pageNumber = display.getText().toString();
        // An empty display is left as it is, so deleting with nothing shown has no effect.
        if (activity.pageNumber.length() >= 1) {
          // The last character is cut, e.g. "123" becomes "12".
          display.setText(activity.pageNumber.substring(0, activity.pageNumber.length() - 1));
        }
    }
  }
}
