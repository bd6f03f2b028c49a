/*
 * UTF-8 text file helpers that log I/O failures instead of throwing them. readStringFromFile
 * reports a failure as null; the write and delete helpers only log it.
 */
package appfactory.cn.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdSageFileUtil {
	// null when the file cannot be read
	public static String readStringFromFile(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			AdSageLog.d("读文件失败：" + file, "readStringFromFile");
			return null;
		}
	}

	public static void writeStringToFile(File file, String content) {
		try {
			// Files.write creates the file, or truncates an existing one before writing.
			Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			AdSageLog.d("写文件失败：" + file, "writeStringToFile");
		}
	}

	// Also creates the folders the file is in.
	public static void overwriteStringToFile(File file, String content) {
		file.getParentFile().mkdirs();
		writeStringToFile(file, content);
	}

	public static void deleteFile(File file) {
		// File.delete returns false, not an exception, when the file is missing or cannot be
		// removed.
		if (!file.delete()) {
			AdSageLog.d("删除文件失败：" + file, "deleteFile");
		}
	}
}
