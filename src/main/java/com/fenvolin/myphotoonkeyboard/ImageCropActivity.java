/*
 * Shows the photo from BootActivity.mFileTemp under a mask with a keyboard-height window cut out
 * of it. The photo can be dragged with one finger, or scaled and rotated with two. Save captures
 * the view as shown and crops it to the window. A background task deletes the temp file, writes
 * keyboard_image.png to the app's files folder and returns RESULT_OK. Cancel closes without
 * setting a result. The touch fields keep the gesture's reference state from one event to the
 * next.
 */
package com.fenvolin.myphotoonkeyboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends Activity implements OnClickListener {

	ImageView ivBG;
	RelativeLayout rlContent;
	/**
	 * rect is both the clear window in the mask and the crop area used on save.
	 */
	RectF rect, rect1, rect2;
	/**
	 * The angle between the two fingers, in degrees, when the second one touched down.
	 */
	float d = 0f;
	float[] lastEvent = null;
	float oldDist = 1f;
	float newRot = 0f;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF start = new PointF();
	PointF mid = new PointF();
	/**
	 * Gesture modes compared only with each other; NONE ignores moves until a new touch begins.
	 */
	int NONE = 5;
	int DRAG = 6;
	int ZOOM = 7;
	int mode = DRAG;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_crop);

		// The source photo is BootActivity.mFileTemp, and it is deleted once the crop is saved.
		Bitmap imageBitmap = BitmapFactory.decodeFile(BootActivity.mFileTemp.getAbsolutePath());
		ivBG = findViewById(R.id.imageView1);
		ivBG.setImageBitmap(imageBitmap);
		ivBG.setOnTouchListener(touch);

		// getDimension returns pixels, so the window height matches the keyboard's height on
		// screen.
		int boardHeight = (int) getResources().getDimension(R.dimen.keyboard_height);
		// The mask covers Utils.w by Utils.h, and main_bg is drawn unscaled from its top-left
		// corner.
		Bitmap mask = Bitmap.createBitmap(Utils.w, Utils.h, Config.ARGB_8888);
		Canvas c = new Canvas(mask);
		c.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_bg), 0, 0, null);
		final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Keyboard-sized window centred vertically, cut out of the mask
		rect = new RectF(0, (Utils.h / 2) - boardHeight / 2, Utils.w, (Utils.h / 2) + boardHeight / 2);
		p.setStyle(Style.FILL);
		// CLEAR makes the covered pixels fully transparent, so whatever lies beneath shows through
		// the window.
		p.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
		c.drawRect(rect, p);
		c.drawRoundRect(rect, 3, 3, p);
		p.setXfermode(null);
		// Draws a white outline 2 pixels wide around the window's edge.
		p.setStyle(Style.STROKE);
		p.setColor(Color.WHITE);
		p.setStrokeWidth(2f);
		c.drawRect(rect, p);
		rlContent = findViewById(R.id.rl_content);
		rlContent.setBackgroundDrawable(new BitmapDrawable(mask));

		final Button save = findViewById(R.id.save_btn);
		save.setOnClickListener(this);

		Button cancelbtn = findViewById(R.id.cancel_btn);
		cancelbtn.setOnClickListener(this);
	}

	 /**
	  * Distance between the first two pointers; at (0,0) and (30,40) it is 50.
	  */
	 public static float spacing(MotionEvent event) {
	      float x = event.getX(0) - event.getX(1);
	      float y = event.getY(0) - event.getY(1);
	      return (float) Math.sqrt(x * x + y * y);
	   }

	public static void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Angle of the line from pointer 1 to pointer 0, in degrees, in the range -180 to 180.
	 */
	public static float rotation(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	public OnTouchListener touch = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			ImageView view = (ImageView) v;
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Saves the matrix and the start point so each move can translate from where the
				// drag began.
				savedMatrix.set(matrix);
				start.set(event.getX(), event.getY());
				mode = DRAG;
				lastEvent = null;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// Distance, midpoint and angle recorded here are the baselines for scaling and
				// rotating in later moves.
				oldDist = spacing(event);

				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
				lastEvent = new float[4];
				lastEvent[0] = event.getX(0);
				lastEvent[1] = event.getX(1);
				lastEvent[2] = event.getY(0);
				lastEvent[3] = event.getY(1);
				d = rotation(event);

				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting any finger ends the gesture; a finger still down does not drag until a
				// new touch starts.
				mode = NONE;
				lastEvent = null;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
					// Each move rebuilds from savedMatrix, so the offset is the total from start
					// and does not add up over events.
					matrix.set(savedMatrix);
					matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
				} else if (mode == ZOOM && event.getPointerCount() == 2) {
					float newDist = spacing(event);
					matrix.set(savedMatrix);
					// Spacing under 10 pixels applies no scale; otherwise oldDist 200 with newDist
					// 300 scales by 1.5 about the midpoint.
					if (newDist > 10f) {
						float scale = newDist / oldDist;
						matrix.postScale(scale, scale, mid.x, mid.y);
					}
					if (lastEvent != null) {
						newRot = rotation(event);
						// Rotates by the change since the second finger touched down, about the
						// view's centre; with d=30 and newRot=45 that is 15 degrees.
						float r = newRot - d;
						matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
					}
				}
				break;
			}
			view.setImageMatrix(matrix);
			return true;
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_btn:
			// The drawing cache shows the image with its current drag, scale and rotation.
			ivBG.setDrawingCacheEnabled(true);
			Bitmap bg = Bitmap.createBitmap(ivBG.getDrawingCache());
			ivBG.setDrawingCacheEnabled(false);
			// Crop the part of the image inside the keyboard window
			Bitmap bmp = Bitmap.createBitmap(bg, (int) rect.left, (int) rect.top, (int) (rect.right - rect.left),
					(int) (rect.bottom - rect.top));
			new saveImage(bmp).execute();
			break;
		case R.id.cancel_btn:
			finish();
			break;
		}
	}

	class saveImage extends AsyncTask<Void, Void, Void> {

		ProgressDialog pd;
		Bitmap bmp;

		public saveImage(Bitmap bmp) {
			this.bmp = bmp;
		}

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(ImageCropActivity.this);
			pd.setMessage("Saving...");
			pd.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The path is fixed, so each save replaces the previous keyboard image.
			File file = new File(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
			try {
				if (BootActivity.mFileTemp.exists()) {
					BootActivity.mFileTemp.delete();
				}
				FileOutputStream fos = new FileOutputStream(file);
				// PNG is lossless, and the quality value of 100 has no effect for this format.
				bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
			} catch (IOException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after the write: closes the dialog, reports success and
			// finishes the activity.
			pd.dismiss();
			setResult(RESULT_OK);
			finish();
			super.onPostExecute(result);
		}
	}

	/**
	 * Returns a copy drawn with alpha value (0 to 255) over a transparent canvas; 128 gives about
	 * half opacity.
	 */
	public Bitmap makeTransparent(Bitmap src, int value) {
		int width = src.getWidth();
		int height = src.getHeight();
		Bitmap transBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		Canvas canvas = new Canvas(transBitmap);
		canvas.drawARGB(0, 0, 0, 0);
		Paint paint = new Paint();
		paint.setAlpha(value);
		canvas.drawBitmap(src, 0, 0, paint);
		return transBitmap;
	}

}
