/*
 * Shows a toolbar with only a back button and a title, and renders an about-us page read from a
 * bundled asset file in a WebView.
 */
package com.dranotor.bookflight.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

import java.io.IOException;
import java.io.InputStream;

public class AboutUsActivity extends AppCompatActivity
{

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);

		// Plays the right-side slide animations when this screen opens.
		overridePendingTransition(R.anim.in_right, R.anim.out_right);
		initialToolbar();

		WebView about_us = (WebView) findViewById(R.id.web_about);
		about_us.setWebViewClient(new WebViewClient());
		// JavaScript, DOM storage and a WebChromeClient let scripts in the page run; the plain
		// WebViewClient keeps link navigation inside this view.
		about_us.getSettings().setJavaScriptEnabled(true);
		about_us.getSettings().setLoadWithOverviewMode(true);
		about_us.getSettings().setUseWideViewPort(true);

		about_us.getSettings().setBuiltInZoomControls(true);
		about_us.getSettings().setDomStorageEnabled(true);
		about_us.setWebChromeClient(new WebChromeClient());

		try
		{
			InputStream inputStream = getAssets().open("aboutus.html");
			// available() is taken as the full asset length and one read() fills the buffer, so
			// the whole file becomes one string.
			int size = inputStream.available();
			byte[] bytes = new byte[size];
			inputStream.read(bytes);
			inputStream.close();

			// Decoded with the platform default charset, which is UTF-8 on Android, matching the
			// encoding given to loadDataWithBaseURL.
			String js = new String(bytes);
			about_us = (WebView) findViewById(R.id.web_about);
			about_us.loadDataWithBaseURL("", js, "text/html", "UTF-8", "");
		} catch (IOException e)
		{
			// On a read error the trace is only printed and the WebView stays empty.
			e.printStackTrace();
		}
	}

	public void initialToolbar()
	{
		Toolbar about_us = (Toolbar) findViewById(R.id.toolbar_about);
		ImageButton three_dots = (ImageButton) about_us.findViewById(R.id.three_dots);
		ImageButton back_button = (ImageButton) about_us.findViewById( R.id.toolbar_navigation_btn);
		back_button.setImageResource(R.drawable.ic_back);
		TextView toolbar_txt = (TextView) about_us.findViewById(R.id.toolbar_txt);
		// The toolbar text and menu button are hidden and the back button, which acts like the
		// system back key, is shown.
		toolbar_txt.setVisibility(View.GONE);
		three_dots.setVisibility(View.INVISIBLE);
		back_button.setVisibility(View.VISIBLE);

		back_button.setOnClickListener(v -> AboutUsActivity.this.onBackPressed());

		setSupportActionBar(about_us);

		TextView book_flight_txt = (TextView) about_us.findViewById(R.id.title);
		book_flight_txt.setText(R.string.aboutUs);
		book_flight_txt.setTypeface(Utils.getBoldFont(this));

}
}
