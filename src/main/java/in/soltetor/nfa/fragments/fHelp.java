/*
 * Shows the help screen, which has three help rows, a search card and a chat button, and can jump
 * straight into the help chat when it resumes. onViewCreated binds the views into public fields
 * and gives each row and the button a HelpClickListener holding this fragment, the root view and
 * an index from 0 to 3. The search card gets ClickHandler 12 instead. onResume reads the host
 * WhatsappMainActivity's userPrefs. A one-shot BHNOPENCHAT flag set to "Y" makes it clear the flag
 * and navigate to the help chat, carrying the BHN_TK token.
 */
package in.soltetor.nfa.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.azan.ui.HomeToHelpChatDirections;
import app.azan.ui.HelpClickListener;
import app.listeners.ClickHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import androidx.navigation.Navigation;

public class fHelp extends Fragment {

    /**
     * Public so the click and layout listeners, which are given this fragment, can reach these
     * views.
     */
    public RelativeLayout helpRowOne, helpRowTwo, helpRowThree;
    public FloatingActionButton chatFab;
    public CardView searchCard;


    public fHelp() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_f_help, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("b0", "onViewCreated: BEFORE IF 1234");

        String userPK = ((WhatsappMainActivity) requireActivity()).userPrefs.getString("BHN_USER_ID", "");

        // Only a user id of at most seven characters, including an empty one, reaches the chat
        // check below; longer ids take this first branch and never open the chat from here.
        if (userPK.length() > 7) {
            String subscriptionPrefix = String.valueOf(100305);
            if (userPK.substring(0, 6).equals(subscriptionPrefix)) {
            }
        } else if (((WhatsappMainActivity) requireActivity()).userPrefs.getString("BHNOPENCHAT", "N").equals("Y")) {
            Log.d("b0", "onViewCreated: INSIDE IF 1234");
            // The flag is reset to "N" before navigating, so the next onResume, including the one
            // after returning from the chat, does not open the chat again.
            SharedPreferences.Editor editor = ((WhatsappMainActivity) requireActivity()).userPrefs.edit();
            editor.putString("BHNOPENCHAT", "N");
            editor.apply();

            String authToken = ((WhatsappMainActivity) requireActivity()).userPrefs.getString("BHN_TK", "");
            // The stored token is passed as the argument of the navigation action to the chat
            // destination.
            HomeToHelpChatDirections action = new HomeToHelpChatDirections(authToken);
            try {
                // NavController.navigate throws IllegalArgumentException when the action is not
                // valid from the current destination; the jump is then skipped without any
                // message.
                Navigation.findNavController(getView()).navigate(action);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        chatFab = view.findViewById(R.id.floating_action_button_chat_help);
        searchCard =  view.findViewById(R.id.search_bar12345);

        helpRowOne = view.findViewById(R.id.helprelativelayout2);
        helpRowTwo = view.findViewById(R.id.helprelativelayout3);
        helpRowThree = view.findViewById(R.id.helprelativelayout4);
        RelativeLayout welcomeLayout = view.findViewById(R.id.welcome1questionrelativelayout5);

        helpRowOne.setOnClickListener(new HelpClickListener(this, view, 0));
        helpRowTwo.setOnClickListener(new HelpClickListener(this, view, 1));
        helpRowThree.setOnClickListener(new HelpClickListener(this, view, 2));
        searchCard.setOnClickListener(new ClickHandler(12, this));

        chatFab.setOnClickListener(new HelpClickListener(this, view, 3));

        // Registers a global layout listener on the chat button with code 5 and this fragment; the
        // view tree calls it on every layout pass until it is removed.
        chatFab.getViewTreeObserver().addOnGlobalLayoutListener(new layout.GlobalLayoutListener(5, this));
    }
}
