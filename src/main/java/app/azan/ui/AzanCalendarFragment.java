/*
 * Shows a zoomable image that starts as the app logo and is replaced by an image loaded from the
 * backend when the global preferences hold a Ramadan time value. onCreate must run first because
 * it fills prefs, and onViewCreated reads prefs after onCreateView has inflated the layout.
 */
package app.azan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import in.soltetor.nfa.R;

public class AzanCalendarFragment extends Fragment {
    public PhotoView photoView;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
        // Opening prefs here, before any view exists, lets onViewCreated read it directly.
        prefs = requireActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_azancalendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        photoView = view.findViewById(R.id.photo_view);
        // The logo shows at once and stays if no Ramadan value is stored.
        photoView.setImageResource(R.drawable.logo);
        // "n/a" is the default returned for a missing key, so the remote load runs only when a
        // value was actually saved.
        if (!prefs.getString("BHN_AZAN_RAMADAN_TIME", "n/a").equals("n/a")) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // Glide.with needs an attached activity, so a detached fragment fails here with
                // this message rather than inside Glide.
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            // The stored value is appended to the path and passed through DataStore.backendUrl;
            // Glide shows the placeholder until the download completes, then draws the result over
            // the logo.
            Glide.with(activity).load(data.DataStore.backendUrl("https://minaret.example/rc/" + prefs.getString("BHN_AZAN_RAMADAN_TIME", ""))).placeholder(R.drawable.bismillahdefaultimage).into(photoView);
        }
    }

}
