/*
 * Downloads a file from an update root plus a path and saves bytes to disk, reporting progress
 * through Main.p and Main.job. The static connection c is shared between calls. init must run
 * before get, or get throws. init opens a connection for one path, get reads that connection's
 * body into memory, and save writes the bytes to a file.
 */
package jp.evrinex.gtc.directly;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Network {

	public static HttpURLConnection c = null;
	public static URL url = null;

	/**
	 * The root comes from the system property gtc.updateRoot when it is set, and from the built-in
	 * default otherwise.
	 */
	public static final String root = System.getProperty("gtc.updateRoot", "https://files.example/Data/Addon");

	public static void init(String path) throws IOException{
		url = new URL(root+path);
		c = (HttpURLConnection) url.openConnection();
		c.setDoInput(true);
		// The connect timeout is 3000 ms. A read timeout of 0 means reads wait with no time limit.
		c.setConnectTimeout(3000);
		c.setReadTimeout(0);
		c.setRequestMethod("GET");
		c.setUseCaches(false);
	}

	public static byte[] get() throws IOException{
		if (c==null) throw new IOException("init()を実行する必要があります");
		c.connect();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try (InputStream is = c.getInputStream()) {
			// getContentLengthLong returns -1 when the server sends no length, so the maximum can
			// be -1 while the bytes still arrive.
			long size = c.getContentLengthLong();
			Main.p.setMaximum((int)size);
			Main.p.setValue(0);
			try (BufferedInputStream bis = new BufferedInputStream(is)){
				byte[] buffer = new byte[512];
				int len;
				while ((len = bis.read(buffer))!=-1){

					baos.write(buffer, 0, len);
					// The value counts the total bytes read so far. For example, after two full
					// reads it is 1024.
					Main.p.setValue(baos.size());

				}
			}
		}

		return baos.toByteArray();
	}


	public static void save(byte[] data, File file) throws IOException{
		try (FileOutputStream fos = new FileOutputStream(file)){
			Main.job.setText(file.getName()+"を保存しています…");
			Main.p.setValue(0);
			Main.p.setMaximum(data.length);
			fos.write(data);
		}

		// Runs only after write has finished, so the value reaches its maximum only on success.
		Main.p.setValue(Main.p.getMaximum());
	}
}
