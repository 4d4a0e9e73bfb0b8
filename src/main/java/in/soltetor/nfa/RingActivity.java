/*
 * Shows the activity_ring layout and logs that the activity opened. It contains nothing else.
 */
package in.soltetor.nfa;

import android.os.Bundle;
import android.util.Log;

import app.listeners.BaseActivity;

public class RingActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring);
        Log.d ("ring" , "inside the ring activity");
    }


}
