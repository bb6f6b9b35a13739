/*
 * Copies data between streams in 1024-byte chunks, either decompressing gzip input or compressing
 * plain input into gzip. Both methods close the streams they are given, so callers must not reuse
 * them afterwards.
 */
package dxg.dxg_company.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

	/**
	 * gzip解压缩
	 * @param is
	 * @param os
	 */
	public static void unzip(InputStream is, OutputStream os) throws Exception{
		try {
			GZIPInputStream gis = new GZIPInputStream(is);
			try {
				byte[] buf = new byte[1024];
				int len = 0;
				while((len = gis.read(buf)) != -1){
					os.write(buf, 0, len);
					// Flushing after every chunk pushes partial output through before the whole
					// stream is read.
					os.flush();
				}
			} finally {
				gis.close();
			}
		} finally {
			// The nested finally still closes os when is.close() throws.
			try {
				is.close();
			} finally {
				os.close();
			}
		}
	}
	
	/**
	 * gzip压缩
	 * @param is
	 * @param os
	 */
	public static void zip(InputStream is, OutputStream os) throws Exception{
		GZIPOutputStream gos = new GZIPOutputStream(os);
		byte[] buf = new byte[1024];
		int len = 0;
		while((len = is.read(buf)) != -1){
			gos.write(buf, 0, len);
			gos.flush();
		}
		// Closing the gzip stream writes the gzip trailer and also closes os, which is why os is
		// not closed separately.
		gos.close();
		is.close();
	}
}
