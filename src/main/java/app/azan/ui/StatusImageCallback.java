/*
 * Task completion callback for fAddStudent. When a Void task finishes, it replaces a progress bar
 * with an image view showing a coloured circle chosen by the variant and by whether the task
 * succeeded. The spinner is swapped only when the image view and the fragment's activity are both
 * present.
 */
package app.azan.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAddStudent;

/**
 * Completion callback that swaps a progress spinner for a status dot. When isSuccessful() is true,
 * variant 0 shows green and other variants show red; when it is false, every variant shows white.
 */
public final class StatusImageCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public final int variant;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final fAddStudent fragment;

    /**
     * The constructor takes the image view before the progress bar.
     */
    public StatusImageCallback(int variant, ImageView imageView, ProgressBar progressBar, fAddStudent fragment) {
        this.variant = variant;
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        Drawable drawable;
        switch (this.variant) {
            case 0:
                if (task.isSuccessful()) {
                    // If the image view or getActivity() is null, nothing changes and the spinner
                    // stays visible.
                    if (this.imageView == null || this.fragment.getActivity() == null) {
                        return;
                    }
                    drawable = this.fragment.getActivity().getResources().getDrawable(R.drawable.circle_green);
                } else {
                    // The failure path has the same guard, so with no image view or activity the
                    // spinner also stays on failure.
                    if (this.imageView == null || this.fragment.getActivity() == null) {
                        return;
                    }
                    drawable = this.fragment.getActivity().getResources().getDrawable(R.drawable.circle_white);
                }
                // The drawable is set before the image is made visible. GONE removes the progress
                // bar from the layout instead of only hiding it.
                this.imageView.setImageDrawable(drawable);
                this.progressBar.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                return;
            default:
                // Every variant other than 0 takes this branch.
                if (task.isSuccessful()) {
                    if (this.imageView == null || this.fragment.getActivity() == null) {
                        return;
                    }
                    drawable = this.fragment.getActivity().getResources().getDrawable(R.drawable.circle_red);
                } else {
                    if (this.imageView == null || this.fragment.getActivity() == null) {
                        return;
                    }
                    drawable = this.fragment.getActivity().getResources().getDrawable(R.drawable.circle_white);
                }
                this.imageView.setImageDrawable(drawable);
                this.progressBar.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
