/*
 * Shows a grid of square-frame thumbnails and starts the Square activity with the number of the
 * tapped frame. onCreate first stores the display size in static fields. It then attaches an
 * ImageAdapterSquare over mThumbIds. That adapter's getView reads CAMERA_WIDTH to size every cell,
 * so the size must be set before the adapter is attached. A click listener turns the grid position
 * into a one-based frame number under the NUMBERFRAME key, and a banner ad is added to the
 * layoutAds container and loaded at the end of onCreate, then released in onDestroy.
 */
package com.cs.flowerframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class ChoiceFrameActivitySquare extends Activity {

    /**
     * Intent extra key under which the chosen frame number is put; public and static so other
     * classes can read the extra with the same key, and not final, so reassigning it anywhere
     * changes the key for every reader and writer.
     */
    public static String NUMBERFRAME = "numberframe";
    /**
     * Display width in pixels, written in onCreate and divided by ImageAdapterSquare to size each
     * thumbnail; being static it is shared by all instances, rewritten on each onCreate, and stays
     * 0 until this activity has been created once.
     */
    public static int CAMERA_WIDTH;
    /**
     * Display height in pixels, set together with CAMERA_WIDTH in onCreate; nothing in this class
     * reads it afterwards.
     */
    public static int CAMERA_HEIGHT;
    /**
     * Banner created in onCreate and destroyed in onDestroy; it is null only if onCreate stopped
     * before reaching its creation.
     */
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_frame_style);
        
        // The size is read before the grid is built and reflects the orientation at the moment
        // onCreate runs; a rotation recreates the activity by default, so the values are read
        // again.
        final Display display = getWindowManager().getDefaultDisplay();
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();

        // mThumbIds is already filled here even though it is declared further down, because
        // instance field initializers run before onCreate; the grid therefore gets 18 cells.
        GridView gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setAdapter(new ImageAdapterSquare(this, mThumbIds));

        // Each tap builds a fresh Intent for Square; only the position is used, because the
        // adapter's getItem and getItemId return null and 0 for every cell.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
            int position, long id) {
                Intent in = new Intent(ChoiceFrameActivitySquare.this,
                        Square.class);
                // Maps grid position p to frame number p + 1 for positions 0 to 69, e.g. tapping
                // the third thumbnail gives position 2 and sends 3; a position with no matching
                // case leaves the Intent without the extra. Cases whose body sits in braces behave
                // exactly like the others, since the braces only open a block.
                switch (position) {
                // Position 0 sends 1, so frame numbers are one-based while grid positions are
                // zero-based.
                case 0:
                    in.putExtra(NUMBERFRAME, 1);
                    break;
                case 1:
                    in.putExtra(NUMBERFRAME, 2);
                    break;
                case 2:
                    in.putExtra(NUMBERFRAME, 3);
                    break;

                case 3:
                    in.putExtra(NUMBERFRAME, 4);
                    break;
                case 4:
                    in.putExtra(NUMBERFRAME, 5);
                    break;

                case 5:
                    in.putExtra(NUMBERFRAME, 6);
                    break;
                case 6:
                {
                    in.putExtra(NUMBERFRAME, 7);
                        break;
                }

                case 7:
                {
                    in.putExtra(NUMBERFRAME, 8);
                        break;
                }
                case 8:
                {
                    in.putExtra(NUMBERFRAME, 9);
                    break;
                }
                case 9:
                    in.putExtra(NUMBERFRAME, 10);
                    break;

                case 10:
                    in.putExtra(NUMBERFRAME, 11);
                    break;
                case 11:
                {
                    in.putExtra(NUMBERFRAME, 12);
                        break;
                }

                case 12:
                {
                    in.putExtra(NUMBERFRAME, 13);
                        break;
                }
                case 13:
                {
                    in.putExtra(NUMBERFRAME, 14);
                    break;
                }
                case 14:
                    in.putExtra(NUMBERFRAME, 15);
                    break;

                case 15:
                    in.putExtra(NUMBERFRAME, 16);
                    break;
                case 16:
                {
                    in.putExtra(NUMBERFRAME, 17);
                        break;
                }

                case 17:
                {
                    in.putExtra(NUMBERFRAME, 18);
                        break;
                }
                case 18:
                {
                    in.putExtra(NUMBERFRAME, 19);
                    break;
                }
                case 19:
                    in.putExtra(NUMBERFRAME, 20);
                    break;

                case 20:
                    in.putExtra(NUMBERFRAME, 21);
                    break;
                case 21:
                {
                    in.putExtra(NUMBERFRAME, 22);
                        break;
                }

                case 22:
                {
                    in.putExtra(NUMBERFRAME, 23);
                        break;
                }
                case 23:
                {
                    in.putExtra(NUMBERFRAME, 24);
                    break;
                }
                case 24:
                    in.putExtra(NUMBERFRAME, 25);
                    break;

                case 25:
                    in.putExtra(NUMBERFRAME, 26);
                    break;
                case 26:
                {
                    in.putExtra(NUMBERFRAME, 27);
                        break;
                }

                case 27:
                {
                    in.putExtra(NUMBERFRAME, 28);
                        break;
                }
                case 28:
                {
                    in.putExtra(NUMBERFRAME, 29);
                    break;
                }
                case 29:
                    in.putExtra(NUMBERFRAME, 30);
                    break;

                case 30:
                    in.putExtra(NUMBERFRAME, 31);
                    break;
                case 31:
                {
                    in.putExtra(NUMBERFRAME, 32);
                        break;
                }

                case 32:
                {
                    in.putExtra(NUMBERFRAME, 33);
                        break;
                }
                case 33:
                {
                    in.putExtra(NUMBERFRAME, 34);
                    break;
                }
                case 34:
                    in.putExtra(NUMBERFRAME, 35);
                    break;

                case 35:
                    in.putExtra(NUMBERFRAME, 36);
                    break;
                case 36:
                {
                    in.putExtra(NUMBERFRAME, 37);
                        break;
                }

                case 37:
                {
                    in.putExtra(NUMBERFRAME, 38);
                        break;
                }
                case 38:
                {
                    in.putExtra(NUMBERFRAME, 39);
                    break;
                }
                case 39:
                    in.putExtra(NUMBERFRAME, 40);
                    break;

                case 40:
                    in.putExtra(NUMBERFRAME, 41);
                    break;
                case 41:
                {
                    in.putExtra(NUMBERFRAME, 42);
                        break;
                }

                case 42:
                {
                    in.putExtra(NUMBERFRAME, 43);
                        break;
                }
                case 43:
                {
                    in.putExtra(NUMBERFRAME, 44);
                    break;
                }
                case 44:
                    in.putExtra(NUMBERFRAME, 45);
                    break;

                case 45:
                    in.putExtra(NUMBERFRAME, 46);
                    break;
                case 46:
                {
                    in.putExtra(NUMBERFRAME, 47);
                        break;
                }

                case 47:
                {
                    in.putExtra(NUMBERFRAME, 48);
                        break;
                }
                case 48:
                {
                    in.putExtra(NUMBERFRAME, 49);
                    break;
                }
                case 49:
                    in.putExtra(NUMBERFRAME, 50);
                    break;

                case 50:
                    in.putExtra(NUMBERFRAME, 51);
                    break;
                case 51:
                {
                    in.putExtra(NUMBERFRAME, 52);
                        break;
                }

                case 52:
                {
                    in.putExtra(NUMBERFRAME, 53);
                        break;
                }
                case 53:
                {
                    in.putExtra(NUMBERFRAME, 54);
                    break;
                }
                case 54:
                    in.putExtra(NUMBERFRAME, 55);
                    break;

                case 55:
                    in.putExtra(NUMBERFRAME, 56);
                    break;
                case 56:
                {
                    in.putExtra(NUMBERFRAME, 57);
                        break;
                }

                case 57:
                {
                    in.putExtra(NUMBERFRAME, 58);
                        break;
                }
                case 58:
                {
                    in.putExtra(NUMBERFRAME, 59);
                    break;
                }
                case 59:
                    in.putExtra(NUMBERFRAME, 60);
                    break;

                case 60:
                    in.putExtra(NUMBERFRAME, 61);
                    break;
                case 61:
                {
                    in.putExtra(NUMBERFRAME, 62);
                        break;
                }

                case 62:
                {
                    in.putExtra(NUMBERFRAME, 63);
                        break;
                }
                case 63:
                {
                    in.putExtra(NUMBERFRAME, 64);
                    break;
                }
                case 64:
                    in.putExtra(NUMBERFRAME, 65);
                    break;

                case 65:
                    in.putExtra(NUMBERFRAME, 66);
                    break;
                case 66:
                {
                    in.putExtra(NUMBERFRAME, 67);
                        break;
                }

                case 67:
                {
                    in.putExtra(NUMBERFRAME, 68);
                        break;
                }
                case 68:
                {
                    in.putExtra(NUMBERFRAME, 69);
                    break;
                }
                // Last mapped case: position 69 sends frame number 70.
                case 69:
                    in.putExtra(NUMBERFRAME, 70);
                    break;
                }
                // Runs after the switch for every click, so Square is started whether or not a
                // NUMBERFRAME extra was put.
                ChoiceFrameActivitySquare.this.startActivity(in);
            }
        });
        
        // The banner becomes a child of the layoutAds FrameLayout from choice_frame_style; if that
        // id were missing, findViewById would return null and addView would throw a
        // NullPointerException.
        FrameLayout layoutTitle = (FrameLayout) findViewById(R.id.layoutAds);
        // Creates a 320x50 banner tied to this activity's context; the string is the placement
        // identifier handed to the ad SDK.
        adView = new AdView(this, "YOUR_PLACEMENT_ID",
                AdSize.BANNER_320_50);
        // Wrap-content size with top gravity keeps the banner at its fixed size, pinned to the top
        // edge of the container instead of stretched to fill it.
        FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        pa.gravity = Gravity.TOP;
        adView.setLayoutParams(pa);
        layoutTitle.addView(adView);
        
		// The test device is registered before loadAd, so the setting is already in place when the
		// request is made.
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		// Starts the asynchronous ad request; the view is already attached, so the banner appears
		// in place once the ad loads.
		adView.loadAd();
    }

    /**
     * Eighteen drawable ids, ts1 to ts18, in grid order: index i is shown at position i, and
     * tapping it sends frame number i + 1. The adapter keeps this same array reference, so
     * changing an entry changes what the grid shows.
     */
    public int[] mThumbIds = { R.drawable.ts1, R.drawable.ts2, R.drawable.ts3,
            R.drawable.ts4, R.drawable.ts5, R.drawable.ts6, R.drawable.ts7,
            R.drawable.ts8, R.drawable.ts9, R.drawable.ts10, R.drawable.ts11, R.drawable.ts12, R.drawable.ts13, R.drawable.ts14, R.drawable.ts15, R.drawable.ts16, R.drawable.ts17, R.drawable.ts18};

    @Override
    protected void onDestroy() {
    	// The banner is destroyed before the activity's own teardown so the ad view releases its
    	// resources. The null check covers an onCreate that failed before the banner was created.
    	if(adView != null)
    		adView.destroy();
    	super.onDestroy();
    }
}
