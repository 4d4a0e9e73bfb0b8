/*
 * Confirms the chapter and page number dialog. It reads the spinner's selected item and the page
 * text, copies them into the activity and the default preferences, and closes the dialog and
 * applies the page settings only when both are non-empty.
 */
package ui.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import in.soltetor.nfa.MainActivity;

import androidx.preference.PreferenceManager;

public final class PageNumberConfirmListener implements View.OnClickListener {
  public final MainActivity activity;
  public final AppCompatSpinner chapterNameSpinner;
  public final boolean refresh;
  public final boolean restart;
  public final Dialog dialog;
  public final TextView pageNumberTxtView;

  public PageNumberConfirmListener(MainActivity activity,
                                      AppCompatSpinner chapterNameSpinner,
                                      TextView pageNumberTxtView,
                                      boolean refresh,
                                      boolean restart,
                                      Dialog dialog) {
    this.activity = activity;
    this.chapterNameSpinner = chapterNameSpinner;
    this.pageNumberTxtView = pageNumberTxtView;
    this.refresh = refresh;
    this.restart = restart;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    activity.chapter="";
    activity.pageNumber="";
    activity.chapter=chapterNameSpinner.getSelectedItem().toString();
    activity.pageNumber= pageNumberTxtView.getText().toString();
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
    SharedPreferences.Editor editor_sp = sp.edit();
    // Both values are saved before the check below, so empty values are stored too.
    editor_sp.putString("BHN_VIDEO_TAKEN_CHAPTER", activity.chapter);
    editor_sp.apply();
    editor_sp.putString("BHN_VIDEO_TAKEN_PAGENUMBER", activity.pageNumber);
    editor_sp.apply();

    // If either value is empty, a message is shown and the dialog stays open for another try.
    if (null == activity.chapter || activity.chapter.equals("") || null == activity.pageNumber || activity.pageNumber.equals("")) {
      activity.messenger.show(activity.messageAnchor, "Enter the values", false);
    } else {
      // The refresh and restart flags from construction are passed straight through.
      activity.messenger.applyPageSettings(refresh,restart);
      dialog.dismiss();
    }
  }


}
