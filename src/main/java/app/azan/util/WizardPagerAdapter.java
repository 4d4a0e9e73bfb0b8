/*
 * Feeds the wizard's pages to a ViewPager. Each page is inflated from the wizard's layout list and
 * filled with the matching step title and image. The page at index 5 gets a click listener that is
 * handed this adapter, whose toggleEnabled flag is the state the two share.
 */
package app.azan.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.StepperWizardLight;

import androidx.viewpager.widget.PagerAdapter;

/*
 * Pager adapter of the stepper wizard; toggleEnabled holds the state of the toggle step.
 */
public final class WizardPagerAdapter extends PagerAdapter {
    public final StepperWizardLight wizard;
    /**
     * Starts false, so the first click on the toggle step enables it.
     */
    public boolean toggleEnabled;

    public WizardPagerAdapter(StepperWizardLight wizard) {
        this.wizard = wizard;
    }

    @Override
    public int getCount() {
        // pages sets the count, so the wizard_steps array and stepImages must hold at least as
        // many entries, or instantiateItem indexes past their end.
        return wizard.pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity check
        // is enough.
        return view == object;
    }

    /** Inflates the page with its step text and image; the toggle step (index 5) gets the service toggle. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the page can be filled first; the explicit addView below
        // then adds it, as a PagerAdapter must.
        View page = LayoutInflater.from(wizard).inflate(wizard.pages[position], container, false);
        ((TextView) page.findViewById(R.id.title)).setText(wizard.getResources().getStringArray(R.array.wizard_steps)[position]);
        ((ImageView) page.findViewById(R.id.image)).setImageResource(wizard.stepImages[position]);
        if (position == 5) {
            page.setOnClickListener(new ServiceToggleClickListener(this, position, container));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView of instantiateItem; object is the page view returned there.
        container.removeView((View) object);
    }
}
