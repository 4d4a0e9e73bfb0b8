/*
 * Click listener on a wizard step that flips the adapter's shared toggleEnabled flag, swaps the
 * step image and broadcasts a local "MyData" intent describing the new state. Turning the toggle
 * off restores the step's own image from adapter.wizard.stepImages and sends empty extras; turning
 * it on shows the toggle image and sends filled ones. Both broadcasts set mannualtrigger to "no".
 */
package app.azan.util;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.soltetor.nfa.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ServiceToggleClickListener implements View.OnClickListener {
    public final WizardPagerAdapter adapter;
    public final int index;
    public final ViewGroup container;

    public ServiceToggleClickListener(WizardPagerAdapter adapter, int index, ViewGroup container) {
        this.adapter = adapter;
        this.index = index;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // toggle the image of the step
        Log.d("Service Calls", "onClick: CLICKED");
        Intent i;
        if (adapter.toggleEnabled) {
            // toggle will be disabled
            ImageView img = view.findViewById(R.id.image);
            // index must lie within stepImages; it picks the default image for this step.
            img.setImageResource(adapter.wizard.stepImages[index]);

            adapter.toggleEnabled = false;
            i = new Intent("MyData");
            i.putExtra("ui", "");
            i.putExtra("rs", "");
            i.putExtra("myCustomKey", "");
            i.putExtra("offline", "");
            i.putExtra("mannualtrigger", "no");
            // LocalBroadcastManager delivers only inside this app process, to receivers registered
            // for the "MyData" action.
            LocalBroadcastManager.getInstance(container.getContext()).sendBroadcast(i);
        } else {
            // toggle will be enabled
            ImageView img = view.findViewById(R.id.image);
            img.setImageResource(R.drawable.img_wizard_6_toggle);

            adapter.toggleEnabled = true;
            i = new Intent("MyData");
            i.putExtra("ui", "YOUR_IDENTITY_POOL_ID");
            i.putExtra("rs", "YOUR_SECRET_KEY");
            i.putExtra("myCustomKey", "1");
            i.putExtra("offline", "no");
            i.putExtra("mannualtrigger", "no");
            LocalBroadcastManager.getInstance(container.getContext()).sendBroadcast(i);
        }
    }
}
