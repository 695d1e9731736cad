/*
 * Builds a square photo collage from a frame number passed in the launching Intent. That number
 * picks an overlay drawable and fills three point lists. Each list goes to a CustomLayout that
 * hosts a SandboxView showing a bitmap, and the three frames, the overlay image and a caption are
 * stacked inside lsave. Add-photo buttons record photoSlot and open the gallery; the picked image
 * is copied to mFileTemp, cropped, and decoded back into that slot. Save and share render lsave to
 * a bitmap, write it as a JPEG on a worker thread through SaveThread, and then open SaveActivity
 * or a share chooser. An interstitial ad is requested in onCreate and shown as soon as it loads.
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
 * The activity is its own click listener for every TextView it wires up and its own listener for
 * the interstitial's callbacks, so both UI clicks and ad events arrive as methods on this one
 * object and share its fields.
 */
public class Square extends Activity implements View.OnClickListener,InterstitialAdListener{
    /**
     * Overlay label added to lsave after all other children, so it draws above the photos and the
     * frame artwork. Its text comes from the text dialog in onClick, and because it lives inside
     * lsave it is captured in every save or share rendering.
     */
    TextView caption;
    /**
     * SandboxView instances built in onCreate from the demo bitmaps. After a crop result,
     * onActivityResult puts a new local view into the frame and does not reassign these fields, so
     * they keep pointing at the first views.
     */
    private View vPhoto1;
    private View vPhoto2;
    private View vPhoto3;
    /**
     * Containers for slots 1, 2 and 3, built from l, l2 and l3. Each is kept with exactly one
     * child, because onClick reaches the slot's photo view through getChildAt(0) and
     * onActivityResult clears the frame before adding a replacement.
     */
    private FrameLayout f1;
    private FrameLayout f2;
    private FrameLayout f3;
    /**
     * Bitmaps currently shown in slots 1 to 3. They start as demo resources in onCreate and are
     * replaced by the decoded crop output for whichever slot photoSlot names when a crop result
     * arrives.
     */
    private Bitmap bPhoto1;
    private Bitmap bPhoto2;
    private Bitmap bPhoto3;
    /**
     * Point lists for slots 1, 2 and 3, in pixels of the square lsave area. onCreate fills them
     * from iFrame before the CustomLayouts are constructed; nothing in this class changes them
     * afterwards.
     */
    private List<Point> l;
    private List<Point> l2;
    private List<Point> l3;
    /**
     * Slot that the next crop result is written into. The add-photo buttons set it before opening
     * the gallery, and onActivityResult reads it when the crop returns, since the request codes
     * themselves do not say which slot was chosen. It starts at 1.
     */
    private int photoSlot = 1;
    private LinearLayout layout2, layout3,blayout;
    /**
     * Display size in pixels from DisplayMetrics; width sets the side of the square collage.
     */
    private int height;
    private int width;
    private ImageView imgFrame;
    private FrameLayout lsave;
    private TextView picThree;
    private RelativeLayout layoutFrame;
    private RelativeLayout layoutStyle;
    private TextView txtCloseStyle, txtShare, txtMix;
    private int iStroke;
    private ImageView imgMid;
    private TextView addPhoto1, addPhoto2, picOne, picTwo, addPhoto3;
    /**
     * Side length of the square collage in pixels. Both equal the display width, and every point
     * placed in l, l2 and l3 is a fraction of these two values.
     */
    private int heights;
    private int widths;
    /**
     * Connection created in scanPhoto; its client callbacks read this field to start the scan and
     * to disconnect when it finishes.
     */
    MediaScannerConnection msConn;
    /**
     * Progress dialog created and shown in the SaveThread constructor and dismissed in
     * onPostExecute once the write has finished or failed.
     */
    ProgressDialog savingProcessing;
    /**
     * Request codes that onActivityResult switches on: gallery pick, camera capture and crop. Each
     * result is routed only by this code, not by the Intent contents.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
  
    /**
     * Name of the scratch image file that gallery picks are copied into, that the crop screen is
     * pointed at, and that the crop branch decodes.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Scratch file chosen in onCreate. The gallery copy, startCropImage and the crop-result decode
     * all use this one path, so for a given photo they must happen in that order; a second pick
     * overwrites the first before it is cropped.
     */
    private File mFileTemp;
    /**
     * Frame number from the launching Intent, default 1. It selects the overlay drawable, the
     * shapes in l, l2 and l3, and which button groups in the bottom bar stay visible.
     */
    int iFrame = 1;
    private InterstitialAd interstitialAd;
    /**
     * Creates the interstitial with this activity as its listener and starts an asynchronous load.
     * The outcome arrives later through onAdLoaded or onError, on the listener methods below.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Initiate the request to load the ad.
        interstitialAd.loadAd();
    }
    /**
     * Shows the ad the moment loading finishes, so it can appear over the editor at any point
     * after onCreate, including while the user is arranging photos.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    /**
     * The remaining ad callbacks do nothing. In particular onError neither retries nor reports
     * anything, so a failed load just means no ad appears and the editor keeps working.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    /**
     * Releases the interstitial before the activity is torn down; the null check covers the case
     * where the field was never assigned.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Wires the views, sizes the square, picks the frame geometry, builds the three slots with
     * demo bitmaps and stacks everything into lsave. The order matters: l, l2 and l3 must be
     * filled before the CustomLayouts are constructed from them, and imgMid and caption must be
     * added after the slots so they draw on top.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.square);
        // Starts the ad load early; it completes on its own schedule and may show over this screen
        // at any later point.
        loadInterstitialAd();
        
        // lsave is the collage container. Every save and share renders exactly what is drawn
        // inside it.
        lsave = (FrameLayout) findViewById(R.id.layout_root);
        imgMid = (ImageView) findViewById(R.id.img_fr);
        // The view with id save is stored as picThree; in onClick that id selects and animates
        // slot 3 rather than writing a file.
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
        
        // Reads the display size in pixels; only the width is used below, to give the collage a
        // square shape that spans the screen.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        // The cast needs lsave's parent to be a LinearLayout. The params object is edited in place
        // here, before the first layout pass, and the new width and height are picked up when that
        // pass runs.
        LinearLayout.LayoutParams layoutParamsTitle = (LinearLayout.LayoutParams) lsave.getLayoutParams();
        // Multiplying and dividing by 9 cancels, so both sides equal the display width; with a
        // 1080-pixel width, heights and widths are both 1080 and the collage is a 1080 by 1080
        // square.
        heights = width * 9 / 9;
        widths = width * 9 / 9;
        iStroke = widths / 38;

        layoutParamsTitle.width = widths;
        layoutParamsTitle.height = heights;
        picOne = (TextView) findViewById(R.id.photo_1);
        picOne.setOnClickListener(this);
        picTwo = (TextView) findViewById(R.id.photo2);
        picTwo.setOnClickListener(this);
        // The scratch file goes on external storage when it is mounted and otherwise into the
        // app's private files directory, so the pick and crop flow has a path in both cases.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        }
        else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        // font.ttf is loaded from the assets once and applied to every button label here and to
        // the caption later in this method.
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
        // Each list starts empty, so a frame number with no case in the switch below leaves all
        // three lists empty instead of null when they reach CustomLayout.
        l = new ArrayList<Point>();
        l2 = new ArrayList<Point>();
        l3 = new ArrayList<Point>();
        // A missing frame number falls back to 1, the full-square single-slot frame.
        iFrame = getIntent().getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 1);
        // Frames in this list use two slots: the third button group is hidden and the bottom bar's
        // weight sum is set to 60.
        if (iFrame == 9 || iFrame == 10 || iFrame == 14 || iFrame == 15 || iFrame == 13
                || iFrame == 18||iFrame==17|| iFrame==37||iFrame==40||iFrame==57||iFrame==68) {
            blayout.setWeightSum(60);
            layout3.setVisibility(View.GONE);
        }
        // Frames in this list use one slot: the second and third button groups are hidden and the
        // weight sum is set to 30. The two lists share no value, so at most one of these blocks
        // runs; any other frame keeps all three groups visible.
        if (iFrame == 1 || iFrame == 5 || iFrame == 12 || iFrame == 32 || iFrame == 33 || iFrame == 34 || iFrame == 35 || iFrame==39 || iFrame==31) {
            blayout.setWeightSum(30);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
        }
        // Each case sets the overlay drawable and fills l, l2 and l3 with points given as
        // fractions of the side, truncated toward zero by the int cast. For case 2 with a 1080
        // side, l is (0,0), (540,0), (540,1080), (0,1080), the left half; l2 is the top-right
        // quarter up to (1080,540); l3 is the bottom-right quarter. A double such as 0.36 gives
        // 1080 times 0.36, about 388.8, truncated to 388.
        switch (iFrame) {
            // A one-slot frame: l covers the whole square, while l2 and l3 each get a single point
            // rather than an area.
            case 1:
                imgMid.setImageResource(R.drawable.s1);
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.0f), (int) (heights * 0.0f)));
               
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 1, (int) (heights * 0.3f)));
                break;
            case 2:
                imgMid.setImageResource(R.drawable.s2);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                break;
            // l has five points with a diagonal step from (0.6, 0.5) to (0.4, 0.7) of the side. l3
            // runs from (0.6, 0.5) to the right edge, down to the bottom, back to x 0.4 and up to
            // (0.6, 0.55).
            case 3:
                imgMid.setImageResource(R.drawable.s3);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.6f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.6f), (int) (heights * 0.5f)));
                l.add(new Point((int) (widths * 0.4f), (int) (heights * 0.7f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.7f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.6f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.6f), (int) (heights * 0.5f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.6), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.4), (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.6), (int) (heights * 0.55f)));
                break;
            // Same layout as case 2, but the right column is split at 0.52 of the height instead
            // of halfway.
            case 4:
                imgMid.setImageResource(R.drawable.s4);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.52f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.52f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.52f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.52f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                break;
            // One-slot frame: l is the full square and l2 and l3 hold one point each.
            case 5:
                imgMid.setImageResource(R.drawable.s5);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                
               
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            // Geometry identical to case 2: a left half plus two right quarters.
            case 6:
                imgMid.setImageResource(R.drawable.s6);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                break;
            // l is the top-left quarter, l2 the bottom-left quarter and l3 the bottom-right
            // quarter.
            case 7:
                imgMid.setImageResource(R.drawable.s7);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                break;
            // Like case 2 with the vertical split moved to 0.6 of the width, so the left slot is
            // wider than the right column.
            case 8:
                imgMid.setImageResource(R.drawable.s8);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.6f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.6f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.6f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.6f), (int) (heights * 0.5f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.6), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.6), (int) (heights * 1f)));
                break;
            // Two-slot frame split on a diagonal: l is the triangle (0,0), (0.9,0), (0,1), l2 is
            // the four-point remainder sharing that edge, and l3 is a single point.
            case 9:
                imgMid.setImageResource(R.drawable.s9);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.9f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            // l is a triangle in the top-right corner between x 0.3 on the top edge and y 0.7 on
            // the right edge; l2 is the five-point remainder that shares that diagonal.
            case 10:
                imgMid.setImageResource(R.drawable.s10);
                l.add(new Point((int) (widths * 0.3f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.7f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 0.3f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.7f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            // l and l2 split the top 0.6 of the square at x 0.5, and l3 spans the full width of
            // the bottom 0.4.
            case 11:
                imgMid.setImageResource(R.drawable.s11);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.6f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.6f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.6f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.6f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            // One-slot frame like case 5: l is the full square and l2 and l3 hold one point each.
            case 12:
                imgMid.setImageResource(R.drawable.s12);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.53f)));
               
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            // Cases 13, 14 and 15 share this geometry: l and l2 are the left and right halves, and
            // l3 is a single point.
            case 13:
                imgMid.setImageResource(R.drawable.s13);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            case 14:
                imgMid.setImageResource(R.drawable.s14);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            case 15:
                imgMid.setImageResource(R.drawable.s15);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            // Geometry identical to case 2, written with double fractions for l2.
            case 16:
                imgMid.setImageResource(R.drawable.s16);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5), (int) (heights * 0f)));
                l2.add(new Point(widths * 1, (int) (heights * 0f)));
                l2.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.5), (int) (heights * 0.5f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                break;
            // l is the top-left block to x 0.45 and y 0.48, l2 the full-height right part from x
            // 0.45, and l3 a single point.
            case 17:
                imgMid.setImageResource(R.drawable.s17);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.45f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.45f), (int) (heights * 0.48f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.48f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.45f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.45f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.47f)));
                break;
            // l is a triangle in the top-left corner with legs 0.7 of the side long; l2 is the
            // five-point remainder and shares the diagonal from (0.7, 0) to (0, 0.7).
            case 18:
                imgMid.setImageResource(R.drawable.s18);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.7f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.7f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.7f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.7f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            // Two horizontal bands split at 0.44 of the height; l3 is a single point.
            case 19:
                imgMid.setImageResource(R.drawable.f19);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.44f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.44f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.44f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.44f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.36), (int) (heights * 0.47f)));
                break;
            // l's bottom edge slopes from y 0.4 on the left to y 0.7 on the right. l2 and l3 share
            // the edge from (0.62, 0.6) to (0.45, 1), splitting the lower area into a left and a
            // right piece.
            case 20:
                imgMid.setImageResource(R.drawable.f20);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.7f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.4f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.4f)));
                l2.add(new Point((int) (widths * 0.62), (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.45), (int) (heights * 1f)));
                l2.add(new Point(widths * 0, (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.62), (int) (heights * 0.6f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.45), (int) (heights * 1f)));
                break;
            // l and l2 split the top 0.55 at x 0.5, and l3 covers the full width below.
            case 21:
                imgMid.setImageResource(R.drawable.f21);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.55f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.55f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.55f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.55f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.55f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.55f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            // The left column holds l over the top 0.35 and l3 below it; the right column holds l2
            // over the top 0.65.
            case 22:
                imgMid.setImageResource(R.drawable.f22);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0.35f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.35f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.65f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.65f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.35f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.35f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            // Three full-width bands, split at 0.33 and 0.67 of the height.
            case 23:
                imgMid.setImageResource(R.drawable.f23);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.33f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.33f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.33f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.33f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.67f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.67f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.67f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.67f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            // l is the top half; below it l2 takes the left 0.55 of the width and l3 the rest.
            case 24:
                imgMid.setImageResource(R.drawable.f24);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.5f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.55f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.55f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.55), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.55), (int) (heights * 1f)));
                break;
            // Mirror of case 24's bottom split: l2 takes the left 0.45 and l3 the remaining 0.55.
            case 25:
                imgMid.setImageResource(R.drawable.f25);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.5f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.45f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.45f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.45), (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.5f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.45), (int) (heights * 1f)));
                break;
            // l covers the top 0.4 of the square, l2 the bottom-left quarter starting at y 0.5,
            // and l3 the right half from y 0.4 down.
            case 26:
                imgMid.setImageResource(R.drawable.f26);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0.4f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.4f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.5f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.4f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.4f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                break;
            // l and l2 share the diagonal from the top-left corner to (0.84, 1); l is the
            // four-point side towards the right edge and l2 the triangle on the left. l3 is a
            // single point.
            case 27:
                imgMid.setImageResource(R.drawable.f27);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.84f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 0.84f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.65f)));
                break;
            // l is a four-point shape whose right edge slants from (0.9, 0) to (0.5, 1); l2 is the
            // remainder on the right. l3 is a single point.
            case 28:
                imgMid.setImageResource(R.drawable.f28);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.9f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            // Cases 29 to 35 share one geometry: l is the full square and l2 and l3 hold one point
            // each, so only the overlay drawable differs among them.
            case 29:
                imgMid.setImageResource(R.drawable.f29);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
             
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            case 30:
                imgMid.setImageResource(R.drawable.f30);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            case 31:
                imgMid.setImageResource(R.drawable.f31);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
               
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            case 32:
                imgMid.setImageResource(R.drawable.f32);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            case 33:
                imgMid.setImageResource(R.drawable.f33);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            case 34:
                imgMid.setImageResource(R.drawable.f34);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            case 35:
                imgMid.setImageResource(R.drawable.f35);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.9), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            // Three slots meeting at (0.6, 0.45): l is a four-point shape on the left, l2 a
            // triangle against the top-right, and l3 a triangle along the bottom edge.
            case 36:
                imgMid.setImageResource(R.drawable.f36);
                l.add(new Point((int) (widths * 0.15f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.6f), (int) (heights * 0.45f)));
                l.add(new Point((int) (widths * 0.02f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.4f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.15), (int) (heights * 0f)));
                l2.add(new Point(widths * 1, (int) (heights * 0.85f)));
                l2.add(new Point(widths * 1, (int) (heights * 0.0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.6), (int) (heights * 0.45f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point(widths * 0, (int) (heights * 1f)));
                break;
            // Cases 37 and 38 share this geometry: left and right halves in l and l2, and a single
            // point in l3.
            case 37:
                imgMid.setImageResource(R.drawable.f37);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.5f)));
                break;
            case 38:
                imgMid.setImageResource(R.drawable.f38);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.5), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.5f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.5f)));
                break;
            // One-slot frame: l is the full square, and l2 and l3 each hold only the origin point.
            case 39:
                imgMid.setImageResource(R.drawable.f39);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.0f)));
                break;
            // l and l2 share the slanted edge from (0.7, 0) to (0.18, 1); l3 is a single point.
            case 40:
                imgMid.setImageResource(R.drawable.f40);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.7f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.18f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0.0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.7), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0.18f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point(widths * 0, (int) (heights * 0.6f)));
                break;
            // l and l2 stack in the left 0.49 of the width, split at 0.6 of the height, while l3
            // fills the right side from y 0.4 to the bottom.
            case 41:
                imgMid.setImageResource(R.drawable.f41);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.49f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.49f), (int) (heights * 0.6f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.6f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point(widths * 0, (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.49f), (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.49f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.49), (int) (heights * 0.4f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.4f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.49), (int) (heights * 1f)));
                break;
            // l is the top-left block to x 0.59 and y 0.6, l2 the top-right block to y 0.57, and
            // l3 starts at x 0.5 below y 0.57. Where drawn content overlaps, f3 is above f1
            // because it is added to lsave later.
            case 42:
                imgMid.setImageResource(R.drawable.f42);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.59f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.59f), (int) (heights * 0.6f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.6f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.59), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.57f)));
                l2.add(new Point((int) (widths * 0.59f), (int) (heights * 0.57f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 0.57f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.57f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.5), (int) (heights * 1f)));
                break;
            // The left 0.65 of the width is l over the full height; the right column is split at
            // 0.48 between l2 and l3.
            case 43:
                imgMid.setImageResource(R.drawable.f43);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.65f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.65f), (int) (heights * 1f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point((int) (widths * 0.65), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0f)));
                l2.add(new Point((int) (widths * 1f), (int) (heights * 0.48f)));
                l2.add(new Point((int) (widths * 0.65f), (int) (heights * 0.48f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.65), (int) (heights * 0.48f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.48f)));
                l3.add(new Point(widths * 1, (int) (heights * 1f)));
                l3.add(new Point((int) (widths * 0.65), (int) (heights * 1f)));
                break;
            // Cases 44 and 45 share this geometry: l top-left, l2 bottom-left below y 0.6, and l3
            // the top-right block above y 0.6.
            case 44:
                imgMid.setImageResource(R.drawable.f44);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.57f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.57f), (int) (heights * 0.6f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.6f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point(widths * 0, (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.57f), (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.57f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.57), (int) (heights * 0f)));
                l3.add(new Point(widths * 1, (int) (heights * 0f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
                l3.add(new Point((int) (widths * 0.57), (int) (heights * 0.6f)));
                break;
            case 45:
                imgMid.setImageResource(R.drawable.f45);
                l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.57f), (int) (heights * 0f)));
                l.add(new Point((int) (widths * 0.57f), (int) (heights * 0.6f)));
                l.add(new Point((int) (widths * 0f), (int) (heights * 0.6f)));
                l2 = new ArrayList<Point>();
                l2.add(new Point(widths * 0, (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.57f), (int) (heights * 0.6f)));
                l2.add(new Point((int) (widths * 0.57f), (int) (heights * 1f)));
                l2.add(new Point((int) (widths * 0f), (int) (heights * 1f)));
                l3 = new ArrayList<Point>();
                l3.add(new Point((int) (widths * 0.57), (int) (heights * 0f)));
                l3.add(new Point(widths * 1, (int) (heights * 0f)));
                l3.add(new Point(widths * 1, (int) (heights * 0.6f)));
                l3.add(new Point((int) (widths * 0.57), (int) (heights * 0.6f)));
                break;
            // l is the top-left block to (0.48, 0.52), l2 the full-width bottom band from y 0.52,
            // and l3 the full-height strip right of x 0.48; f3 is added after f2, so it draws
            // above it where their content overlaps.
            case 46:
				imgMid.setImageResource(R.drawable.f46);
				l.add(new	Point((int)(widths*0f),(int)(heights*0f)));
				l.add(new	Point((int)(widths*0.48f),(int)(heights*0f)));
				l.add(new	Point((int)(widths*0.48f),(int)(heights*0.52f)));
				l.add(new	Point((int)(widths*0f),(int)(heights*0.52f)));
				l2=new ArrayList<Point>();
				l2.add(new	Point(widths*0,(int)(heights*0.52f)));
				l2.add(new	Point((int)(widths*1f),(int)(heights*0.52f)));
				l2.add(new	Point((int)(widths*1f),(int)(heights*1f)));
				l2.add(new	Point((int)(widths*0f),(int)(heights*1f)));
				l3=new ArrayList<Point>();
				l3.add(new	Point((int)(widths*0.48),(int)(heights*0f)));
				l3.add(new	Point(widths*1,(int)(heights*0f)));
				l3.add(new	Point(widths*1,(int)(heights*1f)));
				l3.add(new	Point((int)(widths*0.48),(int)(heights*1f)));
				 break;
            // l is the left block to x 0.48 and y 0.68, with its corners listed in the opposite
            // turning order to l2 and l3, which split the right column at y 0.66.
            case 47:
                imgMid.setImageResource(R.drawable.f47);
                l.add(new	Point((int)(widths*0f),(int)(heights*0f)));
				l.add(new	Point((int)(widths*0f),(int)(heights*0.68f)));
				l.add(new	Point((int)(widths*0.48f),(int)(heights*0.68f)));
				l.add(new	Point((int)(widths*0.48f),(int)(heights*0f)));
				l2=new ArrayList<Point>();
				l2.add(new	Point((int)(widths*0.48),(int)(heights*0f)));
				l2.add(new	Point((int)(widths*1f),(int)(heights*0f)));
				l2.add(new	Point((int)(widths*1f),(int)(heights*0.66f)));
				l2.add(new	Point((int)(widths*0.48f),(int)(heights*0.66f)));
				l3=new ArrayList<Point>();
				l3.add(new	Point((int)(widths*0.48),(int)(heights*0.66f)));
				l3.add(new	Point(widths*1,(int)(heights*0.66f)));
				l3.add(new	Point(widths*1,(int)(heights*1f)));
				l3.add(new	Point((int)(widths*0.48),(int)(heights*1f)));
				 break;
            // l is the top-left quarter, l2 the top-right quarter and l3 the bottom-right quarter.
            case 48:
                imgMid.setImageResource(R.drawable.f48);
                l.add(new	Point((int)(widths*0f),(int)(heights*0f)));
				l.add(new	Point((int)(widths*0.5f),(int)(heights*0f)));
				l.add(new	Point((int)(widths*0.5f),(int)(heights*0.5f)));
				l.add(new	Point((int)(widths*0f),(int)(heights*0.5f)));
				l2=new ArrayList<Point>();
				l2.add(new	Point((int)(widths*0.5),(int)(heights*0f)));
				l2.add(new	Point((int)(widths*1f),(int)(heights*0f)));
				l2.add(new	Point((int)(widths*1f),(int)(heights*0.5f)));
				l2.add(new	Point((int)(widths*0.5f),(int)(heights*0.5f)));
				l3=new ArrayList<Point>();
				l3.add(new	Point((int)(widths*0.5),(int)(heights*0.5f)));
				l3.add(new	Point(widths*1,(int)(heights*0.5f)));
				l3.add(new	Point(widths*1,(int)(heights*1f)));
				l3.add(new	Point((int)(widths*0.5),(int)(heights*1f)));
				break;
            // Any other number, including 57 and 68 from the two-slot list, keeps all three lists
            // empty and leaves imgMid showing whatever image the layout gave it.
            default:
               
                
                break;
        }
        
        // Each slot starts with a demo bitmap: slots 1 and 3 use demo_one and slot 2 uses
        // demo_two. Each frame receives its point list, Color.WHITE and 0, and its SandboxView
        // becomes its only child, which onClick relies on through getChildAt(0).
        bPhoto1 = BitmapFactory.decodeResource(getResources(), R.drawable.demo_one);
        vPhoto1 = new SandboxView(this, bPhoto1);
        f1 = new CustomLayout(this, l, Color.WHITE, 0);
        f1.addView(vPhoto1);
        
        bPhoto2 = BitmapFactory.decodeResource(getResources(), R.drawable.demo_two);
        vPhoto2 = new SandboxView(this, bPhoto2);
        f2 = new CustomLayout(this, l2, Color.WHITE, 0);
        f2.addView(vPhoto2);
        
        bPhoto3 = BitmapFactory.decodeResource(getResources(), R.drawable.demo_one);
        vPhoto3 = new SandboxView(this, bPhoto3);
        f3 = new CustomLayout(this, l3, Color.WHITE, 0);
        f3.addView(vPhoto3);
        
        // Clearing lsave first means its children are exactly the five views added below, in
        // drawing order from bottom to top: slot 1, slot 2, slot 3, the overlay image, then the
        // caption.
        lsave.removeAllViews();
        // The caption is created with the application context and starts with no text, so it is
        // invisible until the text dialog sets something.
        caption = new TextView(getApplicationContext());
        caption.setText("");
        caption.setTextColor(Color.BLACK);
        // Places the caption at about 36 percent across and 48 percent down the square; with a
        // 1080 side, x is 1080 / 2.75, about 392.7, and y is 1080 / 2.09, about 516.7.
        caption.setX(widths / 2.75f);
        caption.setY(heights / 2.09f);
        caption.setTypeface(font);
        // heights / 60 is integer division and setTextSize(float) takes scaled pixels, so a 1080
        // side gives size 18 while a 1079 side gives 17.
        caption.setTextSize(heights / 60);
        lsave.addView(f1);
        lsave.addView(f2);
        lsave.addView(f3);
        lsave.addView(imgMid);
        lsave.addView(caption);
    }

    /**
     * Dispatches on the clicked view's id. Slot buttons enable only the chosen slot's view and
     * play scale1 on its frame; add-photo buttons do the same enabling, store photoSlot and open
     * the gallery; the save and share buttons render lsave and pass the bitmap to a new
     * SaveThread.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the frame panel and hides the style panel in the same step, so this handler
            // never leaves both panels showing.
            case R.id.txt_frame:
                layoutFrame.setVisibility(View.VISIBLE);
                layoutStyle.setVisibility(View.GONE);
                break;
            case R.id.share:
                // Edits the overlay label. The dialog starts with the current text; Ok copies the
                // input into caption, and Cancel leaves it unchanged. caption is a child of lsave,
                // so the next save includes it.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Text");
                alert.setMessage("Enter your text");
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
            // This id belongs to picThree and selects slot 3: only f3's view is enabled and f3
            // plays the scale animation.
            case R.id.save:
                f1.getChildAt(0).setEnabled(false);
                f2.getChildAt(0).setEnabled(false);
                f3.getChildAt(0).setEnabled(true);
                Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.scale1);
                f3.startAnimation(animation3);
                break;
            // Enabling only the first slot's view and disabling the other two leaves exactly one
            // enabled photo view.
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
                // Recorded now because the picked image only comes back later through
                // onActivityResult, after the gallery and the crop screen have both finished.
                photoSlot = 1;
                // Opens the image picker for a result under REQUEST_CODE_GALLERY. The extras ask
                // for a 3:4 area and a 1200 by 1800 output; the actual cropping happens later in
                // startCropImage.
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.putExtra("aspectX", 3);
                i.putExtra("aspectY", 4);
                i.putExtra("outputX", 1200);
                i.putExtra("outputY", 1800);
                startActivityForResult(i, REQUEST_CODE_GALLERY);
                break;
            // Selects slot 2 the same way: only f2's view is enabled and f2 is animated.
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
                // Slot 2 is recorded before the picker opens, for the same reason as slot 1 above.
                photoSlot = 2;
                Intent i2 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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
                // Slot 3 is recorded before the picker opens; the crop result will replace bPhoto3
                // and f3's child.
                photoSlot = 3;
                Intent i3 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i3.putExtra("aspectX", 3);
                i3.putExtra("aspectY", 4);
                i3.putExtra("outputX", 1200);
                i3.putExtra("outputY", 1800);
                startActivityForResult(i3, REQUEST_CODE_GALLERY);
                break;
            // Hides the frame panel without touching the style panel.
            case R.id.txt_close_layout:
                layoutFrame.setVisibility(View.GONE);
                break;
            case R.id.txt_close_pattern:
                layoutStyle.setVisibility(View.GONE);
                break;
            // Renders lsave at its current on-screen size and saves it with share false, so a
            // successful save opens SaveActivity. getBitmapFromView runs on the UI thread before
            // the task starts, so the image is a snapshot of the screen at the moment of the
            // click.
            case R.id.txt_mix_style_three:
                   new  SaveThread(getBitmapFromView(lsave), false).execute();
                
                break;
            // Same render and save, but with share true, so a successful save opens a share
            // chooser instead of SaveActivity.
            case R.id.txt_style:
               new  SaveThread(getBitmapFromView(lsave), true).execute();
                break;
            default:
                break;
        }
    }
    /**
     * Writes a rendered bitmap on a worker thread and then acts on the result on the UI thread.
     * The constructor shows the progress dialog on the creating thread before execute is called;
     * doInBackground calls savePhoto; onPostExecute dismisses the dialog and branches on linkSave.
     */
    public class SaveThread extends AsyncTask<Void, Void, Void> {
        Bitmap bitmap;
        private  boolean share;
        /**
         * Path returned by savePhoto; it stays empty when the save fails, and onPostExecute uses
         * that as its failure signal.
         */
        private String linkSave = "";

