/*
 * Displays a single image full screen with Glide and lets the activity rotate freely only while
 * this fragment's view exists.
 */
package in.soltetor.nfa.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Shows a single image across the whole screen. The image source is the host activity's
 * imageUrl, and R.drawable.empty is also passed to the request.
 */
public class fImageFullScreen extends Fragment {


    public fImageFullScreen() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Orientation is unlocked as the view is created, so the image follows the device
        // rotation.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return inflater.inflate(R.layout.fragment_f_image_full_screen, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets portrait unconditionally, whatever orientation the activity requested before
        // this screen opened.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ImageView fullScreenImage = view.findViewById(R.id.fullscreenimage);
        FragmentActivity activity = getActivity();
        // Glide.with needs an attached activity. The explicit throw fails before the request is
        // built, with a message that explains the cause.
        if (activity == null)
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The activity's imageUrl is mapped through DataStore.backendUrl before loading.
        // R.drawable.empty is shown until the load finishes.
        Glide.with(activity).load(data.DataStore.backendUrl(((WhatsappMainActivity) activity).imageUrl)).placeholder(R.drawable.empty)
                .into(fullScreenImage);

    }

}
