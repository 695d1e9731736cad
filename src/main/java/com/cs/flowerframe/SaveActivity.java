/*
 * Shows an image file whose path arrives in the "linksave" extra, under a full-screen bar of back,
 * menu and share icons sized as fractions of the screen, with a banner ad below the image and an
 * interstitial ad. onCreate builds the layout, decodes the image, wires the icons and starts both
 * ad loads; because the activity is the interstitial's listener, onAdLoaded shows that ad as soon
 * as it arrives, and onDestroy releases both ads. setWallapper runs SetWallPaper, which decodes
 * the same file downsampled to the screen through calculateInSampleSize off the main thread, hands
 * it to WallpaperManager and reports the outcome in a toast.
 */
package com.cs.flowerframe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.IOException;

public class SaveActivity extends Activity implements InterstitialAdListener{

	ImageView imageView;

	/**
	 * Set once from the intent in onCreate; the share handler and SetWallPaper both read this
	 * field.
	 */
	private String linkImage="";

	/**
	 * views
	 */
	private LinearLayout layout3;
	private LinearLayout layout4;
	int widthScreen;
	int heightScreen;
	AdView ads;
	private InterstitialAd interstitialAd;
	FrameLayout layout1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so these two calls have to stay
		// above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.save_activity_collage);

		imageView = (ImageView)findViewById(R.id.imageViewShare);
		ImageView menu,share,back;



		Display display = getWindowManager().getDefaultDisplay();
		widthScreen = display.getWidth();
		heightScreen = display.getHeight();

		layout1 = (FrameLayout) findViewById(R.id.layout1);
		// The icon bar takes 70% of the screen width and 8% of its height.
		LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(
				(int) (widthScreen*0.7),(int) (heightScreen*0.08));
		par1.leftMargin = 0;
		par1.topMargin = 0;
		par1.gravity = Gravity.CENTER;
		layout1.setLayoutParams(par1);
		//back
		back = new ImageView(this);
		// All three icons are centered in layout1 and shifted only by their left margins; on a
		// 1080 px wide screen each is 129 px square, with back at -216, menu at 0 and share at
		// +194.
		FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
				(int) (widthScreen*0.12),(int) (widthScreen*0.12));
		par2.leftMargin = -(int) (widthScreen*0.2);
		par2.topMargin = 0;
		par2.gravity = Gravity.CENTER;
		back.setLayoutParams(par2);
		back.setBackgroundResource(R.drawable.icon_1);
		layout1.addView(back);
		//menu
		menu = new ImageView(this);
		FrameLayout.LayoutParams par31 = new FrameLayout.LayoutParams(
				(int) (widthScreen*0.12),(int) (widthScreen*0.12));
		par31.leftMargin = -(int) (widthScreen*0.0);
		par31.topMargin = 0;
		par31.gravity = Gravity.CENTER;
		menu.setLayoutParams(par31);
		menu.setBackgroundResource(R.drawable.icon_2);
		layout1.addView(menu);
		//share
		share = new ImageView(this);
		FrameLayout.LayoutParams par32 = new FrameLayout.LayoutParams(
				(int) (widthScreen*0.12),(int) (widthScreen*0.12));
		par32.leftMargin = (int) (widthScreen*0.18);
		par32.topMargin = 0;
		par32.gravity = Gravity.CENTER;
		share.setLayoutParams(par32);
		share.setBackgroundResource(R.drawable.icon_3);
		layout1.addView(share);

		//layout Image
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		// The image area spans the full width and 83% of the height, leaving the rest to the icon
		// bar.
		LinearLayout.LayoutParams par3 = new LinearLayout.LayoutParams(
				widthScreen, (int) (heightScreen*0.83));
		par3.gravity = Gravity.CENTER;
		layout3.setLayoutParams(par3);

		//linh anh
		linkImage = getIntent().getStringExtra("linksave");
		if (linkImage == null) {
			finish();
		}
		// Decoded at full resolution with no sampling, unlike the wallpaper path.
		Bitmap bmp = BitmapFactory.decodeFile(linkImage);
		imageView.setImageBitmap(bmp);

		//share
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);  
				sharingIntent.setType("image/*");
				String shareBody = "Here is the share content body";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				// The image is attached as a file Uri built from the same path that was displayed.
				sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(linkImage)));
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});
		//menu
		menu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes this activity and those below it sharing its affinity, so MenuTall starts
				// as the only screen of this flow.
				finishAffinity();
				Intent in = new Intent(SaveActivity.this,MenuTall.class);
				startActivity(in);
			}
		});
		//back
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//ads
		ads = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		FrameLayout.LayoutParams paad = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		paad.gravity = Gravity.TOP;
		ads.setLayoutParams(paad);
		// addView appends, so the banner sits after the image view inside layout3.
		layout3.addView(ads);
		ads.loadAd();
		//load interstital
		loadInterstitialAd();
	}
	@Override
	protected void onDestroy() {
		// Both ads are released before super.onDestroy; either may be null if onCreate did not
		// reach its creation.
		if (ads != null) {
			ads.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}
	/*
	 * interstitial Ad
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}


	@Override
	public void onAdClicked(Ad ad) {

	}
	@Override
	public void onError(Ad ad, AdError error) {

	}
	@Override
	public void onAdLoaded(Ad ad) {
		interstitialAd.show();
	}
	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}
	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	public void setMenu()
	{

	}

	public void doThing(View v) {
		v.getId();
	}

	/**
	 * The task reads the linkImage field, not this parameter.
	 */
	public void setWallapper(String linkImage)
	{
		new SetWallPaper().execute();
	}

	/**
	 * Inner, non-static class so it can reach the activity for the dialog, the window manager and
	 * the toast.
	 */
	public class SetWallPaper extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog savingProcessing;
		/**
		 * Starts as the success text and is replaced only when setBitmap throws an IOException;
		 * onPostExecute shows whichever value is left.
		 */
		String message = "Set Wallpaper Successful";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			savingProcessing = new ProgressDialog(SaveActivity.this);
			savingProcessing.setMessage("Set Wallpaper..");
			savingProcessing.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

			int height = displayMetrics.heightPixels;
			int width = displayMetrics.widthPixels;

			// The first decode fills only outWidth and outHeight without allocating pixels, so the
			// sample size can be chosen before the real decode.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(linkImage, options);
			options.inSampleSize = calculateInSampleSize(options, width, height);
			options.inJustDecodeBounds = false;
			Bitmap decodedSampleBitmap = BitmapFactory.decodeFile(linkImage, options);



			WallpaperManager wm = WallpaperManager.getInstance(SaveActivity.this);

			try {
				wm.setBitmap(decodedSampleBitmap);

			} catch (IOException e) {
				Log.e("xx", "Cannot set image as wallpaper", e);
				message = "Cannot set image as wallpaper";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground, so the dialog from onPreExecute is
			// always dismissed here.
			savingProcessing.dismiss();
			Toast.makeText(SaveActivity.this, message, Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Each ratio is rounded, then the smaller is kept; a 4000x3000 image against a 1080x1920
	 * screen gives round(1.56)=2 for height and round(3.70)=4 for width, so 2 is returned and the
	 * decode yields 2000x1500.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// If both dimensions already fit, 1 is returned and the image decodes at full size; a
		// ratio that rounds to 0 is treated by BitmapFactory like 1.
		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width to requested height and width

			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value, this will guarantee a final image
			// with both dimensions larger than or equal to the requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

}
