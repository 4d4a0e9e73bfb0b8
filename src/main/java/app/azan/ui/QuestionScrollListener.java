/*
 * Remembers which question the user is on. Once a scroll comes to rest, the first completely
 * visible row's position, counted from one, is saved in the host activity's user preferences under
 * BHN_QUESTIONID. onScrolled is empty, so nothing happens while the list is moving.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.soltetor.nfa.fragments.fExamStudentViewChatViewFormAnswer;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;


public final class QuestionScrollListener
extends RecyclerView.OnScrollListener {
    public final fExamStudentViewChatViewFormAnswer fragment;
    public final LinearLayoutManager layoutManager;

    public QuestionScrollListener(fExamStudentViewChatViewFormAnswer fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Adapter position of the first completely visible item, or -1 if there is none.
        View firstVisible = this.layoutManager.findViewByPosition(this.layoutManager.findFirstCompletelyVisibleItemPosition());
        int position;
        if (firstVisible == null) {
            position = -1;
        } else {
            position = this.layoutManager.getPosition(firstVisible);
        }
        // Nothing is saved mid-scroll, or when no item is completely visible.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        if (position == -1) return;
        Log.d("b0", "onScrollStateChanged: " + position + " " + newState);
        // requireActivity throws IllegalStateException if the fragment is no longer attached, and
        // the cast assumes the host is a WhatsappMainActivity.
        SharedPreferences.Editor editor = ((WhatsappMainActivity)this.fragment.requireActivity()).userPrefs.edit();
        // Adapter positions start at 0, so the top row is stored as "1" and position 4 as "5".
        int questionId = position + 1;
        editor.putString("BHN_QUESTIONID", String.valueOf(questionId));
        // apply writes in the background without blocking the UI thread.
        editor.apply();
        Log.d("b0", "333333999999bindData: CURRENT QUESTION ID IS " + String.valueOf(questionId));
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
