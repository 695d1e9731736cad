package com.cs.flowerframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one photo of a collage slot, first centred and scaled to cover the view. While enabled,
 * one finger moves the photo and two fingers zoom and rotate it about their midpoint. While
 * disabled it takes no touch, so the touch reaches the slot beneath.
 */
public class SandboxView extends View {

	private final Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * x and y of the first two fingers at the last event; one finger fills both pairs.
	 */
	private float[] last;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			last = fingers(event, -1);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger going up is still in this event, so it is left out.
			last = fingers(event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_MOVE:
			float[] now = fingers(event, -1);
			float x = (now[0] + now[2]) / 2;
			float y = (now[1] + now[3]) / 2;
			matrix.postTranslate(x - (last[0] + last[2]) / 2, y - (last[1] + last[3]) / 2);
			if (event.getPointerCount() > 1) {
				float zoom = (float) (Math.hypot(now[2] - now[0], now[3] - now[1])
						/ Math.hypot(last[2] - last[0], last[3] - last[1]));
				matrix.postScale(zoom, zoom, x, y);
				matrix.postRotate(angle(now) - angle(last), x, y);
			}
			last = now;
			invalidate();
			break;
		}
		return true;
	}

	private static float[] fingers(MotionEvent event, int skip) {
		float[] f = new float[4];
		int n = 0;
		for (int i = 0; i < event.getPointerCount() && n < 4; i++) {
			if (i != skip) {
				f[n++] = event.getX(i);
				f[n++] = event.getY(i);
			}
		}
		if (n == 2) {
			f[2] = f[0];
			f[3] = f[1];
		}
		return f;
	}

	private static float angle(float[] f) {
		return (float) Math.toDegrees(Math.atan2(f[3] - f[1], f[2] - f[0]));
	}
}
