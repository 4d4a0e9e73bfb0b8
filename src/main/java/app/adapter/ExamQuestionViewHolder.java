/*
 * Gathers a question row's header text views, its edit button and its activity with two nested
 * RecyclerViews. Each nested list is paired with its own MultiTypeAdapter, raw item list and
 * CardView. The constructor only passes the view to BaseViewHolder.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.BaseViewHolder;

/**
 * Each exam question row carries two nested lists, its questions and its answers, and each list
 * has its own adapter, item list and card.
 * Fields are assigned after construction.
 */
public final class ExamQuestionViewHolder extends BaseViewHolder {
    public TextView classView;
    public TextView subjectView;
    public TextView examIdView;
    public TextView authorIdView;
    public TextView questionIdView;
    public ImageView editButton;
    public RecyclerView recyclerView;
    public RecyclerView answerRecyclerView;
    public MultiTypeAdapter questionAdapter;
    public MultiTypeAdapter answerAdapter;
    /**
     * These are raw Lists, so their element types are not checked at compile time; a wrong element
     * only fails where an item is cast.
     */
    public List questionMessages;
    public List answerMessages;
    public CardView questionCard;
    public CardView answerCard;
    public Activity activity;

    public ExamQuestionViewHolder(View v) {
        super(v);
    }
}
