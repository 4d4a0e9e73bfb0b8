/*
 * Long-press handler that switches the hiddenNumbers row between visible and invisible for three
 * fragment types. Each fragment keeps the current state in its own boolean field. The row is
 * looked up by id under the pressed view's grandparent, so the pressed view must sit two levels
 * below a group that holds that row. The handler always returns false, so the long click is
 * reported as not consumed.
 */
package app.azan.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;

/**
 * Long click toggles the visibility of the hiddenNumbers row in TeachFragment,
 * fTakeLessonListOfflineIA and RecordFragment.
 */
public final class ToggleHiddenNumbersListener implements View.OnLongClickListener {
    /**
     * action picks the fragment type: 0 TeachFragment, 1 fTakeLessonListOfflineIA, anything else
     * RecordFragment. A fragment of any other type fails the cast.
     */
    public final int action;
    public final androidx.fragment.app.Fragment fragment;

    public ToggleHiddenNumbersListener(int action, androidx.fragment.app.Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (action) {
            case 0: // TeachFragment
                TeachFragment teachFragment = (TeachFragment) fragment;
                // A grandparent without a hiddenNumbers view makes findViewById return null, and
                // the setVisibility call below then throws NullPointerException.
                LinearLayout llDetails0 = (LinearLayout) ((ViewGroup) view.getParent().getParent()).findViewById(R.id.hiddenNumbers);
                // The field records "hidden", so true means the row is shown next: numbersHidden
                // true makes the row VISIBLE and sets the field to false.
                if (teachFragment.numbersHidden) {
                    llDetails0.setVisibility(View.VISIBLE);
                    teachFragment.numbersHidden = false;
                } else {
                    // INVISIBLE keeps the row's space in the layout, so hiding it does not move
                    // the views around it.
                    llDetails0.setVisibility(View.INVISIBLE);
                    teachFragment.numbersHidden = true;
                }
                break;
            case 1: // fTakeLessonListOfflineIA
                fTakeLessonListOfflineIA offlineFragment = (fTakeLessonListOfflineIA) fragment;
                LinearLayout llDetails1 = (LinearLayout) ((ViewGroup) view.getParent().getParent()).findViewById(R.id.hiddenNumbers);
                // In this fragment the flag is named released, but it plays the same role as
                // numbersHidden.
                if (offlineFragment.released) {
                    llDetails1.setVisibility(View.VISIBLE);
                    offlineFragment.released = false;
                } else {
                    llDetails1.setVisibility(View.INVISIBLE);
                    offlineFragment.released = true;
                }
                break;
            default: // RecordFragment
                RecordFragment demoFragment = (RecordFragment) fragment;
                LinearLayout llDetails2 = (LinearLayout) ((ViewGroup) view.getParent().getParent()).findViewById(R.id.hiddenNumbers);
                if (demoFragment.demoNumbersHidden) {
                    llDetails2.setVisibility(View.VISIBLE);
                    demoFragment.demoNumbersHidden = false;
                } else {
                    llDetails2.setVisibility(View.INVISIBLE);
                    demoFragment.demoNumbersHidden = true;
                }
                break;
        }
        return false;
    }
}
