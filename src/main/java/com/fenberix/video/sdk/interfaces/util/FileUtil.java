/*
 * Reads a text file into a list of its lines, using the platform default charset and stripping
 * line terminators. An empty file gives an empty list, and any IOException, including a missing
 * file, gives null rather than a partial list.
 */
package com.fenberix.video.sdk.interfaces.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

	/**
	 * 描述：读取文件的各行，读取失败时返回 null
	 */
	public static List<String> readLines(File file) {
		List<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			return null;
		}
		return lines;
	}
}
