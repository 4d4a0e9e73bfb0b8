/*
 * Runs a seven-page ViewPager wizard. WizardPagerAdapter builds the pages, StepperPageListener
 * follows page changes, and StepperNextClickListener handles the next button (kind 0) and the
 * close button (kind 1). The public pages and stepImages arrays have one layout and one picture
 * per step and must stay the same length. updateDots redraws the indicator row and is first called
 * for page 0.
 */
package in.soltetor.nfa.s3transferutility;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.azan.util.StepperNextClickListener;
import app.azan.util.StepperPageListener;
import app.azan.util.WizardPagerAdapter;
import in.soltetor.nfa.R;

/**
 * The fix-error wizard: seven pages that show how to get online azan working again, with dots,
 * a next / got-it button and a close button. Page 6 holds the service toggle.
 */
public class StepperWizardLight extends AppCompatActivity {
    public ViewPager viewPager;
    /**
     * Its length is the page count that updateDots draws, so it must keep the same length as
     * stepImages.
     */
    public int[] pages = {R.layout.item_stepper_wizard, R.layout.item_stepper_wizard, R.layout.item_stepper_wizard,
            R.layout.item_stepper_wizard, R.layout.item_stepper_wizard, R.layout.item_stepper_wizard, R.layout.item_stepper_wizard};
    public int[] stepImages = {R.drawable.img_wizard_1, R.drawable.img_wizard_2, R.drawable.img_wizard_3,
            R.drawable.img_wizard_4, R.drawable.img_wizard_5, R.drawable.img_wizard_6, R.drawable.img_wizard_7};
    public Button nextButton;
    public LinearLayout dotsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepper_wizard_light);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        nextButton = findViewById(R.id.btn_next);
        viewPager.setAdapter(new WizardPagerAdapter(this));
        viewPager.addOnPageChangeListener(new StepperPageListener(this));
        nextButton.setOnClickListener(new StepperNextClickListener(this, 0));
        findViewById(R.id.bt_close).setOnClickListener(new StepperNextClickListener(this, 1));
        // A page-change listener is not called for the initial page, so the first dot is lit here.
        updateDots(0);
    }

    /** One dot per page; the dot of the page shown is highlighted. */
    public void updateDots(int current) {
        // Clearing first keeps exactly pages.length dots, however often this is called.
        dotsLayout.removeAllViews();
        for (int i = 0; i < pages.length; i++) {
            TextView dot = new TextView(this);
            // A bullet character serves as the dot.
            dot.setText("\u2022");
            dot.setTextSize(30);
            // For example, updateDots(2) colours the third dot orange_400 and the other six
            // grey_90.
            dot.setTextColor(getResources().getColor(i == current ? R.color.orange_400 : R.color.grey_90));
            dotsLayout.addView(dot);
        }
    }
}
