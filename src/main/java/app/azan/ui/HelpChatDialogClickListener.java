/*
 * Handles a dialog button by asking the system for one runtime permission taken from the
 * fragment's permissionStrings. Index 0 requests the first entry with request code 200, and any
 * other index requests the second entry with code 400.
 */
package app.azan.ui;

import android.content.DialogInterface;

import in.soltetor.nfa.fragments.fHelpChatMessageList;

public final class HelpChatDialogClickListener implements DialogInterface.OnClickListener {
  public final int index;
  public final fHelpChatMessageList fragment;

  public HelpChatDialogClickListener(fHelpChatMessageList fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override // android.content.DialogInterface$OnClickListener
  public final void onClick(DialogInterface dialog, int which) {
    switch (index) {
      case 0:
        // The distinct request codes let the permission result callback tell the two requests
        // apart.
        androidx.core.app.ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{fragment.permissionStrings[0]}, 200);
        return;
      default:
        androidx.core.app.ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{fragment.permissionStrings[1]}, 400);
        return;
    }
  }
}
