/*
 * Shows a vertical list of subjects through a MultiTypeAdapter and, when the host's userPrefs flag
 * BHNOPENCHAT is "Y", jumps to the help chat. onCreateView records the current tab, the photo
 * origin and an empty exam id in those preferences. onViewCreated and onResume run the same flag
 * check. Because onViewCreated runs first and resets the flag to "N" before navigating, onResume
 * skips the jump on that same creation. Every method casts getActivity() to WhatsappMainActivity,
 * so the fragment only works inside that activity.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.azan.util.AzanUtils;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ChatSubjectListFragment extends Fragment {
    /**
     * Static, so it is shared by every instance. onViewCreated creates it on the first view
     * creation, and it is then kept for the life of the process.
     */
    public static AzanUtils cachedHelper;
    public RecyclerView subjectRecycler;
    public MultiTypeAdapter subjectAdapter;
    /**
     * onViewCreated builds the adapter over this list.
     */
    public final ArrayList subjects = new ArrayList<>();

    public final void C() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
          
        }

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Each putString is followed by an asynchronous apply. The result is
        // CURRENT_TAB=CLASSROOM, BHN_PHOTO_ORIGIN=CHAT and an empty BHN_EXAM_ID.
        SharedPreferences.Editor editor = ((WhatsappMainActivity)getActivity()).userPrefs.edit();
        editor.putString("CURRENT_TAB","CLASSROOM");
        editor.apply();

        editor.putString("BHN_PHOTO_ORIGIN","CHAT");
        editor.apply();
        editor.putString("BHN_EXAM_ID","");
        editor.apply();



        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chatssubjectlist, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String openChat = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHNOPENCHAT","N");
        // The flag is cleared before the wait and the jump, so a later check finds "N" and does
        // not navigate again.
        if(openChat.equals("Y")){
            ((WhatsappMainActivity)getActivity()).userPrefs.edit().putString("BHNOPENCHAT","N").apply();
            try {
                // Blocks the main thread for one second before navigating; an interrupt only
                // prints the stack trace, and execution continues.
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String userId = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_USER_ID", "");
            // A length above 7 guarantees the six-character prefix can be taken. For example,
            // "10030599" has prefix "100305" and stays on this list, while "20030599" navigates.
            if(userId.length()>7){
                String excludedPrefix = String.valueOf(100305);
                try {
                    String userIdPrefix = userId.substring(0, 6);
                    if(!userIdPrefix.equals(excludedPrefix)){
                        String bhnTK = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_TK", "");
                        // The stored BHN_TK string, or "" when absent, becomes the argument of the
                        // chat destination.
                        HomeToHelpChatDirections args = new HomeToHelpChatDirections(bhnTK);
                        // NavController throws IllegalArgumentException when the action isn't
                        // valid from the current destination. That exception is swallowed here,
                        // leaving the user on this list.
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(args.getActionId(), args.getArguments());
                    }
                }catch (IllegalArgumentException ignored){

                }
            }
        }



        ((WhatsappMainActivity)getActivity()).userPrefs.edit().putString("BHN_PHOTO_ORIGIN","CHAT").apply();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((WhatsappMainActivity)getActivity()).hideProgress();

        if(cachedHelper==null)
            cachedHelper = new AzanUtils();

        PreferenceManager.getDefaultSharedPreferences(
                getActivity()
                        .getApplicationContext());

        getActivity().getApplicationContext();



        // The adapter is built over the subjects list, and the list is laid out vertically and not
        // reversed. setHasFixedSize tells RecyclerView that item changes won't alter the list's
        // own size.
        subjectAdapter = new MultiTypeAdapter(subjects, getActivity(), 7);
        subjectRecycler = view.findViewById(R.id.subjectRecyclerView);

        subjectRecycler.setHasFixedSize(true);
        getActivity().getApplicationContext();
        subjectRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        subjectRecycler.setAdapter(subjectAdapter);
        subjectAdapter.notifyDataSetChanged();



        // Same check as in onResume(), repeated when the view is created.
        String openChat = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHNOPENCHAT","N");

        // Handles a fragment created with the flag already set. Unlike onResume, only the navigate
        // call sits inside the try here.
        if(openChat.equals("Y")){
            ((WhatsappMainActivity)getActivity()).userPrefs.edit().putString("BHNOPENCHAT","N").apply();
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String userId = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_USER_ID", "");
            if(userId.length()>7){
                String excludedPrefix = String.valueOf(100305);
                String userIdPrefix = userId.substring(0, 6);
                if(!userIdPrefix.equals(excludedPrefix)){
                    String bhnTK = ((WhatsappMainActivity)getActivity()).userPrefs.getString("BHN_TK", "");
                    HomeToHelpChatDirections args = new HomeToHelpChatDirections(bhnTK);
                    try {
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(args.getActionId(), args.getArguments());
                    }catch (IllegalArgumentException ignored){

                    }

                }
            }
        }


    }

}
