/*
 * Inflates the welcome page layout and gives its recyclerView a horizontal LinearLayoutManager,
 * with no state kept in the fragment.
 */
package in.soltetor.nfa.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.soltetor.nfa.R;

public class fWelcomePage extends Fragment {

    public fWelcomePage() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_f_welcome_page, container, false);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView horizontalRecyclerView = view.findViewById(R.id.recyclerView);
        Context context = requireActivity().getApplicationContext();
        // The third argument, false, keeps the items in normal order instead of reversed. The
        // layout manager is built on the application context, not on the activity.
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
