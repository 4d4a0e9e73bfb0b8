/*
 * Shows a user's azan history in a RecyclerView. onCreateView installs a linear or two-column grid
 * layout manager, depending on saved state, and fills the adapter with a single "Fetching data..."
 * row. It then posts an AES-encrypted user id through DataStore's Volley queue and hands that same
 * adapter to the response handler. onViewCreated shows the progress layout and gives the toggle
 * and hide buttons a HistoryInfoClickListener that holds the fragment. The static toggleInfoPanel
 * animates the expandable info view open or shut and reads expandInfoView, so it depends on
 * onViewCreated having assigned that field.
 */
package app.azan.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.animation.ScrollAfterAnimationListener;
import app.animation.ViewHeightAnimation;
import app.azan.util.AzanUtils;
import app.azan.util.JsonPostRequest;
import app.callbacks.CallbackHandler;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import app.listeners.ErrorHandler;
import app.listeners.ResponseHandler;
import azan.AzanItem;
import data.DataStore;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AzanHistoryFragment extends Fragment {

    /**
     * The four view fields below are looked up in onViewCreated, and toggleInfoPanel reads
     * expandInfoView from the fragment it is passed.
     */
    public NestedScrollView nestedScrollView;
    public ImageButton toggleInfoButton;
    public Button hideInfoButton;
    public View expandInfoView;

    /**
     * Set in onCreateView. layoutManagerType records which manager was installed: linear unless
     * the saved state asks for grid.
     */
    public RecyclerView historyRecycler;
    public LinearLayoutManager layoutManager;
    public LayoutManagerType layoutManagerType;
    public MultiTypeAdapter historyAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");

        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_azanhistory, container, false);
        historyRecycler = view.findViewById(R.id.azanHistoryRecylerView);


        requireActivity();
        // Both the manager and its type start as linear and are replaced by the switch below,
        // whose choice is the one installed.
        layoutManager = new LinearLayoutManager(requireActivity());
        LayoutManagerType currentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        layoutManagerType = currentLayoutManagerType;
        // A null bundle, as on first creation, or one without the key keeps the linear default.
        if (savedInstanceState != null && savedInstanceState.containsKey("layoutManager")) {
            // Restore saved layout manager type.
            layoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable("layoutManager");
        }
        // Position of the first completely visible item, to scroll back to after the layout manager is replaced.
        int toShow;
        if (historyRecycler.getLayoutManager() != null) {
            // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any
            // other manager type throws ClassCastException.
            LinearLayoutManager current = (LinearLayoutManager) historyRecycler.getLayoutManager();
            View firstVisible = current.findViewByPosition(current.findFirstCompletelyVisibleItemPosition());
            // Gives -1 when no item is completely visible or that position has no laid-out view.
            toShow = firstVisible == null ? -1 : historyRecycler.getChildLayoutPosition(firstVisible);
        } else {
            // With no manager installed yet, the list starts at position 0.
            toShow = 0;
        }
        // Grid uses two columns; any value other than the two handled types falls back to a linear
        // list.
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                requireActivity();
                layoutManager = new GridLayoutManager(requireActivity(), 2);
                currentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                requireActivity();
                layoutManager = new LinearLayoutManager(requireActivity());
                currentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                requireActivity();
                layoutManager = new LinearLayoutManager(requireActivity());
                currentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        layoutManagerType = currentLayoutManagerType;
        // The new layout manager is installed before the saved position is scrolled to.
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.scrollToPosition(toShow);


        // Placeholder row shown until the request is answered; the item's other three fields are
        // empty strings.
        AzanItem[] empty = {new AzanItem("Fetching data...", "", "", "")};
        historyAdapter = new MultiTypeAdapter(empty, requireActivity());
        historyAdapter.setItems(java.util.Arrays.asList(empty));
        historyRecycler.setAdapter(historyAdapter);

        //Fetching Azan History from the API

        String userId = ((WhatsappMainActivityNew) requireActivity()).userPrefs.getString(
                "BHN_USER_ID", "");
        // Replaces the last two characters of the stored id with "00", e.g. "12345678" becomes
        // "12345600". An id shorter than two characters, including the "" default, becomes "00".
        userId = userId.substring(0, Math.max(0, userId.length() - 2)) + "00";
        FragmentActivity activity = requireActivity();
        // This is the adapter attached to the RecyclerView, and the request's ResponseHandler is
        // built with it.
        MultiTypeAdapter adapter = historyAdapter;
        RequestQueue queue = DataStore.getRequestQueue(activity);
        JSONObject body = new JSONObject();
        Log.d("Service Calls", "getAzanHistory: AZAN HISTORY FETCH STARTED");
        try {
            // Field "a" carries the encrypted id. If encryption or the JSON put fails, an error
            // toast is shown and the request below is still sent without that field.
            body.put("a", AzanUtils.encryptAes("ENCRYPTION_KEY_PLACEHOLDER", userId));
        } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(activity, activity.getString(R.string.create_input_for_co_786));
        }
        body.toString();
        // Successful responses go to a ResponseHandler holding the adapter, and failures go to an
        // ErrorHandler.
        Request request = new JsonPostRequest("https://functions.example/bhnahl?", body,
                new ResponseHandler(15, adapter), new ErrorHandler(7), 8);
        // Each attempt times out after 7000 ms, with up to 3 retries (four attempts in all).
        // Volley adds timeout × multiplier per retry, so 1.0 doubles it: 7000, 14000, 28000, then
        // 56000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 3, 1.0F));
        queue.add(request);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Shows the progress layout at full opacity when the view is created; onCreateView has
        // already queued the history request by then.
        LinearLayout lytProgress = view.findViewById(R.id.lyt_progress);

        lytProgress.setVisibility(View.VISIBLE);
        lytProgress.setAlpha(1.0f);


        toggleInfoButton = view.findViewById(R.id.bt_toggle_info);
        hideInfoButton = view.findViewById(R.id.bt_hide_info);
        expandInfoView = view.findViewById(R.id.lyt_expand_info);
        nestedScrollView = view.findViewById(R.id.nested_scroll_view);

        // Both buttons use one listener class. The second argument, 0 for the toggle button and 1
        // for the hide button, tells the instances apart.
        toggleInfoButton.setOnClickListener(new HistoryInfoClickListener(this, 0));
        hideInfoButton.setOnClickListener(new HistoryInfoClickListener(this, 1));
    }

    /**
     * Opens the panel when the button sits at rotation exactly 0 and closes it otherwise, so the
     * icon's rotation serves as the open/closed state. Any other angle, including one
     * mid-animation, counts as open.
     */
    public static void toggleInfoPanel(AzanHistoryFragment fragment, ImageButton button) {
        boolean show = button.getRotation() == 0;
        // The icon turns over 200 ms: to 180 when opening and back to 0 when closing.
        ViewPropertyAnimator animator = button.animate().setDuration(200);
        if (show) {
            animator.rotation(180);
            View panel = fragment.expandInfoView;
            CallbackHandler callback = new CallbackHandler(8, fragment);
            // Measure the full height, then grow the panel from zero to it.
            panel.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int targetHeight = panel.getMeasuredHeight();
            // Height 0 is set before the panel becomes visible, so it starts collapsed and the
            // animation grows it.
            panel.getLayoutParams().height = 0;
            panel.setVisibility(View.VISIBLE);
            Animation animation = new ViewHeightAnimation(panel, targetHeight, 0);
            // Duration is the height in density-independent pixels, read as milliseconds. For
            // example, 300 px at density 2.0 gives 150 ms, and a height under one dp gives 0 ms.
            animation.setDuration((int) (targetHeight / panel.getContext().getResources().getDisplayMetrics().density));
            panel.startAnimation(animation);
            // When the opening animation ends, the listener runs a CallbackHandler built with the
            // fragment.
            animation.setAnimationListener(new ScrollAfterAnimationListener(callback));
            panel.startAnimation(animation);

        } else {
            animator.rotation(0);
            View panel = fragment.expandInfoView;
            // Collapsing starts from the panel's last measured height. ViewHeightAnimation gets 1
            // here, where the opening branch passes 0.
            int initialHeight = panel.getMeasuredHeight();
            Animation animation = new ViewHeightAnimation(panel, initialHeight, 1);
            animation.setDuration((int) (initialHeight / panel.getContext().getResources().getDisplayMetrics().density));
            panel.startAnimation(animation);

        }

    }
}