        public SaveThread(Bitmap bitmap,boolean share) {
            this.bitmap = bitmap;
            this.share = share;
            // Both callers create the task from onClick, so the dialog is built and shown on the
            // UI thread before any background work begins.
            savingProcessing = new ProgressDialog(Square.this);
            savingProcessing.setMessage("Saving..");
            savingProcessing.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // savePhoto performs the file write and the media-scan request off the UI thread; its
            // returned path is read later in onPostExecute.
            linkSave = savePhoto(bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before branching, so it closes on failure, share and save
            // alike.
            savingProcessing.dismiss();

            // A failed save is reported and opens nothing. Sharing needs both a written file and
            // share set.
            if (linkSave.equals("")) {
                Toast.makeText(Square.this, "Cannot save image", Toast.LENGTH_SHORT).show();
            }else if(share){
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                String shareBody = "Here is the share content body";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The stream extra is a file Uri built from the saved path; the subject and body
                // extras are fixed text.
                sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(linkSave)));
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }else {
                // Without share, the saved path is passed to SaveActivity under the extra key
                // linksave.
                Intent in = new Intent(Square.this, SaveActivity.class);
                in.putExtra("linksave", linkSave);
                startActivity(in);
            }
        }
    }
    
    /**
     * Drives the pick, crop and load sequence. A gallery result is copied into mFileTemp and sent
     * to the crop screen, and the crop result is decoded into the slot named by photoSlot. Any
     * result other than RESULT_OK returns at once, before super is called, so a cancelled pick or
     * crop leaves every slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                 try {

                    // try-with-resources closes both streams before startCropImage runs, so the
                    // crop screen opens a complete file. Any exception from opening or copying is
                    // logged and the crop is not started.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                        copyStream(inputStream, fileOutputStream);
                    }

                     startCropImage();

                } catch (Exception e) {
                    Log.e("<>", "Error while creating temp file", e);
                }

                break;
            case REQUEST_CODE_TAKE_PICTURE:

                 // This request skips the copy step and sends whatever mFileTemp currently holds
                 // to the crop screen.
                 startCropImage();
                break;
            case REQUEST_CODE_CROP_IMAGE:

                // Only null is checked: a missing image-path extra ends the method before super is
                // called, and otherwise the value is not used further.
                String path = data.getStringExtra("image-path");
                 if (path == null) {

                    return;
                }

                // The crop step was handed mFileTemp's path, and the new bitmap is decoded from
                // that same file. photoSlot (1, 2 or 3) picks which slot gets it; any other value
                // changes nothing.
                if(photoSlot==1) {
                    bPhoto1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                    View v=   new SandboxView(getBaseContext(), bPhoto1);
                    // Removing the old view first keeps the new SandboxView as the frame's only
                    // child, the index-0 child that onClick enables and disables; the new view
                    // starts enabled by default.
                    f1.removeAllViews();
                    f1.addView(v);

                }else  if(photoSlot==2) {
                    bPhoto2 = BitmapFactory.decodeFile(mFileTemp.getPath());
                    // Slot 2 follows the same decode, clear and add steps as slot 1.
                    View v=   new SandboxView(getBaseContext(), bPhoto2);
                    f2.removeAllViews();
                    f2.addView(v);

                }else  if(photoSlot==3) {
                    bPhoto3 = BitmapFactory.decodeFile(mFileTemp.getPath());
                    // Slot 3 follows the same steps, replacing bPhoto3 and f3's only child.
                    View v =   new SandboxView(getBaseContext(), bPhoto3);
                    f3.removeAllViews();
                    f3.addView(v);

                }


                break;

            default:
                break;
        }
        // Reached only when the result was RESULT_OK and no early return fired, including for
        // unknown request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the crop screen on mFileTemp's path with scaling on and a 3:4 aspect. Its result
     * returns under REQUEST_CODE_CROP_IMAGE, where the crop branch decodes mFileTemp directly
     * rather than reading the path it gets back.
     */
    private void startCropImage() {

        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);

        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 4);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

 

    /**
     * Copies input to output until read returns -1, at most 1024 bytes per read, writing only the
     * count each read returned. Neither stream is flushed or closed here; the caller owns both. A
     * 2500-byte source can arrive as reads of 1024, 1024 and 452 bytes before the end of stream.
     */
    public static void copyStream(final InputStream input, final OutputStream output)
            throws IOException {
        byte[] buffer =   new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
    /**
     * Writes bmp as a JPEG into the ViMag folder at the root of external storage, named from the
     * current local time, asks the media scanner to index it and returns its path. Any exception
     * during the write is printed and the method returns an empty string, which SaveThread reports
     * as a failed save.
     */
    public String savePhoto(Bitmap bmp) {

        File imageFileFolder = new File( Environment.getExternalStorageDirectory(),"ViMag");
        // mkdir's result is ignored: an existing folder is fine, and if the folder cannot be made,
        // the FileOutputStream below throws and the catch block handles it.
        imageFileFolder.mkdir();

        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January contributes 0 to the file name.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int year = c.get(Calendar.YEAR);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        // The parts are joined with no padding or separators, so names can coincide: month 1 with
        // day 11 and month 11 with day 1 both start with 111. Two saves within the same second get
        // the same name, and the later one overwrites the earlier file.
        String date = fromInt(month) + fromInt(day) + fromInt(year) + fromInt(hour) + fromInt(minute) + fromInt(second);

        File imageFileName = new File (imageFileFolder, date + ".jpg");
        String s ="";
        try {
            try (FileOutputStream out = new FileOutputStream(imageFileName)) {
                // Quality 100 is the highest JPEG setting. The stream is flushed and then closed
                // by try-with-resources before the scan is requested, so the scanner sees the
                // finished file.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            // The path is assigned only after the write and the scan request have both returned
            // without an exception, so any failure above leaves s empty.
            scanPhoto(imageFileName.toString());
            s = imageFileName.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }
    /**
     * Plain decimal text with no zero padding, so 7 becomes "7", not "07".
     */
    public String fromInt(int val){
        return String.valueOf(val);
    }
    /**
     * Connects to the media scanner and, once connected, asks it to scan the file; the null mime
     * type lets the scanner infer the type from the file. When the scan completes, the connection
     * is disconnected. Both callbacks reach the connection through msConn, which this call sets
     * before connect.
     */
    public void scanPhoto(final String imageFileName) {

        msConn = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            public void onMediaScannerConnected() {
                msConn.scanFile(imageFileName, null);
                Log.i("msClient obj  in Photo Utility", "connection established");

            }

            public void onScanCompleted(String path, Uri uri) {
                msConn.disconnect();
                Log.i("msClient obj in Photo Utility", "scan completed");            }
        });
        msConn.connect();
    }
     
    /**
     * Renders a view into a new ARGB_8888 bitmap of its laid-out size. Bitmap.createBitmap rejects
     * a width or height of 0, so the view must already have been laid out. At 4 bytes per pixel, a
     * 1080 by 1080 view needs 4,665,600 bytes.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then fill the canvas with transparent
            canvas.drawColor(Color.TRANSPARENT);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
}
