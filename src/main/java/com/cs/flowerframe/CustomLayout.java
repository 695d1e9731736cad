/*
 * Draws an open polyline through a list of points as an anti-aliased stroke over a transparent
 * FrameLayout; the Path is built once in the constructor, so later changes to the list never reach
 * the drawing.
 */
package com.cs.flowerframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class CustomLayout extends FrameLayout {

	int strokeColor;
	List<Point> listPoint;
	Region region;
	Paint paint;
	Path path;

	/**
	 * lst must hold at least one point, since lst.get(0) is read unconditionally; an empty list
	 * throws IndexOutOfBoundsException. The path is never closed, and stroke is the width in
	 * pixels, with 0 giving a hairline.
	 */
	public CustomLayout(Context context, List<Point> lst, int color, int stroke) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		listPoint = lst;
		strokeColor = color;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		paint.setStrokeWidth(stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(strokeColor);
		paint.setAntiAlias(true);

		path.moveTo(lst.get(0).x, lst.get(0).y);
		for (int i = 1; i < lst.size(); i++) {
			path.lineTo(lst.get(i).x, lst.get(i).y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint != null) {
			canvas.save(Canvas.MATRIX_SAVE_FLAG);
			canvas.drawPath(path, paint);
			canvas.clipPath(path);
			canvas.restore();
		}
	}

}
