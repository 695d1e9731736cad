/*
 * Start menu that initializes the ad SDK, shows its splash and routes three text buttons. One
 * opens the square frame chooser, one the style chooser and one the app's store page. All three
 * share a typeface loaded from assets and use this activity as their click listener, which
 * dispatches on the view id.
 */
package com.cs.flowerframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MenuTall extends Activity implements View.OnClickListener {

	private TextView txtSquare;
	private TextView txtStore;
	private TextView txtStyle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before setContentView and before showSplash, so it is ready when
		// the splash is requested with savedInstanceState.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.menu_tall);
		StartAppAd.showSplash(this, savedInstanceState);
		txtSquare = (TextView) findViewById(R.id.btn_home);
		txtSquare.setOnClickListener(this);
		txtStyle = (TextView) findViewById(R.id.btn_share);
		txtStyle.setOnClickListener(this);
		txtStore = (TextView) findViewById(R.id.btn_square);
		txtStore.setOnClickListener(this);
		// createFromAsset throws a RuntimeException if font.ttf is absent from assets, and the
		// menu then fails to open.
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		txtSquare.setTypeface(font);
		txtStyle.setTypeface(font);
		txtStore.setTypeface(font);
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}



	@Override
	public void onClick(View v)
	{ 
		// btn_home (txtSquare) opens ChoiceFrameActivitySquare, btn_share (txtStyle) opens
		// ChoiceFrameActivityStyle, and btn_square (txtStore) opens the store page.
		switch (v.getId()) {

		case R.id.btn_home:
			Intent intent = new Intent(getApplicationContext(), ChoiceFrameActivitySquare.class);
			startActivity(intent);
			break;
		case R.id.btn_share:
		    Intent intent2 = new Intent(getApplicationContext(), ChoiceFrameActivityStyle.class);
			startActivity(intent2);
			break;
		case R.id.btn_square:
			String url = "https://play.google.com/store/apps/details?id=com.cs.flowerframe"; 
			// An ACTION_VIEW on the https store address lets the system choose a store app or
			// browser; if nothing can handle it, startActivity throws ActivityNotFoundException.
			Intent i = new Intent(Intent.ACTION_VIEW); 
			i.setData(Uri.parse(url)); 
			startActivity(i);
		default:
			break;
		}
	}

}
