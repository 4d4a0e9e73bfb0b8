package azan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.soltetor.nfa.R;

/**
 * Play (0) or stop (1) of an azan history row: the same "MyData" broadcast the home screen's
 * replay and stop buttons send to the azan service, with the row's ui, ck and rs for play.
 */
public final class AzanClickListener implements View.OnClickListener {
    public final int kind;

    public AzanClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        View row = (View) v.getParent().getParent();
        Intent intent = new Intent("MyData");
        boolean play = kind == 0;
        intent.putExtra("ui", play ? ((TextView) row.findViewById(R.id.azan_ui)).getText().toString() : "");
        intent.putExtra("myCustomKey", play ? ((TextView) row.findViewById(R.id.azan_ck)).getText().toString() : "");
        intent.putExtra("rs", play ? ((TextView) row.findViewById(R.id.azan_rs)).getText().toString() : "");
        if (play) intent.putExtra("offline", "no");
        intent.putExtra("mannualtrigger", play ? "yes" : "no");
        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
    }
}
