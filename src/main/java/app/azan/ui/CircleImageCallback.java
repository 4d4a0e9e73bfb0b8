package app.azan.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import in.soltetor.nfa.R;

/**
 * Completion callback for the prayer-times alarm circles: shows a green (action 0) or red circle
 * when the result is successful and a white one otherwise, then hides the progress bar.
 */
public final class CircleImageCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {

    public final int action;

    public final PrayerTimesFragment fragment;
    public final ImageView image;
    public final ProgressBar progress;

    public CircleImageCallback(int action, ImageView image, ProgressBar progress, PrayerTimesFragment fragment) {
        this.action = action;
        this.fragment = fragment;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> request) {
        switch (action) {
            case 0:
                // When request.isSuccessful() is false the circle is white whatever the action;
                // otherwise it is green for action 0 and red for any other.
                if (!request.isSuccessful()) {
                    // A null image or a null getActivity() returns before the progress bar is hidden,
                    // so the spinner then stays visible.
                    if (image == null || fragment.getActivity() == null)
                        return;
                    image.setImageDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.circle_white));
                } else {
                    if (image == null || fragment.getActivity() == null)
                        return;
                    image.setImageDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.circle_green));
                }
                // The progress bar is hidden only after the drawable has been set, so the circle
                // never shows without its colour.
                progress.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                break;
            default:
                if (!request.isSuccessful()) {
                    if (image == null || fragment.getActivity() == null)
                        return;
                    image.setImageDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.circle_white));
                } else {
                    if (image == null || fragment.getActivity() == null)
                        return;
                    image.setImageDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.circle_red));
                }
                progress.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                break;
        }
    }
}
