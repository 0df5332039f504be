/*
 * Opens an HTTP connection in the constructor and exposes the response stream, either raw or read
 * fully and decoded into a string by getStrXml. The stream is read once, so a second getStrXml
 * call finds it at its end and returns an empty string.
 */
package com.calratra.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class DownloadManager {

	private InputStream inputStream;
	private String urlString;
	public static final String HTTP_USER_AGENT = "Mozilla/5.0 (iPhone; U; CPU iPhone OS 3_0 like Mac OS X; en-us) AppleWebKit/528.18 (KHTML, like Gecko) Version/4.0 Mobile/7A341 Safari/528.16";

	/**
	 * Connects immediately, so a bad URL or failed connection surfaces as IOException from the
	 * constructor.
	 */
	public DownloadManager(String url) throws IOException {
		this.urlString = url;
		load();
	}

	private void load() throws IOException {
		URL url = new URL(urlString);
		URLConnection conn = url.openConnection();
		conn.setDefaultUseCaches(false);
		conn.setDoOutput(false);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("User-Agent", HTTP_USER_AGENT);
		conn.connect();
		this.inputStream = conn.getInputStream();
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public String getStrXml(String charset) {
		BufferedInputStream bis = new BufferedInputStream(this.inputStream);
		int current = 0;
		String str = "";
		try {
			ByteArrayBuffer baf = new ByteArrayBuffer(50);

			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			// A null or empty charset uses the platform default; an unknown charset name throws
			// UnsupportedEncodingException, an IOException, so the result stays "".
			if (charset == null || charset.length() == 0) {
				str = new String(baf.toByteArray());
			} else {
				str = new String(baf.toByteArray(), charset);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return str;
	}

}
