/*
 * Builds a DexClassLoader over a sdk jar in ConfigManager's jar directory, writing optimized
 * output to dexPath and using the app's class loader as parent, so classes the app already has are
 * found first.
 */
package com.fenberix.video.sdk.interfaces.loader.dex;

import android.content.Context;

import com.fenberix.video.sdk.interfaces.config.ConfigManager;

import dalvik.system.DexClassLoader;

import java.io.File;

public class DexLoaderFactory {

	/**
	 * 描述：加载 jar 目录中的 sdk jar包，父加载器为应用的类加载器
	 */
	public static DexClassLoader createLoader(Context context, String jarFileName, String dexPath) {
		String jarPath = ConfigManager.getInstance().getJarDir() + File.separator + jarFileName;
		return new DexClassLoader(jarPath, dexPath, null, context.getClassLoader());
	}
}
