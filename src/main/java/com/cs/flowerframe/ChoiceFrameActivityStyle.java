package com.cs.flowerframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid of style frame thumbnails. Tapping one starts MagThree01_01 and passes the chosen frame
 * number under the NUMBERFRAME extra.
 */
public class ChoiceFrameActivityStyle extends Activity {

    /**
     * Extra key that the editors read the frame number from, the same string as
     * ChoiceFrameActivitySquare's.
     */
    public static String NUMBERFRAME = ChoiceFrameActivitySquare.NUMBERFRAME;
    /**
     * Screen size in pixels. It is static so ImageAdapterStyle can size its cells from it.
     */
    public static int CAMERA_WIDTH;
    public static int CAMERA_HEIGHT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_frame_style);

        // Stored before the grid builds its cells, which are sized from it.
        final Display display = getWindowManager().getDefaultDisplay();
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();

        GridView gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setAdapter(new ImageAdapterStyle(this, mThumbIds));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
            int position, long id) {
                Intent in = new Intent(ChoiceFrameActivityStyle.this,
                        MagThree01_01.class);
                // Frame numbers are 1-based: position p sends p + 1.
                in.putExtra(NUMBERFRAME, position + 1);
                ChoiceFrameActivityStyle.this.startActivity(in);
            }
        });
    }

    /**
     * The order of this array defines the frame numbers: t1 sits at position 0 and opens frame 1.
     */
    public int[] mThumbIds = { R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4,
            R.drawable.t5, R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9,
            R.drawable.t10, R.drawable.t11, R.drawable.t12, R.drawable.t13, R.drawable.t14,
            R.drawable.t15, R.drawable.t16, R.drawable.t17, R.drawable.t18, R.drawable.t19,
            R.drawable.t20, R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t24,
            R.drawable.t25, R.drawable.t26, R.drawable.t27, R.drawable.t28, R.drawable.t29,
            R.drawable.t30, R.drawable.t31, R.drawable.t32, R.drawable.t33, R.drawable.t34,
            R.drawable.t35, R.drawable.t36, R.drawable.t37, R.drawable.t38, R.drawable.t39,
            R.drawable.t40, R.drawable.t41, R.drawable.t42, R.drawable.t43, R.drawable.t44,
            R.drawable.t45, R.drawable.t46, R.drawable.t47, R.drawable.t48 };
}
