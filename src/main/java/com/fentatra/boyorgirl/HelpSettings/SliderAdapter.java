/*
 * Supplies the help slideshow pages. Each page is slide_layout inflated with one image, chosen by
 * page position and by the screen-size label that HelpSettingsActivity stores before it creates
 * this adapter. The page count comes from slide_vernagir, whose three entries line up with the
 * three images in each size array.
 */
package com.fentatra.boyorgirl.HelpSettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.fentatra.boyorgirl.R;

public class SliderAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * Each size array is indexed by page position, so all four must be as long as slide_vernagir.
     */
    public int[] slide_images_normal = {
            R.drawable.help_settings_normal,
            R.drawable.help_settings_2_normal,
            R.drawable.help_settings_3_normal
    };

    public int[] slide_images_large = {
            R.drawable.help_settings_large,
            R.drawable.help_settings_2_large,
            R.drawable.help_settings_3_large
    };

    public int[] slide_images_xlarge = {
            R.drawable.help_settings_xlarge,
            R.drawable.help_settings_2_xlarge,
            R.drawable.help_settings_3_xlarge
    };

    public int[] slide_images_small = {
            R.drawable.help_settings_small,
            R.drawable.help_settings_2_small,
            R.drawable.help_settings_3_small
    };

    /**
     * Only its length is read in this class, where it sets the page count.
     */
    public String[] slide_vernagir = {
            "vernagir1",
            "vernagir2",
            "vernagir3"
    };


    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return slide_vernagir.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are the inflated slide_layout roots; destroyItem removes them as RelativeLayout.
        return view == o;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Inflating against the container gives the page its layout params, and attachToRoot is
        // false because the view is added to the container explicitly below.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slide_layout, (ViewGroup) container, false);

        ImageView imageView = view.findViewById(R.id.imageView);

        // Picks the image set for the stored label, so Normal, the unknown label and any other
        // value fall to the normal set. For example, position 2 on a large screen shows
        // help_settings_3_large.
        if(HelpSettingsActivity.device_lcd_size == "Large"){

            imageView.setImageResource(slide_images_large[position]);

        }else if(HelpSettingsActivity.device_lcd_size == "XLarge"){

            imageView.setImageResource(slide_images_xlarge[position]);

        }else if(HelpSettingsActivity.device_lcd_size == "Small"){

            imageView.setImageResource(slide_images_small[position]);

        } else{

            imageView.setImageResource(slide_images_normal[position]);

        }

        ((ViewGroup) container).addView(view);

        // Returning the view itself as the key is what lets isViewFromObject match a page by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added; object is that same inflated root.
        container.removeView((RelativeLayout) object);
    }

}
