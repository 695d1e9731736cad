/*
 * Same cell-building grid adapter as the square one, but sizes each ImageView from
 * ChoiceFrameActivityStyle.CAMERA_WIDTH and makes it taller than it is wide.
 */
package com.cs.flowerframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle extends BaseAdapter{
	  private Context context;
	   private final int[] mThumbIds;
	 
	   public ImageAdapterStyle(Context context, int[] mThumbIds) {
		      this.context = context;
		      this.mThumbIds = mThumbIds;
		   }

		   @Override
		   public View getView(int position, View convertView, ViewGroup parent) {
		      LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 
		      // A fresh view is inflated on each call; convertView is not reused.
		      View gridView = inflater.inflate(R.layout.item_gridview, null);
		      ImageView imageView = (ImageView)gridView.findViewById(R.id.img_moreapps);
		      imageView.setImageResource(mThumbIds[position]);
		      // With a width of 720, height is (int)(720/2.3) = 313 and width is 720/3.0 = 240, a
		      // portrait cell; the cast truncates toward zero.
		      imageView.getLayoutParams().height=(int)(ChoiceFrameActivityStyle.CAMERA_WIDTH/2.3f);
			  imageView.getLayoutParams().width=(int)(ChoiceFrameActivityStyle.CAMERA_WIDTH/3.0f);
		      return gridView;
		   }

		   @Override
		   public int getCount() {
		      return mThumbIds.length;
		   }

		   @Override
		   public Object getItem(int position) {
		      // getItem returns null and getItemId 0 for every position, so clicks must be
		      // resolved by position.
		      return null;
		   }

		   @Override
		   public long getItemId(int position) {
		      return 0;
		   }

}
