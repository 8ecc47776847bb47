package com.dranotor.bookflight.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;
import android.widget.TextView;

import com.dranotor.bookflight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens a screen declared in the merged manifest with its real layout, strings and assets, to show
 * that the resources aapt builds are the ones Robolectric loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTitleAndLocalPage() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.aboutUs), title.getText().toString());
        WebView page = activity.findViewById(R.id.web_about);
        assertNotNull(org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
