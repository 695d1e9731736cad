/*
 * Lets the user build a collage in which three photo layers sit under a frame picture and a text
 * caption inside lsave. The frame number in the launching intent picks the frame drawable and the
 * point list given to each layer. An add-photo button records the target layer in photoSlot and
 * opens the gallery. The picked image is copied into the shared file mFileTemp, cropped at 3:4 by
 * CropImage, then decoded and swapped into the layer that photoSlot names. The save and share
 * buttons render lsave to a bitmap on the UI thread, write it as a JPEG in a background SaveThread
 * and have the media scanner index it, then open SaveActivity or a share chooser. An interstitial
 * ad is requested in onCreate and shown as soon as it loads.
 */
package com.cs.flowerframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implementing View.OnClickListener lets a single onClick serve every button registered in
 * onCreate. Implementing InterstitialAdListener sends the ad callbacks to the activity itself,
 * which is why loadInterstitialAd passes this as the listener.
 */
public class MagThree01_01 extends Activity implements View.OnClickListener,
		InterstitialAdListener {
	/* Buffer */
	private Bitmap bPhoto1, bPhoto2, bPhoto3;
	/**
	 * Views built from bPhoto1..3. Each layer f1..f3 holds one of them as child 0, and onClick
	 * reaches it through getChildAt(0); onActivityResult swaps that child when a new crop arrives.
	 */
	private View vPhoto1, vPhoto2, vPhoto3;
	/**
	 * Added to lsave last, so it is drawn over the layers and the frame. Its text starts empty and
	 * is changed only through the text dialog in onClick.
	 */
	TextView caption;
	/* The Views */
	private FrameLayout f1, f2, f3;
	/**
	 * Shows the frame drawable picked by iFrame. It is added to lsave after the three layers, so
	 * it covers them in both the screen and the saved bitmap.
	 */
	private ImageView imgMid;
	/**
	 * Bound to the view with id save. In onClick that id enables and animates the third layer.
	 */
	private TextView picThree;
	/**
	 * Raw display size in pixels, read once in onCreate.
	 */
	private int height;
	private int width;
	/**
	 * Size of the collage area, derived from the screen width alone, so each point in l, l2 and l3
	 * is a fraction of these two values.
	 */
	private int heights;
	private int widths;
	private FrameLayout lsave;
	/**
	 * The only link between an add-photo click and the crop result that arrives later: it is set
	 * before the gallery opens and read in the REQUEST_CODE_CROP_IMAGE branch. It starts at 1, so
	 * a crop result that arrives before any add-photo click goes to the first layer.
	 */
	private int photoSlot = 1;
	/**
	 * All three slots share this one file name, so a new pick overwrites the previous temp image
	 * before it is cropped.
	 */
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * These codes tell onActivityResult which step has finished: a gallery pick leads to a crop,
	 * and a crop leads to decoding into a layer.
	 */
	public static final int REQUEST_CODE_GALLERY = 0x1;
	public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
	public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
	/**
	 * Points to external storage when it is mounted and to the app's private files directory
	 * otherwise. The gallery copy, the crop and the final decode all read or write this same file.
	 */
	private File mFileTemp;
	private LinearLayout blayout;
	private TextView addPhoto1;
	private TextView addPhoto2;
	private TextView addPhoto3;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private TextView picOne;
	private TextView picTwo;
	private RelativeLayout layoutFrame;
	private TextView txtCloseStyle,txtMix;
	private TextView txtShare;
	private RelativeLayout layoutStyle;
	/**
	 * Frame number from the launching intent. It defaults to 1 here and again in onCreate when the
	 * extra is absent.
	 */
	int iFrame = 1;
	/**************************** AD *****************************************************************/
	private InterstitialAd interstitialAd;

	/**
	 * Builds the ad object, sets this activity as its listener, registers a test device and starts
	 * loading. The result arrives later through onAdLoaded or onError.
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		interstitialAd.loadAd();
	}

	/**
	 * A failed load does nothing here: no retry and no message, so the editor simply runs without
	 * an ad.
	 */
	public void onError(Ad ad, AdError error) {
	}

	/**
	 * Shows the ad the moment it finishes loading. Because loading starts in onCreate, the ad can
	 * appear over the editor at any point after start-up.
	 */
	public void onAdLoaded(Ad ad) {
		interstitialAd.show();
	}

	public void onInterstitialDisplayed(Ad ad) {

	}

	public void onInterstitialDismissed(Ad ad) {
	}

	public void onAdClicked(Ad ad) {
	}

	/**
	 * interstitialAd is set in onCreate, so the null check only matters if the activity is
	 * destroyed before that line runs. The ad is released before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		if (interstitialAd != null)
			interstitialAd.destroy();
		super.onDestroy();
	}

	/**
	 * Corner lists for the three layers, in drawing order. Each point is in pixels relative to the
	 * top-left of the widths × heights area, and the switch in onCreate fills them before the
	 * layers are built.
	 */
	private List<Point> l;
	private List<Point> l2;
	private List<Point> l3;
	/**
	 * Computed as widths / 38 in onCreate, e.g. 960 / 38 = 25 after integer truncation.
	 */
	private int iStroke;

	/**
	 * Order matters here: sizes must be computed before the switch, because every point uses
	 * widths and heights. The switch must run before the layers are built, because each
	 * CustomLayout receives its list at construction.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mag_three_01);
		// Starts the ad load early; onAdLoaded may then fire while the rest of onCreate has
		// already finished.
		loadInterstitialAd();
		lsave = (FrameLayout) findViewById(R.id.layout_root);
		imgMid = (ImageView) findViewById(R.id.img_fr);
		picThree = (TextView) findViewById(R.id.save);
		picThree.setOnClickListener(this);
		layout2 = (LinearLayout) findViewById(R.id.layout_2);
		layout3 = (LinearLayout) findViewById(R.id.layout_3);
		blayout = (LinearLayout) findViewById(R.id.bottom_layout);

		addPhoto1 = (TextView) findViewById(R.id.add_photo_1);
		addPhoto1.setOnClickListener(this);
		addPhoto2 = (TextView) findViewById(R.id.add_photo_2);
		addPhoto2.setOnClickListener(this);
		addPhoto3 = (TextView) findViewById(R.id.txt_add_photo3);
		addPhoto3.setOnClickListener(this);
		txtMix = (TextView) findViewById(R.id.txt_mix_style_three);
		txtMix.setOnClickListener(this);
		layoutFrame = (RelativeLayout) findViewById(R.id.layout_fr);
		layoutStyle = (RelativeLayout) findViewById(R.id.layout_style);
		txtCloseStyle = (TextView) findViewById(R.id.txt_close_pattern);
		txtShare = (TextView) findViewById(R.id.txt_style);

		txtCloseStyle.setOnClickListener(this);
		txtShare.setOnClickListener(this);

		// getMetrics fills the supplied object in place with the current display size in pixels.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		// The cast requires lsave's parent to be a LinearLayout, otherwise a ClassCastException is
		// thrown here. The code mutates the params object that lsave already holds, so the new
		// size applies at its next layout pass.
		LinearLayout.LayoutParams layoutParamsTitle = (LinearLayout.LayoutParams) lsave.getLayoutParams();
		// Both values are integer arithmetic with the multiply done first, so little is lost to
		// truncation. On a 1080-pixel-wide screen, heights = 1080*12/9 = 1440 and widths =
		// 1080*8/9 = 960, giving a 2:3 collage area narrower than the screen.
		heights = width * 12 / 9;
		widths = width * 8 / 9;
		iStroke = widths / 38;
		layoutParamsTitle.width = widths;
		layoutParamsTitle.height = heights;

		picOne = (TextView) findViewById(R.id.photo_1);
		picOne.setOnClickListener(this);
		picTwo = (TextView) findViewById(R.id.photo2);
		picTwo.setOnClickListener(this);

		// Chooses where mFileTemp lives. If external storage is not mounted, the file goes under
		// getFilesDir instead, and the rest of the flow works unchanged because it only uses
		// mFileTemp's path.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					TEMP_PHOTO_FILE_NAME);
		} else {
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}
		// Loads font.ttf from assets once and shares it across every text view below.
		// Typeface.createFromAsset throws if the asset is missing, which would end onCreate here.
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		addPhoto1.setTypeface(font);
		addPhoto2.setTypeface(font);
		picThree.setTypeface(font);
		picOne.setTypeface(font);
		picTwo.setTypeface(font);
		addPhoto3.setTypeface(font);
		txtCloseStyle.setTypeface(font);
		txtShare.setTypeface(font);
		txtMix.setTypeface(font);

		// Fresh empty lists. For an iFrame outside 1..48 no case matches, so all three stay empty
		// and imgMid keeps whatever image the layout gave it.
		l = new ArrayList<Point>();
		l2 = new ArrayList<Point>();
		l3 = new ArrayList<Point>();

		// A missing extra gives 1, which selects the first frame.
		iFrame = getIntent().getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 1);

		// The frame numbers listed here are the ones whose l3 receives a single point in the
		// switch below. For those frames the bottom bar's weight sum becomes 60 and layout3 is
		// hidden, leaving controls for two photos only.
		if (iFrame == 3 || iFrame == 4 || iFrame == 5|| iFrame == 6|| iFrame == 7|| iFrame == 8|| iFrame == 9|| iFrame == 10|| iFrame == 12|| iFrame == 13|| iFrame == 14|| iFrame == 15|| iFrame == 18|| iFrame == 19|| iFrame == 30||iFrame==38||iFrame==18||iFrame==19) {
			blayout.setWeightSum(60);
			layout3.setVisibility(View.GONE);
		}
		// Each case sets the frame drawable and the three corner lists, as fractions of widths and
		// heights truncated to int. Several cases share identical lists and differ only in the
		// drawable.
		switch (iFrame) {
		case 1:
			// Three triangles. With widths 960 and heights 1440, l is (0,0),(960,0),(960,1008). l2
			// is (0,0),(624,720),(0,1440). l3 is (960,432),(960,1440),(0,1440).
			imgMid.setImageResource(R.drawable.f1);
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.7f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l2.add(new Point((int) (widths * 0.65f), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 1,(int) (heights * 0.3f)));
			l3.add(new Point(widths * 1,(int) (heights * 1)));
			l3.add(new Point(widths * 0, (int) (heights * 1)));
			break;
		case 2:
			imgMid.setImageResource(R.drawable.f2);

			// Three full-width bands. heights*0.33f = 475.2 truncates to 475 and heights*0.66f =
			// 950.4 to 950, so the bands are 0–475, 475–950 and 950–1440 for heights 1440.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.33f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.33f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.33f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.33f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.66f)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.66f)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 0, (int) (heights * 0.66f)));
			l3.add(new Point(widths * 1, (int) (heights * 0.66f)));
			l3.add(new Point(widths * 1, (int) (heights * 1)));
			l3.add(new Point(widths * 0, (int) (heights * 1)));
			break;

		case 3:
			imgMid.setImageResource(R.drawable.f3);

			// Top and bottom halves split at 720 for heights 1440. l3 gets only the point
			// (566,432), one of the single-point cases hidden by the check above.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.5)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.5)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.59), (int)(0.3f*heights)));
			break;
		case 4:
			// Same halves as case 3, but the lone l3 point is (int)(960*0.36) = 345 and
			// (int)(0.47f*1440) = 676. Case 5 repeats this case exactly.
			imgMid.setImageResource(R.drawable.f4);
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.5)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.5)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 5:
			imgMid.setImageResource(R.drawable.f5);

			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.5)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.5)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 6:
			imgMid.setImageResource(R.drawable.f6);

			// Split at heights*0.42f, e.g. 604.8 truncates to 604 for heights 1440. l3 keeps the
			// lone point used by cases 4 and 5.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.42f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.42f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.42f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.42f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 7:
			imgMid.setImageResource(R.drawable.f7);

			// Split at heights*0.53f, 763 for heights 1440. Cases 8, 9, 10, 12 and 13 use exactly
			// the same three lists and change only the drawable.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 8:
			imgMid.setImageResource(R.drawable.f8);

			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 9:
			imgMid.setImageResource(R.drawable.f9);

			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 10:
			imgMid.setImageResource(R.drawable.f10);

			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 11:
			imgMid.setImageResource(R.drawable.f11);

			// Irregular pieces with widths 960 and heights 1440. l has six corners:
			// (0,0),(960,0),(960,288),(480,720),(288,720),(0,720), where the last three are
			// collinear. l2 is (480,720),(960,0),(960,1440),(768,1440),(384,864). l3 is
			// (0,720),(288,720),(864,1440),(0,1440).
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.2f)));
			l.add(new Point((int) (widths * 0.5), (int) (heights * 0.5)));
			l.add(new Point((int) (widths * 0.3f), (int) (heights * 0.5)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.5)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.5), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0.8f), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0.4f), (int) (heights * 0.6f)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 0,(int) (heights * 0.5)));
			l3.add(new Point((int) (widths * 0.3),(int) (heights * 0.5)));
			l3.add(new Point((int) (widths *0.9),(int) (heights * 1)));
			l3.add(new Point(widths * 0,(int) (heights * 1)));
			break;

		case 12:
			imgMid.setImageResource(R.drawable.f12);

			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 13:
			imgMid.setImageResource(R.drawable.f13);

			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 14:
			imgMid.setImageResource(R.drawable.f14);

			// A diagonal split. l ends with (960,432) and (0,1008), and l2 starts from the same
			// two points, so the halves share a slanted edge. The lone l3 point sits on the left
			// edge at 676.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.3f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.7f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point(widths * 0 , (int) (heights * 0.7f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.3f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 0, (int) (heights * 0.47f)));
			break;

		case 15:
			imgMid.setImageResource(R.drawable.f15);

			// Split at heights*0.48f, 691 for heights 1440. Case 18 has identical lists.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.48f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.48f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.48f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.48f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;

		case 16:
			imgMid.setImageResource(R.drawable.f16);

			// Three pieces meet at (556,604) for widths 960 and heights 1440. l is the top with
			// corners down to (960,763) and (0,360). l2 runs from (0,360) through (556,604) to
			// (230,1440) on the bottom edge. l3 fills the right side from that meeting point.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.53f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.25)));
			l2 = new ArrayList<Point>();
			l2.add(new Point(widths * 0, (int) (heights * 0.25)));
			l2.add(new Point((int) (widths *0.58), (int) (heights * 0.42f)));
			l2.add(new Point((int) (widths * 0.24), (int) (heights * 1)));
			l2.add(new Point(widths * 0, (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.58), (int) (heights * 0.42f)));
			l3.add(new Point(widths *1, (int) (heights * 0.53f)));
			l3.add(new Point(widths *1, (int) (heights * 1)));
			l3.add(new Point((int) (widths *0.24), (int) (heights * 1)));
			break;

		case 17:
			imgMid.setImageResource(R.drawable.f17);
			// Two top tiles split at x = 432 (0.45f of 960). l drops to 691 (0.48f) while l2 drops
			// to 720 (0.5). l3 is a lower-left block from (0,676) to (576,1440).
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 0.45f), (int) (heights * 0)));
			l.add(new Point((int) (widths * 0.45f), (int) (heights * 0.48f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.48f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.45f), (int) (heights * 0)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.5)));
			l2.add(new Point((int) (widths * 0.45f), (int) (heights * 0.5)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 0,(int) (heights * 0.47f)));
			l3.add(new Point((int)(widths * 0.6), (int)(0.47f*heights)));
			l3.add(new Point((int)(widths * 0.6), (int)(heights * 1)));
			l3.add(new Point(widths * 0,(int) (heights * 1)));
			break;

		case 18:
			imgMid.setImageResource(R.drawable.f18);
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.48f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.48f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.48f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.48f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;
		case 19:
			imgMid.setImageResource(R.drawable.f19);
			// Split at heights*0.44f, 633 for heights 1440, with the same lone l3 point as case 4.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.44f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.44f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.44f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.44f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths*0.36), (int)(0.47f*heights)));
			break;
		case 20:
			imgMid.setImageResource(R.drawable.f20);
			// Like case 16 with other fractions. For widths 960 and heights 1440, l ends at
			// (960,1008) and (0,576). l2 meets l3 at (595,864), and both reach the bottom edge at
			// x = 432.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.7f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.4f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point(widths * 0, (int)(heights * 0.4f)));
			l2.add(new Point((int) (widths * 0.62), (int) (heights * 0.6f)));
			l2.add(new Point((int) (widths * 0.45), (int) (heights * 1)));
			l2.add(new Point(widths * 0, (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.62), (int) (heights * 0.6f)));
			l3.add(new Point(widths *1, (int) (heights * 0.6f)));
			l3.add(new Point(widths *1, (int) (heights * 1)));
			l3.add(new Point((int) (widths *0.45), (int) (heights * 1)));
			break;
		case 21:
			imgMid.setImageResource(R.drawable.f21);
			// Two top tiles split at x = 480 down to y = 792 (0.55f of 1440), then one full-width
			// bottom band from 792.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 0.5), (int) (heights * 0)));
			l.add(new Point((int) (widths * 0.5), (int) (heights * 0.55f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.55f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.5),(int) (heights * 0)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.55f)));
			l2.add(new Point((int) (widths * 0.5), (int) (heights * 0.55f)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 0, (int) (heights * 0.55f)));
			l3.add(new Point(widths *1, (int) (heights * 0.55f)));
			l3.add(new Point(widths *1, (int) (heights * 1)));
			l3.add(new Point(widths *0, (int) (heights * 1)));
			break;
		case 22:
			imgMid.setImageResource(R.drawable.f22);
			// Staggered columns. The left top tile ends at 504 (0.35f), the right tile runs from 0
			// to 936 (0.65f), and l3 fills the left column from 504 to the bottom.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 0.5), (int) (heights * 0)));
			l.add(new Point((int) (widths * 0.5), (int) (heights * 0.35f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.35f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.5),(int) (heights * 0)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.65f)));
			l2.add(new Point((int) (widths * 0.5), (int) (heights * 0.65f)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 0, (int) (heights * 0.35f)));
			l3.add(new Point((int) (widths *0.5), (int) (heights * 0.35f)));
			l3.add(new Point((int) (widths *0.5), (int) (heights * 1)));
			l3.add(new Point(widths *0, (int) (heights * 1)));
			break;
		case 23:
			imgMid.setImageResource(R.drawable.f23);
			// Three bands at 0.33f and 0.67f, 475 and 964 for heights 1440, slightly different
			// from case 2's 0.66f.
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.33f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.33f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point(widths * 0, (int) (heights * 0.33f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.33f)));
			l2.add(new Point((int) (widths * 1), (int) (heights * 0.67f)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.67f)));
			l3 = new ArrayList<Point>();
			l3.add(new Point(widths * 0, (int) (heights * 0.67f)));
			l3.add(new Point(widths *1, (int) (heights * 0.67f)));
			l3.add(new Point(widths *1, (int) (heights * 1)));
			l3.add(new Point(widths *0, (int) (heights * 1)));
			break;
		case 24:
			imgMid.setImageResource(R.drawable.f24);
			// A full-width top half, then a bottom row split at x = 528 (0.55f of 960).
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.5f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.5f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0), (int) (heights * 0.5f)));
			l2.add(new Point((int) (widths * 0.55f), (int) (heights * 0.5f)));
			l2.add(new Point((int) (widths * 0.55f), (int) (heights * 1)));
			l2.add(new Point((int) (widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths * 0.55), (int)(heights * 0.5f)));
			l3.add(new Point(widths *1, (int) (heights * 0.5f)));
			l3.add(new Point(widths *1, (int) (heights * 1)));
			l3.add(new Point((int)(widths * 0.55), (int) (heights * 1)));
			break;
		case 25:
			imgMid.setImageResource(R.drawable.f25);
			// Same shape as case 24, with the bottom split at x = 432 (0.45f of 960).
			l.add(new Point((int) (widths * 0), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0)));
			l.add(new Point((int) (widths * 1), (int) (heights * 0.5f)));
			l.add(new Point((int) (widths * 0), (int) (heights * 0.5f)));
			l2 = new ArrayList<Point>();
			l2.add(new Point(widths * 0, (int) (heights * 0.5f)));
			l2.add(new Point((int)(widths * 0.45f), (int) (heights * 0.5f)));
			l2.add(new Point((int)(widths * 0.45f), (int) (heights * 1)));
			l2.add(new Point((int)(widths * 0), (int) (heights * 1)));
			l3 = new ArrayList<Point>();
			l3.add(new Point((int)(widths * 0.45), (int)(heights * 0.5f)));
			l3.add(new Point(widths *1, (int) (heights * 0.5f)));
			l3.add(new Point(widths *1, (int) (heights * 1)));
			l3.add(new Point((int)(widths * 0.45), (int) (heights * 1)));
			break;
			case 26:
				imgMid.setImageResource(R.drawable.f26);
				// For heights 1440, l covers 0–576 across the full width, l3 covers the right half
				// from 576 down, and l2 covers the left half from 720 down, so on the left l ends
				// at 576 while l2 starts at 720.
				l.add(new Point((int) (widths * 0), (int) (heights * 0)));
				l.add(new Point((int) (widths * 1), (int) (heights * 0)));
				l.add(new Point((int) (widths * 1), (int) (heights * 0.4f)));
				l.add(new Point((int) (widths * 0), (int) (heights * 0.4f)));
				l2 = new ArrayList<Point>();
				l2.add(new Point(widths * 0, (int) (heights * 0.5f)));
				l2.add(new Point((int)(widths * 0.5f), (int) (heights * 0.5f)));
				l2.add(new Point((int)(widths * 0.5f), (int) (heights * 1)));
				l2.add(new Point((int)(widths * 0), (int) (heights * 1)));
				l3 = new ArrayList<Point>();
				l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.4f)));
				l3.add(new Point(widths *1, (int) (heights * 0.4f)));
				l3.add(new Point(widths *1, (int) (heights * 1)));
				l3.add(new Point((int)(widths * 0.5), (int) (heights * 1)));
			break;
			case 27:
				imgMid.setImageResource(R.drawable.f27);
				// Top row split at x = 384 (0.4f of 960), both tiles 720 tall, then a full-width
				// bottom half.
				l.add(new Point((int) (widths * 0), (int) (heights * 0)));
				l.add(new Point((int) (widths * 0.4f), (int) (heights * 0)));
				l.add(new Point((int) (widths * 0.4f), (int) (heights * 0.5f)));
				l.add(new Point((int) (widths * 0), (int) (heights * 0.5f)));
				l2 = new ArrayList<Point>();
				l2.add(new Point((int) (widths * 0.4f), (int) (heights * 0)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 0)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 0.5f)));
				l2.add(new Point((int)(widths * 0.4f), (int) (heights * 0.5f)));
				l3 = new ArrayList<Point>();
				l3.add(new Point(widths * 0, (int)(heights * 0.5f)));
				l3.add(new Point(widths *1, (int) (heights * 0.5f)));
				l3.add(new Point(widths *1, (int) (heights * 1)));
				l3.add(new Point(widths *0, (int) (heights * 1)));
			break;
			case 28:
				imgMid.setImageResource(R.drawable.f28);
				// A small top-left tile 288 × 432, a top-right tile from x 288 down to 648 (0.45f
				// of 1440), then a full-width band from 648 to the bottom.
				l.add(new Point((int) (widths * 0), (int) (heights * 0)));
				l.add(new Point((int) (widths * 0.3f), (int) (heights * 0)));
				l.add(new Point((int) (widths * 0.3f), (int) (heights * 0.3f)));
				l.add(new Point((int) (widths * 0), (int) (heights * 0.3f)));
				l2 = new ArrayList<Point>();
				l2.add(new Point((int) (widths * 0.3), (int) (heights * 0)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 0)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 0.45f)));
				l2.add(new Point((int)(widths * 0.3), (int) (heights * 0.45f)));
				l3 = new ArrayList<Point>();
				l3.add(new Point((int)(widths * 0), (int)(heights * 0.45f)));
				l3.add(new Point((int)(widths * 1), (int)(heights *0.45f)));
				l3.add(new Point((int)(widths *1), (int)(heights * 1)));
				l3.add(new Point((int)(widths * 0), (int)(heights * 1)));
				break;
			case 29:
				imgMid.setImageResource(R.drawable.f29);
				// Two top quarters split at x = 480 and y = 720, then a full-width bottom half.
				// Case 39 repeats these lists.
				l.add(new Point((int) (widths * 0), (int) (heights * 0)));
				l.add(new Point((int) (widths * 0.5f), (int) (heights * 0)));
				l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
				l.add(new Point((int) (widths * 0), (int) (heights * 0.5f)));
				l2 = new ArrayList<Point>();
				l2.add(new Point((int) (widths * 0.5), (int) (heights * 0)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 0)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 0.5f)));
				l2.add(new Point((int)(widths * 0.5), (int) (heights * 0.5f)));
				l3 = new ArrayList<Point>();
				l3.add(new Point(widths * 0, (int)(heights * 0.5f)));
				l3.add(new Point(widths *1, (int) (heights * 0.5f)));
				l3.add(new Point(widths *1, (int) (heights * 1)));
				l3.add(new Point(widths *0, (int) (heights * 1)));
				break;
				case 30:
				imgMid.setImageResource(R.drawable.f30);
				// Top and bottom halves. l3 gets the single point (0,heights), one of the cases
				// hidden by the check above.
				l.add(new Point((int) (widths * 0), (int) (heights * 0)));
				l.add(new Point((int) (widths * 1), (int) (heights * 0)));
				l.add(new Point((int) (widths * 1), (int) (heights * 0.5f)));
				l.add(new Point((int) (widths * 0), (int) (heights * 0.5f)));
				l2 = new ArrayList<Point>();
				l2.add(new Point(widths * 0, (int) (heights * 0.5f)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 0.5f)));
				l2.add(new Point((int)(widths * 1), (int) (heights * 1)));
				l2.add(new Point(widths *0, (int) (heights * 1)));
				l3 = new ArrayList<Point>();
				l3.add(new Point(widths * 0, (int)(heights * 1)));
				break;
				case 31:
					imgMid.setImageResource(R.drawable.f31);
					// A left column of two stacked tiles 480 × 720 with l3 as the full-height
					// right half. Case 33 has the same lists.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.5f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point(widths * 0, (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5), (int)(heights * 1)));
					l2.add(new Point(widths *0, (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0)));
					l3.add(new Point(widths * 1, (int)(heights * 0)));
					l3.add(new Point(widths * 1, (int)(heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 1)));
				break;
				case 32:
					imgMid.setImageResource(R.drawable.f32);
					// Three bands at 0.3f and 0.7f of heights, 432 and 1008 for heights 1440.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.3f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.3f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0), (int)(heights * 0.3f)));
					l2.add(new Point((int) (widths * 1), (int)(heights * 0.3f)));
					l2.add(new Point((int) (widths * 1), (int)(heights * 0.7f)));
					l2.add(new Point((int) (widths * 0), (int)(heights * 0.7f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0), (int)(heights * 0.7f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 0.7f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 1)));
					l3.add(new Point((int)(widths * 0), (int)(heights * 1)));
				break;
				case 33:
					imgMid.setImageResource(R.drawable.f33);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.5f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point(widths * 0, (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5), (int)(heights * 1)));
					l2.add(new Point(widths *0, (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0)));
					l3.add(new Point(widths * 1, (int)(heights * 0)));
					l3.add(new Point(widths * 1, (int)(heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 1)));
				break;
				case 34:
					imgMid.setImageResource(R.drawable.f34);
					// A full-width top from 0 to 648 (0.45f), then a bottom row split at x = 480.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.45f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.45f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point(widths * 0, (int)(heights * 0.45f)));
					l2.add(new Point((int)(widths * 0.5), (int)(heights * 0.45f)));
					l2.add(new Point((int)(widths * 0.5), (int)(heights * 1)));
					l2.add(new Point(widths *0, (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.45f)));
					l3.add(new Point(widths * 1, (int)(heights * 0.45f)));
					l3.add(new Point(widths * 1, (int)(heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 1)));
				break;
				case 35:
					imgMid.setImageResource(R.drawable.f35);
					// Three bands at 0.2f and 0.6f of heights, 288 and 864 for heights 1440.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.2f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.2f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0), (int)(heights * 0.2f)));
					l2.add(new Point((int) (widths * 1), (int)(heights * 0.2f)));
					l2.add(new Point((int) (widths * 1), (int)(heights * 0.6f)));
					l2.add(new Point((int) (widths * 0), (int)(heights * 0.6f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0), (int)(heights * 0.6f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 0.6f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 1)));
					l3.add(new Point((int)(widths * 0), (int)(heights * 1)));
				break;
				case 36:
					imgMid.setImageResource(R.drawable.f36);
					// For widths 960 and heights 1440, l slopes from (0,144) to (960,864). l2 is
					// the triangle (0,144),(528,720),(0,864). l3 has five corners, starting
					// (0,864),(480,720),(960,864) and then the bottom corners. Case 37 uses
					// exactly these lists.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.1f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point(widths * 0, (int)(heights * 0.1f)));
					l2.add(new Point((int)(widths * 0.55), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 0.6f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point(widths * 0, (int)(heights * 0.6f)));
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 0.6f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 1)));
					l3.add(new Point((int)(widths * 0), (int)(heights * 1)));
				break;
				case 37:
					imgMid.setImageResource(R.drawable.f37);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.1f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point(widths * 0, (int)(heights * 0.1f)));
					l2.add(new Point((int)(widths * 0.55), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 0.6f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point(widths * 0, (int)(heights * 0.6f)));
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 0.6f)));
					l3.add(new Point((int)(widths * 1), (int)(heights * 1)));
					l3.add(new Point((int)(widths * 0), (int)(heights * 1)));
				break;
				case 38:
					imgMid.setImageResource(R.drawable.f38);
					// Top and bottom halves with a single l3 point (0,720), one of the cases
					// hidden by the check above.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.5f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.5f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point(widths * 0, (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 1), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 1), (int)(heights * 1)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point(widths * 0, (int)(heights * 0.5f)));
				break;
				case 39:
					imgMid.setImageResource(R.drawable.f39);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.5f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0.5), (int)(heights * 0)));
					l2.add(new Point((int)(widths *1), (int)(heights * 0)));
					l2.add(new Point((int)(widths * 1), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point(widths * 0, (int)(heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point(widths * 0, (int) (heights * 1)));
					break;
				case 40:
					imgMid.setImageResource(R.drawable.f40);
					// A full-width top half, then a bottom row split at x = 480. Cases 41 and 42
					// use the same lists.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.5f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.5f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0 ), (int)(heights * 0.5f)));
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 1)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int) (heights * 1)));
				break;
				case 41:
					imgMid.setImageResource(R.drawable.f41);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.5f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.5f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0 ), (int)(heights * 0.5f)));
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 1)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int) (heights * 1)));
				break;
				case 42:
					imgMid.setImageResource(R.drawable.f42);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.5f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.5f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0 ), (int)(heights * 0.5f)));
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0.5f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 1)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int) (heights * 1)));
				break;
				case 43:
					imgMid.setImageResource(R.drawable.f43);
					// A full-width top to 864 (0.6f of 1440), then a bottom row split at x = 480.
					// Cases 44 and 45 repeat this.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.6f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0 ), (int)(heights * 0.6f)));
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0.6f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 1)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int) (heights * 1)));
				break;
				case 44:
					imgMid.setImageResource(R.drawable.f44);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.6f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0 ), (int)(heights * 0.6f)));
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0.6f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 1)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int) (heights * 1)));
				break;
				case 45:
					imgMid.setImageResource(R.drawable.f45);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0)));
					l.add(new Point((int) (widths * 1), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.6f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0 ), (int)(heights * 0.6f)));
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0.6f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 1)));
					l2.add(new Point((int)(widths * 0), (int)(heights * 1)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0.5), (int)(heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point((int)(widths * 0.5), (int) (heights * 1)));
				break;
				case 46:
					imgMid.setImageResource(R.drawable.f46);
					// Two top tiles split at x = 480 down to 864, then a full-width bottom band.
					// Cases 47 and 48 repeat this.
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.6f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0)));
					l2.add(new Point((int) (widths * 1), (int)(heights * 0)));
					l2.add(new Point((int)(widths * 1), (int)(heights * 0.6f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 0.6f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0), (int)(heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point((int)(widths * 0), (int) (heights * 1)));
				break;
				case 47:
					imgMid.setImageResource(R.drawable.f47);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.6f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0)));
					l2.add(new Point((int) (widths * 1), (int)(heights * 0)));
					l2.add(new Point((int)(widths * 1), (int)(heights * 0.6f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 0.6f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0), (int)(heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point(widths * 0, (int) (heights * 1)));
				break;
				case 48:
					imgMid.setImageResource(R.drawable.f48);
					l.add(new Point((int) (widths * 0), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0)));
					l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.6f)));
					l.add(new Point((int) (widths * 0), (int) (heights *0.6f)));
					l2 = new ArrayList<Point>();
					l2.add(new Point((int) (widths * 0.5f), (int)(heights * 0)));
					l2.add(new Point((int) (widths * 1), (int)(heights * 0)));
					l2.add(new Point((int)(widths * 1), (int)(heights * 0.6f)));
					l2.add(new Point((int)(widths * 0.5f), (int)(heights * 0.6f)));
					l3 = new ArrayList<Point>();
					l3.add(new Point((int)(widths * 0), (int)(heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
					l3.add(new Point(widths * 1, (int) (heights * 1)));
					l3.add(new Point(widths * 0, (int) (heights * 1)));
				break;
		}
		// Starting photos: demo_one fills the first and third layers and demo_two the second,
		// until the user picks replacements.
		bPhoto1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.demo_one);
		vPhoto1 = new SandboxView(MagThree01_01.this, bPhoto1);
		// Each layer is a CustomLayout built with its point list, Color.WHITE and 0, with the
		// photo view as its only child. onClick and onActivityResult rely on that child sitting at
		// index 0.
		f1 = new CustomLayout(this, l, Color.WHITE, 0);
		f1.addView(vPhoto1);

		bPhoto2 = BitmapFactory.decodeResource(getResources(), R.drawable.demo_two);
		vPhoto2 = new SandboxView(MagThree01_01.this, bPhoto2);
		f2 = new CustomLayout(this, l2, Color.WHITE, 0);
		f2.addView(vPhoto2);

		bPhoto3 = BitmapFactory.decodeResource(getResources(), R.drawable.demo_one);
		vPhoto3 = new SandboxView(MagThree01_01.this, bPhoto3);
		f3 = new CustomLayout(this, l3, Color.WHITE, 0);
		f3.addView(vPhoto3);

		// Clears any children that the inflated layout gave lsave, so the five addView calls below
		// set the full stacking order. If imgMid was one of those children, this removal is what
		// lets it be added again, since addView throws for a view that still has a parent.
		lsave.removeAllViews();

		// Built in code with an empty string. Its position and size below are derived from the
		// collage area rather than the screen.
		caption = new TextView(this.getApplicationContext());
		caption.setText("");
		caption.setTextColor(Color.BLACK);
		// For widths 960 and heights 1440 the caption sits at x ≈ 349.1 and y ≈ 689.0 pixels
		// inside lsave, near the middle.
		caption.setX(widths / 2.75f);
		caption.setY(heights / 2.09f);
		caption.setTypeface(font);
		// heights / 60 is integer division, e.g. 1440 / 60 = 24. setTextSize with one argument
		// reads the value as scaled pixels.
		caption.setTextSize(heights / 60);

		// FrameLayout draws children in the order they are added, so the three photo layers go
		// first. The frame picture imgMid is drawn over them and the caption over everything.
		// Reordering these calls changes what covers what in the saved image.
		lsave.addView(f1);
		lsave.addView(f2);
		lsave.addView(f3);
		lsave.addView(imgMid);
		lsave.addView(caption);
	}

	@Override
	public void onClick(View v) {
		// The two selection ids (save, photo_1 and photo2) and the three add-photo ids leave
		// exactly one layer child enabled, the one for the chosen layer. The add-photo ids also
		// set photoSlot before opening the gallery.
		switch (v.getId()) {
		case R.id.save:
			// Selects the third layer: its child is enabled and the other two are disabled.
			f1.getChildAt(0).setEnabled(false);
			f2.getChildAt(0).setEnabled(false);
			f3.getChildAt(0).setEnabled(true);

			// A new Animation is loaded on each click and started on the layer container f3, not
			// on its child view.
			Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.scale1);
			f3.startAnimation(animation3);
			break;
		case R.id.photo_1:
			f1.getChildAt(0).setEnabled(true);
			f2.getChildAt(0).setEnabled(false);
			f3.getChildAt(0).setEnabled(false);
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			f1.startAnimation(animation);
			break;
		case R.id.add_photo_1:
			f1.getChildAt(0).setEnabled(true);
			f2.getChildAt(0).setEnabled(false);
			f3.getChildAt(0).setEnabled(false);
			// Must be set before startActivityForResult, because onActivityResult reads it when
			// the crop comes back.
			photoSlot = 1;
			// Opens the system picker on external images. The result returns under
			// REQUEST_CODE_GALLERY with the chosen item's content Uri in data.
			Intent i = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// ACTION_PICK defines no such extras, so any effect depends on the receiving app. The
			// 3:4 shape this code relies on comes from startCropImage.
			i.putExtra("aspectX", 3);
			i.putExtra("aspectY", 4);
			i.putExtra("outputX", 1200);
			i.putExtra("outputY", 1800);
			startActivityForResult(i, REQUEST_CODE_GALLERY);
			break;
		case R.id.photo2:
			f1.getChildAt(0).setEnabled(false);
			f2.getChildAt(0).setEnabled(true);
			f3.getChildAt(0).setEnabled(false);
			Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.scale1);
			f2.startAnimation(animation2);
			break;
		case R.id.add_photo_2:
			f1.getChildAt(0).setEnabled(false);
			f2.getChildAt(0).setEnabled(true);
			f3.getChildAt(0).setEnabled(false);
			photoSlot = 2;
			Intent i2 = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			i2.putExtra("aspectX", 3);
			i2.putExtra("aspectY", 4);
			i2.putExtra("outputX", 1200);
			i2.putExtra("outputY", 1800);
			startActivityForResult(i2, REQUEST_CODE_GALLERY);
			break;
		case R.id.txt_add_photo3:
			f1.getChildAt(0).setEnabled(false);
			f2.getChildAt(0).setEnabled(false);
			f3.getChildAt(0).setEnabled(true);
			photoSlot = 3;
			Intent i3 = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			i3.putExtra("aspectX", 3);
			i3.putExtra("aspectY", 4);
			i3.putExtra("outputX", 1200);
			i3.putExtra("outputY", 1800);
			startActivityForResult(i3, REQUEST_CODE_GALLERY);
			break;
		case R.id.txt_mix_style_three:
			// The bitmap is captured here on the UI thread before the task starts, so edits made
			// while saving do not reach the file. false means that a successful save opens
			// SaveActivity.
			new SaveThread(getBitmapFromView(lsave), false).execute();
			break;
		case R.id.txt_style:
			// Same capture as above, but true sends the saved file to a share chooser instead.
			new SaveThread(getBitmapFromView(lsave), true).execute();
			break;
		case R.id.txt_close_pattern:
			// Hides the style panel and leaves the frame panel as it is.
			layoutStyle.setVisibility(View.GONE);
			break;
		case R.id.txt_close_layout:
			layoutFrame.setVisibility(View.GONE);
			break;
		case R.id.share:
			// The dialog starts with the caption's current text. OK copies the edited text into
			// caption and Cancel leaves it unchanged; the new text appears in the next saved bitmap.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("Text");
			alert.setMessage("Enter your text");

			// Set an EditText view to get user input
			final EditText input = new EditText(this);
			input.setText(caption.getText());
			alert.setView(input);

			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					caption.setText(input.getText());
				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			});

			alert.show();
			break;
		case R.id.txt_frame:
			// Shows the frame panel and hides the style panel.
			layoutFrame.setVisibility(View.VISIBLE);
			layoutStyle.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or crop returns here, which leaves photoSlot, mFileTemp and every layer
		// untouched and also skips super.onActivityResult.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CODE_GALLERY:
			// The inner try-with-resources closes both streams before startCropImage runs, so
			// CropImage reads a complete file. Any failure, including null data or an unreadable
			// Uri, reaches the catch below.
			try {
				try (InputStream inputStream = getContentResolver()
						.openInputStream(data.getData());
						FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
					copyStream(inputStream, fileOutputStream);
				}
				startCropImage();
			} catch (Exception e) {
				Log.e("<>", "Error while creating temp file", e);
			}
			break;
		case REQUEST_CODE_TAKE_PICTURE:
			// Skips the copy step and sends whatever mFileTemp already holds straight to cropping.
			startCropImage();
			break;
		case REQUEST_CODE_CROP_IMAGE:
			// A null path ends processing here, before any layer changes. The decode below reads
			// mFileTemp rather than this path.
			String path = data.getStringExtra(CropImage.IMAGE_PATH);
			if (path == null) {
				return;
			}
			// Every slot shares the single file mFileTemp, so photoSlot alone decides which layer
			// receives the cropped image. A value other than 1, 2 or 3 leaves all layers
			// unchanged. The old child is removed before the new one is added, which keeps each
			// layer at exactly one child.
			if (photoSlot == 1) {
				bPhoto1 = BitmapFactory.decodeFile(mFileTemp.getPath());
				View v = new SandboxView(getBaseContext(), bPhoto1);
				f1.removeAllViews();
				f1.addView(v);
			} else if (photoSlot == 2) {
				bPhoto2 = BitmapFactory.decodeFile(mFileTemp.getPath());
				View v = new SandboxView(getBaseContext(), bPhoto2);
				f2.removeAllViews();
				f2.addView(v);
			} else if (photoSlot == 3) {
				bPhoto3 = BitmapFactory.decodeFile(mFileTemp.getPath());
				View v = new SandboxView(getBaseContext(), bPhoto3);
				f3.removeAllViews();
				f3.addView(v);
			}
			break;
		}
		// Reached for each RESULT_OK case except the early return on a null crop path.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Passes mFileTemp's path as IMAGE_PATH with scaling on and a 3:4 aspect. The crop result
	 * comes back under REQUEST_CODE_CROP_IMAGE and is decoded from that same file.
	 */
	private void startCropImage() {
		Intent intent = new Intent(this, CropImage.class);
		intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
		intent.putExtra(CropImage.SCALE, true);
		intent.putExtra(CropImage.ASPECT_X, 3);
		intent.putExtra(CropImage.ASPECT_Y, 4);
		startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
	}

	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1. For example, a 2500-byte input
	 * is written as 1024, 1024 and 452 bytes, and an empty input writes nothing. Neither stream is
	 * closed here; the caller owns both.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Assigned by scanPhoto before connect, so the connection callbacks can reach it through this
	 * field.
	 */
	MediaScannerConnection msConn;

	/**
	 * Runs on SaveThread's background thread. It returns the absolute path of the new JPEG, or ""
	 * when writing fails; onPostExecute treats "" as the failure signal.
	 */
	public String savePhoto(Bitmap bmp) {
		String s = "";
		File imageFileFolder = new File(Environment.getExternalStorageDirectory(),
				"ViMag");
		// mkdir returns false when ViMag already exists, and its result is ignored. If the folder
		// cannot be created, the FileOutputStream below throws instead and savePhoto returns "".
		imageFileFolder.mkdir();

		Calendar c = Calendar.getInstance();
		// Concatenates month, day, year, hour, minute and second without separators or zero
		// padding. Calendar.MONTH counts from 0, so January contributes just "0".
		StringBuilder time = new StringBuilder().append(fromInt(c.get(Calendar.MONTH)))
				.append(fromInt(c.get(Calendar.DATE))).append(fromInt(c.get(Calendar.YEAR)))
				.append(fromInt(c.get(Calendar.HOUR_OF_DAY)))
				.append(fromInt(c.get(Calendar.MINUTE))).append(fromInt(c.get(Calendar.SECOND)));

		File imageFileName = new File(imageFileFolder, time.toString() + ".jpg");

		try {
			try (FileOutputStream out = new FileOutputStream(imageFileName)) {
				// JPEG at quality 100. The bitmap's alpha channel is not kept in this format, so
				// transparent parts of the snapshot do not survive as transparency in the file.
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			}
			// Runs only after the stream has closed without an exception, so the scanner sees the
			// complete file. s gets the path only after both steps succeed.
			scanPhoto(imageFileName.toString());
			s = imageFileName.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Plain decimal text with no padding, e.g. 7 becomes "7".
	 */
	public String fromInt(int val) {
		return String.valueOf(val);
	}

	/**
	 * Shared by SaveThread: set in its constructor and dismissed in onPostExecute, which dismisses
	 * whatever dialog the field holds at that moment.
	 */
	ProgressDialog savingProcessing;

	/**
	 * Scanning is asynchronous. connect returns at once, onMediaScannerConnected starts the scan,
	 * and onScanCompleted disconnects, so the gallery may list the file only after savePhoto has
	 * returned.
	 */
	public void scanPhoto(final String imageFileName) {

		msConn = new MediaScannerConnection(this,
				new MediaScannerConnection.MediaScannerConnectionClient() {
					public void onMediaScannerConnected() {
						// A null MIME type lets the scanner infer the type from the .jpg
						// extension.
						msConn.scanFile(imageFileName, null);
						Log.i("msClient obj  in Photo Utility", "connection established");
					}

					public void onScanCompleted(String path, Uri uri) {

						// Disconnecting once the scan finishes releases the binding to the scanner
						// service.
						msConn.disconnect();
						Log.i("msClient obj in Photo Utility", "scan completed");
					}
				});
		msConn.connect();
	}

	/**
	 * The view must already be laid out: a zero width or height makes Bitmap.createBitmap throw
	 * IllegalArgumentException. At 960 × 1440 the ARGB_8888 bitmap takes 960*1440*4 = 5,529,600
	 * bytes.
	 */
	public static Bitmap getBitmapFromView(View view) {
		// Define a bitmap with the same size as the view
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		// Bind a canvas to it
		Canvas canvas = new Canvas(returnedBitmap);
		// Get the view's background
		Drawable bgDrawable = view.getBackground();
		// Background first, then the view's own drawing, so the layers, frame and caption land on
		// top of any background.
		if (bgDrawable != null)
			// has background drawable, then draw it on the canvas
			bgDrawable.draw(canvas);
		else
			// does not have background drawable, then draw a transparent
			// background on the canvas
			canvas.drawColor(Color.TRANSPARENT);
		// draw the view on the canvas
		view.draw(canvas);
		// return the bitmap
		return returnedBitmap;
	}

	/**
	 * The constructor runs on the calling UI thread and shows the progress dialog, doInBackground
	 * writes the file off that thread, and onPostExecute returns to the UI thread to dismiss the
	 * dialog and decide what opens next. Each instance handles one save.
	 */
	public class SaveThread extends AsyncTask<Void, Void, Void> {
		Bitmap bitmap;
		private boolean share = false;
		/**
		 * Starts empty, so if doInBackground never assigns it the result still reads as a failed
		 * save.
		 */
		private String linkSave = "";

		public SaveThread(Bitmap bitmap, boolean share) {
			this.bitmap = bitmap;
			this.share = share;
			// Created and shown before execute is called, so the dialog is visible for the whole
			// background write.
			savingProcessing = new ProgressDialog(MagThree01_01.this);
			savingProcessing.setMessage("Saving..");
			savingProcessing.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// savePhoto catches its own exceptions and returns "" on failure, so nothing is thrown
			// from here to AsyncTask.
			linkSave = savePhoto(bitmap);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before branching, so the dialog closes on success and on failure alike.
			savingProcessing.dismiss();
			// A failed save, where linkSave is still "", is reported and opens nothing. Otherwise
			// the file goes to a share chooser when share was requested, else SaveActivity is
			// opened with "linksave" set to linkSave.
			if (linkSave.equals("")) {
				Toast.makeText(MagThree01_01.this, "Cannot save image", Toast.LENGTH_SHORT).show();
			} else if (share == true) {
				// Sends the image with a fixed subject and body text; Intent.createChooser lets
				// the user pick the receiving app.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/*");
				String shareBody = "Here is the share content body";
				sharingIntent
						.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				sharingIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(new File(linkSave)));
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			} else {
				// SaveActivity receives the saved file's absolute path under the key "linksave".
				Intent in = new Intent(MagThree01_01.this, SaveActivity.class);
				in.putExtra("linksave", linkSave);
				startActivity(in);
			}
		}

	}

}
