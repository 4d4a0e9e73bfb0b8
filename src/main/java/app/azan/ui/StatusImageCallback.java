package app.azan.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fAddStudent;

/**
 * Completion callback that swaps a progress spinner for a status dot. When g() is true, variant 0
 * shows green and other variants show red; when it is false, every variant shows white.
 */
public final class StatusImageCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public final int variant;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final fAddStudent fragment;

    public StatusImageCallback(int i, ImageView imageView, ProgressBar progressBar, fAddStudent fAddStudent) {
        this.variant = i;
        this.fragment = fAddStudent;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Void> taskContext) {
        Drawable drawable;
        switch (this.variant) {
            case 0:
                // Further down, visibility 8 is View.GONE and 0 is View.VISIBLE.
                if (taskContext.isSuccessful()) {
                    ImageView imageView = (ImageView) this.imageView;
                    // If the image view or n() is null, nothing changes and the spinner stays
                    // visible.
                    if (imageView == null || ((fAddStudent)this.fragment).getActivity() == null) {
                        return;
                    }
                    drawable = ((fAddStudent)this.fragment).getActivity().getResources().getDrawable(R.drawable.circle_green);
                } else {
                    ImageView imageView2 = (ImageView) this.imageView;
                    if (imageView2 == null || ((fAddStudent)this.fragment).getActivity() == null) {
                        return;
                    }
                    drawable = ((fAddStudent)this.fragment).getActivity().getResources().getDrawable(R.drawable.circle_white);
                }
                ((ImageView) this.imageView).setImageDrawable(drawable);
                ((ProgressBar) this.progressBar).setVisibility(8);
                ((ImageView) this.imageView).setVisibility(0);
                return;
            default:
                if (taskContext.isSuccessful()) {
                    ImageView imageView3 = (ImageView) this.imageView;
                    if (imageView3 == null || ((fAddStudent)this.fragment).getActivity() == null) {
                        return;
                    }
                    drawable = ((fAddStudent)this.fragment).getActivity().getResources().getDrawable(R.drawable.circle_red);
                } else {
                    ImageView imageView4 = (ImageView) this.imageView;
                    if (imageView4 == null || ((fAddStudent)this.fragment).getActivity() == null) {
                        return;
                    }
                    drawable = ((fAddStudent)this.fragment).getActivity().getResources().getDrawable(R.drawable.circle_white);
                }
                ((ImageView) this.imageView).setImageDrawable(drawable);
                ((ProgressBar) this.progressBar).setVisibility(8);
                ((ImageView) this.imageView).setVisibility(0);
                return;
        }
    }
}
