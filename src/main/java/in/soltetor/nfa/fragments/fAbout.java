/*
 * Shows an about screen with two tappable rows. onCreateView inflates the layout. onViewCreated
 * then looks up both rows and gives each its own AboutClickListener, built from this fragment and
 * a tag: 0 for the first row and 1 for the second, so the tag is all that tells the two listeners
 * apart.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import in.soltetor.nfa.R;

import app.azan.ui.AboutClickListener;

public class fAbout extends Fragment {
    /**
     * Both rows are null until onViewCreated assigns them.
     */
    public LinearLayout visitWebsiteLayout;
    public LinearLayout whatsappLayout;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both lookups throw ClassCastException if these ids are not LinearLayouts in the view
        // passed to onViewCreated.
        this.visitWebsiteLayout = view.findViewById(R.id.visitwebsitefromabout);
        this.whatsappLayout = view.findViewById(R.id.sendwhatsappfromabout);
        this.visitWebsiteLayout.setOnClickListener(new AboutClickListener(this, 0));
        this.whatsappLayout.setOnClickListener(new AboutClickListener(this, 1));
    }
}
