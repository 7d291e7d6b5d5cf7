/*
 * Shows a three-page help slideshow with a row of dot indicators and a skip button that opens
 * MainActivity. onCreate first sorts the screen size into a static label, then builds a
 * SliderAdapter, which reads that label when it inflates each page to choose a matching image set.
 * Page changes from the ViewPager go through viewListener to addDotsIndicator, which redraws the
 * dots and highlights the current one.
 */
package com.fentatra.boyorgirl.HelpSettings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fentatra.boyorgirl.MainActivity;
import com.fentatra.boyorgirl.R;

public class HelpSettingsActivity extends AppCompatActivity {

    private ViewPager slideViewPager;
    private LinearLayout klorKetLinearLayout;
    private Button btnSkip;
    /**
     * Static so SliderAdapter can read it without a reference to the activity; it holds the label
     * set by the most recent onCreate.
     */
    public static String device_lcd_size;
    private TextView[] klorDots;
    private SliderAdapter sliderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_settings);

        // Masking screenLayout keeps only the size bits, and the label must be set here, before
        // setAdapter, because the adapter reads it as each page is inflated.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            device_lcd_size = "Large";

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL){

            device_lcd_size = "Normal";

        }else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL){

            device_lcd_size = "Small";

        }else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE){

            device_lcd_size = "XLarge";

        }
        else{

            // Any size not matched above, such as an undefined size, lands here, and SliderAdapter
            // then falls back to the normal image set.
            device_lcd_size = "unknouwn";
        }

        slideViewPager = findViewById(R.id.slideViewPager);
        klorKetLinearLayout = findViewById(R.id.klorKetLinearLayout);
        btnSkip = findViewById(R.id.btnSkip);

        sliderAdapter = new SliderAdapter(this);
        slideViewPager.setAdapter(sliderAdapter);
        // Draws the dots once with the first page highlighted, because the listener only reacts to
        // later page changes.
        addDotsIndicator(0);
        slideViewPager.addOnPageChangeListener(viewListener);

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(HelpSettingsActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from MainActivity
                    // does not return to the help pages.
                    finish();
                }catch (Exception ignored){}


            }
        });
    }

    /**
     * Rebuilds every dot on each call rather than recolouring: it clears the container, adds three
     * bullet TextViews in the dimmer colour, then gives the one at position the highlight colour.
     * Three matches the three slides in SliderAdapter, so position must be 0 to 2.
     */
    public void addDotsIndicator(int position) {
        klorDots = new TextView[3];
        klorKetLinearLayout.removeAllViews();
        for (int i = 0; i < klorDots.length; i++) {
            klorDots[i] = new TextView(this);
            klorDots[i].setText(Html.fromHtml("&#8226;"));
            klorDots[i].setTextSize(35);
            klorDots[i].setTextColor(getResources().getColor(R.color.colorRed3));
            klorKetLinearLayout.addView(klorDots[i]);
        }

        if (klorDots.length > 0) {
            klorDots[position].setTextColor(getResources().getColor(R.color.colorRed));
        }
    }


    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the dots in step with the page the user lands on; for example, swiping to the
            // second page calls addDotsIndicator(1).
            addDotsIndicator(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };
}
