// Stand-in for ASimpleCache (org.afinal.simplecache.ACache): a file cache with expiry in getCacheDir()/ACache,
// one file per key (first line the expiry time in ms, 0 = never; then the value), plus the cache-size helpers.
package org.afinal.simplecache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import android.content.Context;

public class ACache {
	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	public static ACache get(Context ctx) {
		File dir = new File(ctx.getCacheDir(), "ACache");
		dir.mkdirs();
		return new ACache(dir);
	}

	/** null when missing or expired; an expired file is deleted */
	public String getAsString(String key) {
		File file = new File(dir, String.valueOf(key.hashCode()));
		if (!file.exists()) {
			return null;
		}
		try {
			String text = new String(read(file), "UTF-8");
			int nl = text.indexOf('\n');
			long expiry = Long.parseLong(text.substring(0, nl));
			if (expiry != 0 && System.currentTimeMillis() > expiry) {
				file.delete();
				return null;
			}
			return text.substring(nl + 1);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Unlike ASimpleCache, which evicts its oldest files once a size or count limit is passed,
	 * this stub never evicts anything.
	 */
	public void put(String key, String value, int saveTimeSeconds) {
		long expiry = saveTimeSeconds <= 0 ? 0 : System.currentTimeMillis() + saveTimeSeconds * 1000L;
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())));
			try {
				out.write((expiry + "\n" + value).getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// the value is simply not cached
		}
	}

	public void clear() {
		delete(dir);
	}

	/** byte total of the internal and external cache dirs, e.g. "0KB", "12.5KB", "1.2MB" */
	public static String getTotalCacheSize(Context ctx) throws Exception {
		long size = size(ctx.getCacheDir()) + size(ctx.getExternalCacheDir());
		double kb = size / 1024.0;
		if (size == 0) {
			return "0KB";
		}
		if (kb < 1024) {
			return format(Math.max(kb, 0.1)) + "KB"; // anything cached shows as more than 0KB
		}
		double mb = kb / 1024;
		if (mb < 1024) {
			return format(mb) + "MB";
		}
		return format(mb / 1024) + "GB";
	}

	public static void clearAllCache(Context ctx) {
		clearContents(ctx.getCacheDir());
		clearContents(ctx.getExternalCacheDir());
	}

	private static String format(double d) {
		return new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	private static long size(File f) {
		if (f == null || !f.exists()) {
			return 0;
		}
		if (f.isFile()) {
			return f.length();
		}
		long total = 0;
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				total += size(c);
			}
		}
		return total;
	}

	private static void clearContents(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
	}

	private static void delete(File f) {
		clearContents(f);
		f.delete();
	}

	private static byte[] read(File file) throws IOException {
		byte[] data = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int off = 0;
			int n;
			while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
				off += n;
			}
		} finally {
			in.close();
		}
		return data;
	}
}
