/*
 * Static file helpers used by the font style code: stream, file, asset and directory copies,
 * recursive deletes and size totals, whole-file text read and write, bitmap decoding and existence
 * checks. They share no state; the helpers that name no directory read Storage.imageDir or
 * Storage.cacheDir at call time. Most copy and text helpers catch and print their exceptions, so a
 * failure leaves a partial or empty result with no signal. copyFile(File, File), copyStream,
 * copyToInternal and copyDirectory throw IOException to the caller instead.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FileUtils {
	public static String sizeWarning(Context context, File path) {
		// calculateSize sums the byte lengths of every file under path; only a total above
		// 11000000 yields the non-empty label, anything else the empty string.
		if (calculateSize(path) > 11000000) {
			return "点我";
		} else {
			return "";
		}
	}

	public static void copyAssetToFiles(Context context, String fileName) {
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = context.getAssets().open(fileName);
			// The copy goes to the app's files directory under the same name, replacing any
			// existing file; a name with subdirectories needs them to exist already.
			out = new FileOutputStream(context.getFilesDir() + "/" + fileName);
			byte[] buffer = new byte[1024];
			int length = -1;
			// Copies in 1024-byte chunks until read returns -1 at the end of the asset.
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs after success or failure, so both streams are released either way.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 遍历删除文件和文件夹
	 * 
	 * @param fileOrDirectory
	 *            file
	 */
	public static void deleteRecursive(File fileOrDirectory) {
		// A missing path does nothing; a directory is emptied depth-first because File.delete
		// removes only empty directories.
		if (fileOrDirectory.exists()) {
			if (fileOrDirectory.isFile()) {
				fileOrDirectory.delete();
			} else if (fileOrDirectory.isDirectory()) {
				File[] files = fileOrDirectory.listFiles();
				// listFiles gives null when the directory can't be listed; then only the directory
				// itself is tried.
				if (files == null || files.length == 0) {
					fileOrDirectory.delete();
					return;
				}
				for (File child : files) {
					deleteRecursive(child);
				}
				fileOrDirectory.delete();
			}
		}
	}

	/**
	 * 通过文件流方式复制文件
	 * 
	 * @param src
	 * @param dest
	 * @throws IOException
	 */
	public static void copyFile(File src, File dest) throws IOException {
		// Copies through a 5 KB buffer, replacing dest's content; any IOException reaches the
		// caller.
		FileInputStream fis = new FileInputStream(src);
		BufferedInputStream bis = new BufferedInputStream(fis);
		FileOutputStream fos = new FileOutputStream(dest);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		byte[] buf = new byte[1024 * 5];
		int length = 0;
		while ((length = bis.read(buf)) != -1) {
			bos.write(buf, 0, length);
		}
		bos.flush();
		bis.close();
		bos.close();
		fos.close();
		fis.close();
	}

	/**
	 * 通过文件流方式复制文件
	 * 
	 * @param src
	 * @param dest
	 * @throws IOException
	 */
	public static void copyStream(InputStream src, File dest) throws IOException {
		// Same copy as copyFile(File, File) but from a stream, which is closed at the end even
		// though the caller opened it.
		BufferedInputStream bis = new BufferedInputStream(src);
		FileOutputStream fos = new FileOutputStream(dest);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		byte[] buf = new byte[1024 * 5];
		int length = 0;
		while ((length = bis.read(buf)) != -1) {
			bos.write(buf, 0, length);
		}
		bos.flush();
		bis.close();
		bos.close();
		fos.close();
		src.close();
	}

	/**
	 * Path-string twin of deleteRecursive(File), recursing by absolute path; if the listing is
	 * null the directory delete succeeds only when it is already empty.
	 */
	public static void deleteRecursive(String path) {
		File fileOrDirectory = new File(path);
		if (fileOrDirectory != null && fileOrDirectory.exists()) {
			if (fileOrDirectory.isDirectory()) {
				File[] files = fileOrDirectory.listFiles();
				if (files != null) {
					for (File child : files) {
						deleteRecursive(child.getAbsolutePath());
					}
				}
				fileOrDirectory.delete();
			} else if (fileOrDirectory.isFile()) {
				fileOrDirectory.delete();
			}
		}
	}

	public static void copyFile(String sourcePath, String destPath) {
		try {
			File source = new File(sourcePath);

			// Creates the destination's parent directories before opening the output.
			String parent = new File(destPath).getParent();
			if (!(new File(parent).exists())) {
				new File(parent).mkdirs();
			}

			// A missing source is skipped; any exception is logged through DebugLog and swallowed,
			// so callers can't tell whether the copy happened.
			if (source.exists()) {
				InputStream in = new FileInputStream(sourcePath);
				FileOutputStream out = new FileOutputStream(destPath);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.flush();
				out.close();
				in.close();
			}
		} catch (Exception e) {
			DebugLog.logError("copyFile", e);
		}
	}

	/**
	 * filename is a full source path, filepath a name inside the app's private files directory;
	 * MODE_PRIVATE replaces any existing file of that name.
	 */
	public static void copyToInternal(String filename, String filepath, Context context) throws IOException {
		FileInputStream in = new FileInputStream(filename);

		FileOutputStream fos = context.openFileOutput(filepath, Context.MODE_PRIVATE);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) >= 0) {
			fos.write(buffer, 0, length);
		}
		in.close();
		// force(true) pushes content and metadata to the storage device before close, so the copy
		// is on disk once this returns.
		fos.getChannel().force(true);
		fos.flush();
		fos.close();
	}

	/**
	 * A null list does nothing; each entry, file or directory, goes through
	 * deleteRecursive(String).
	 */
	public static void deleteAll(ArrayList<String> filesToDelete) {
		if (filesToDelete != null) {
			for (String fileToDelete : filesToDelete) {
				deleteRecursive(fileToDelete);
			}
		}
	}

	public static boolean isExternalStorageMounted() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return true;
		} else {
			return false;
		}
	}

	public static String readText(File txt) {
		// A missing file or read error is printed and the text read so far is returned, possibly
		// the empty string.
		StringBuffer buf = new StringBuffer();
		FileInputStream is = null;
		try {

			is = new FileInputStream(txt);
			byte[] buff = new byte[4096];

			int len = -1;
			while ((len = is.read(buff)) != -1) {
				// Each chunk is decoded on its own with the platform default charset.
				buf.append(new String(buff, 0, len));
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return buf.toString();
	}

	/***
	 * 复制文件夹
	 */
	public static void copyDirectory(File fromDir, File toDir) throws IOException {
		// Copies only fromDir's top-level regular files, without descending into subdirectories; a
		// missing fromDir does nothing, and toDir with its parents is created if needed.
		if (fromDir.exists()) {
			if (!toDir.exists()) {
				toDir.mkdirs();
			}
			File[] files = fromDir.listFiles();
			for (File file : files) {
				if (file.isFile()) {
					copyFile(file, new File(toDir, file.getName()));
				}
			}
		}
	}

	/**
	 * Works like deleteRecursive(String) but keeps files named .isCloud or .uploaded, so a
	 * directory holding one stays too, since delete removes only empty directories.
	 */
	public static void deleteUnmarked(String path) {
		File fileOrDirectory = new File(path);
		if (fileOrDirectory != null && fileOrDirectory.exists()) {
			if (fileOrDirectory.isDirectory()) {
				File[] files = fileOrDirectory.listFiles();
				if (files != null) {
					for (File child : files) {
						deleteUnmarked(child.getAbsolutePath());
					}
				}
				fileOrDirectory.delete();
			} else if (fileOrDirectory.isFile()) {
				// marker files are kept
				if (!fileOrDirectory.getName().equals(".isCloud")
						&& !fileOrDirectory.getName().equals(".uploaded")) {
					fileOrDirectory.delete();
				}
			}
		}
	}

	/**
	 * Write text to a file at the given path.
	 * 
	 * @param path
	 * @param text
	 */
	public static void writeText(String path, String text) {
		// Creates missing parent directories and the file, then FileWriter replaces the whole
		// content with text; errors are printed, not thrown.
		File file = new File(path);
		String parent = file.getParent();
		File parentDir = new File(parent);
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(path));
			writer.write(text);
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A failure on close is ignored, as the text was already flushed.
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e) {

				}
		}
	}

	/**
	 * get file size recursively
	 * 
	 * @param path
	 * @return
	 */
	public static long directorySize(File path) {
		// Sums lengths recursively: a plain file gives its own length, a missing path 0, and a
		// directory with a 100-byte file and a subdirectory holding a 50-byte file gives 150.
		long length = 0;
		if (path.exists() && path != null) {
			if (path.exists()) {
				if (path.isDirectory()) {
					File[] files = path.listFiles();
					if (files != null) {
						for (int i = 0; i < files.length; i++) {
							if (files[i].isDirectory()) {
								length += directorySize(files[i]);
							} else {
								length += files[i].length();
							}
						}
					}
				} else {
					length = path.length();
				}
			}
		}

		return length;
	}

	/**
	 * An inSampleSize of n decodes at about 1/n of each side, so 4 turns a 2000x1000 image into
	 * roughly 500x250; decodeSample false forces full size. BitmapFactory returns null when the
	 * file can't be decoded.
	 */
	public static Bitmap decodeSampledFile(String path, String filename, boolean decodeSample, int sampleSize) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		if (decodeSample) {
			opts.inSampleSize = sampleSize;
		} else {
			opts.inSampleSize = 1;
		}
		File fileIn = new File(path, filename);
		String absolutePath = fileIn.getAbsolutePath();
		return BitmapFactory.decodeFile(absolutePath, opts);
	}

	/**
	 * Same sampling as decodeSampledFile, with the directory fixed to Storage.imageDir.
	 */
	public static Bitmap decodeSampledFromDir(String filename, boolean decodeSample, int sampleSize) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		if (decodeSample) {
			opts.inSampleSize = sampleSize;
		} else {
			opts.inSampleSize = 1;
		}
		String absolutePath = Storage.imageDir + File.separator + filename;
		return BitmapFactory.decodeFile(absolutePath, opts);
	}

	/**
	 * Decode an Image from a file at a path, and return a bitmap.
	 * 
	 * @param path
	 *            path to file
	 * @param filename
	 *            name of file to load
	 * @return decoded image Bitmap
	 */
	public static Bitmap decodeFile(String path, String filename) {
		File file = new File(path, filename);
		String absolutePath = file.getAbsolutePath();
		return BitmapFactory.decodeFile(absolutePath);

	}

	/**
	 * Decode an image named by a file name stored in the directory
	 * Storage.imageDir .
	 * 
	 * @param filename
	 *            image name.
	 * @return decoded image Bitmap.
	 */
	public static Bitmap decodeFromDir(String filename) {
		String absolutePath = Storage.imageDir + File.separator + filename;
		return BitmapFactory.decodeFile(absolutePath);

	}

	/**
	 * Expects a directory: any exception during the walk is printed and the sum gathered so far
	 * returned, so a path that can't be listed gives 0.
	 */
	private static long calculateSize(File path) {

		long length = 0;
		try {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					length += calculateSize(files[i]);
				} else {
					length += files[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return length;

	}

	public static boolean existsInDir(String filename) {
		return new File(Storage.imageDir, filename).exists();
	}

	public static boolean fileExists(String dirpath, String filename) {
		return new File(dirpath, filename).exists();
	}

	public static boolean existsInCache(String filename) {
		return new File(Storage.cacheDir + File.separator + filename).exists();
	}

	public static boolean hasTempInCache(String filename) {
		// Checks for the name with ".temp" appended inside Storage.cacheDir.
		String filePath = Storage.cacheDir + File.separator + filename + ".temp";
		return new File(filePath).exists();
	}

	/**
	 * FUNCTION: begin to clear the file path if deleteSelf = true, delete the
	 * directory self
	 * 
	 * @param path
	 * @param deleteSelf
	 */
	public void clearDirectory(String path, boolean deleteSelf) {
		// A null or empty path does nothing; TextUtils.isEmpty covers both cases.
		if (!TextUtils.isEmpty(path)) {
			try {
				File dir = new File(path);
				if (dir.isDirectory()) {
					File[] subFiles = dir.listFiles();
					for (int i = 0; i < subFiles.length; i++) {

						// loop delete the subfile and folder
						clearDirectory(subFiles[i].getAbsolutePath(), true);
					}
				}
				// delete the dir self, completed clear
				if (deleteSelf) {
					// A plain file is deleted outright; a directory only when its listing shows
					// nothing left after clearing.
					if (!dir.isDirectory())
						dir.delete();
					else if (dir.listFiles().length == 0)
						dir.delete();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
