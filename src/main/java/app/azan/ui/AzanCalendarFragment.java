package app.azan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.z_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.k_2;
import com.github.chrisbanes.photoview.PhotoView;

import in.soltetor.nfa.R;

/**
 * Shows a zoomable image: the bundled logo first, replaced by a remote image once a Ramadan-time
 * value is stored in the "global" preferences.
 */
public class AzanCalendarFragment extends z_2 {
    public PhotoView photoView;
    public SharedPreferences prefs;

    @Override
    public void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        if (w != null) {
            String param1 = w.getString("param1");
            String param2 = w.getString("param2");
        }
        prefs = n().getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_azancalendar, container, false);
    }

    @Override
    public void Q(View view) {
        photoView = (PhotoView) view.findViewById(R.id.photo_view);
        photoView.setImageResource(R.drawable.logo);
        // "n/a" is the default for a missing key, so a stored literal "n/a" also counts as unset
        // and keeps the logo.
        if (!prefs.getString("BHN_AZAN_RAMADAN_TIME", "n/a").equals("n/a")) {
            c0_2 activity = n();
            // Loading the remote image needs a non-null host, so a null result fails fast with the
            // message below instead of starting a load.
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            ((k_2) b_2.b(activity).w.d(activity).m("https://minaret.example/rc/" + prefs.getString("BHN_AZAN_RAMADAN_TIME", "")).h(R.drawable.bismillahdefaultimage)).u(photoView);
        }
    }

}
