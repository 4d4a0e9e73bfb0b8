package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import base.BaseViewHolder;

/**
 * Each chat row carries two nested lists, and each list has its own adapter, item list and card.
 * Fields are assigned after construction.
 */
public final class ChatViewHolder extends BaseViewHolder {
    public TextView senderView;
    public TextView titleView;
    public TextView messageView;
    public TextView dateView;
    public TextView timeView;
    public ImageView imageView;
    public RecyclerView recyclerView;
    public RecyclerView bottomRecyclerView;
    public MultiTypeAdapter topAdapter;
    public MultiTypeAdapter bottomAdapter;
    public List topItems;
    public List bottomItems;
    public CardView topCard;
    public CardView bottomCard;
    public Activity activity;

    public ChatViewHolder(View v) {
        super(v);
    }
}
