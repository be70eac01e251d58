package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in of GPUImage's rendering front (jp.co.cyberagent.android:gpuimage:2.1.0 is the real
 * package; its filters are used as they are). The real class draws through OpenGL ES 2.0, which the
 * host here (Robolectric) does not have: this plain renderer hands the picture on without running
 * the filter's shader, and saves it as the real one does.
 */
public class GPUImage {

	/**
	 * Unlike the real constructor, this one makes no OpenGL ES 2.0 check, so it never throws
	 * IllegalStateException.
	 */
	public GPUImage(Context context) {
	}

	/** The filter's shader needs OpenGL ES, so it is not run here. */
	public void setFilter(GPUImageFilter filter) {
	}

	public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}

	/** Saves the filtered bitmap as Pictures/folderName/fileName off the calling thread, then tells the listener on the main thread. */
	public void saveToPictures(final Bitmap bitmap, final String folderName, final String fileName, final OnPictureSavedListener listener) {
		new Thread() {
			@Override
			public void run() {
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName + "/" + fileName);
				file.getParentFile().mkdirs();
				try {
					OutputStream out = new FileOutputStream(file);
					getBitmapWithFilterApplied(bitmap).compress(Bitmap.CompressFormat.JPEG, 80, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// This passes a file Uri without a media scan, where the real class passes the Uri
				// from a MediaScannerConnection scan and skips a null listener.
				final Uri uri = Uri.fromFile(file);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.onPictureSaved(uri);
					}
				});
			}
		}.start();
	}

	public interface OnPictureSavedListener {
		void onPictureSaved(Uri uri);
	}

	public enum ScaleType {
		CENTER_INSIDE, CENTER_CROP
	}
}
