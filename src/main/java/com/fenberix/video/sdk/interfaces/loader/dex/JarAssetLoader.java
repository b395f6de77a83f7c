/*
 * Copies a jar packaged in the app's assets into a directory, streaming it in 8 KB chunks.
 * copyJarToFilesDir is the case that targets the app's files directory without overwriting.
 */
package com.fenberix.video.sdk.interfaces.loader.dex;

import android.content.Context;

import com.fenberix.video.sdk.base.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JarAssetLoader {
	private static final String TAG = JarAssetLoader.class.getSimpleName();

	/**
	 * 描述：将 assets 中的 jar包复制到目录 dir；已存在且不覆盖时不复制，复制失败只记日志
	 */
	public static void copyJar(Context context, String assetName, String dir, boolean overwrite) {
		File target = new File(dir, assetName);
		if (target.exists() && !overwrite) {
			return;
		}
		// Creates dir if it is missing, since FileOutputStream cannot open a file in a directory
		// that does not exist.
		target.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(assetName);
				OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int len;
			// read returns -1 only at end of stream, and len may be smaller than the buffer, so
			// only len bytes are written each pass.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (IOException e) {
			Logger2.warn(TAG, "copy " + assetName + " failure.exception:" + e.getMessage());
		}
	}

	public static void copyJarToFilesDir(Context context, String assetName) {
		copyJar(context, assetName, context.getFilesDir().getPath(), false);
	}
}
