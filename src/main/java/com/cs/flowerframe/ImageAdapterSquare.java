/*
 * Supplies one ImageView cell per drawable id to a GridView, sized from the display width that
 * ChoiceFrameActivitySquare stores before attaching this adapter.
 */
package com.cs.flowerframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterSquare extends BaseAdapter{
	  private Context context;
	   private final int[] mThumbIds;
	 
	   public ImageAdapterSquare(Context context, int[] mThumbIds) {
		      this.context = context;
		      this.mThumbIds = mThumbIds;
		   }

		   @Override
		   public View getView(int position, View convertView, ViewGroup parent) {
		      LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 
		      // A new item_gridview view is inflated on every call; convertView is not reused.
		      View gridView = inflater.inflate(R.layout.item_gridview, null);
		      ImageView imageView = (ImageView)gridView.findViewById(R.id.img_moreapps);
		      imageView.setImageResource(mThumbIds[position]);
		      // Gives a landscape cell: with CAMERA_WIDTH 720, height is 720/3.2 = 225 and width
		      // is (int)(720/2.2) = 327, truncated toward zero. If CAMERA_WIDTH is still 0, both
		      // become 0.
		      imageView.getLayoutParams().height=(int)(ChoiceFrameActivitySquare.CAMERA_WIDTH/3.2f);
			  imageView.getLayoutParams().width=(int)(ChoiceFrameActivitySquare.CAMERA_WIDTH/2.2f);
		      return gridView;
		   }

		   @Override
		   public int getCount() {
		      // The count equals the array length, so every position passed to getView indexes
		      // mThumbIds within range.
		      return mThumbIds.length;
		   }

		   @Override
		   public Object getItem(int position) {
		      // Item and id carry no data here, so callers must work from the position alone.
		      return null;
		   }

		   @Override
		   public long getItemId(int position) {
		      return 0;
		   }

}
