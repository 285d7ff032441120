/*
 * Blocking HTTP helpers plus keyboard hiding. get and post both go through request, which
 * URL-encodes params into a query string. It appends that string to the URL for GET or writes it
 * as a form body for POST, then returns the response body as text. Exceptions are logged rather
 * than thrown, and whatever text was read so far, possibly empty, is returned.
 */
package com.aldevio.common.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aldevio.common.base.AppContext;
import com.aldevio.module.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpUtils {
	/**
	 * Shared listener instances that call hideKeyboard on focus or on touch.
	 */
	private static View.OnFocusChangeListener focusListener = new HideKeyboardOnFocusListener();
	private static View.OnTouchListener touchListener = new HideKeyboardOnTouchListener();

	public static Boolean isEmpty(String input) {
		return input == null || input.length() == 0;
	}

	/**
	 * send an http request and read the response text
	 * 
	 * @param method
	 *            http method
	 * @param url
	 *            url
	 * @param params
	 *            request params
	 * @return result text
	 */
	private static String request(String method, String url,
			Map<String, String> params) {

		HttpURLConnection urlConnection = null;
		InputStream in = null;
		InputStreamReader inReader = null;
		BufferedReader reader = null;
		StringBuilder result = new StringBuilder();

		String query = "";
		try {
			if (params != null) {

				Iterator<Map.Entry<String, String>> iter = params.entrySet()
						.iterator();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();
					if (query != "") {
						query += "&";
					}
					// Each pair becomes key=value in UTF-8 URL encoding, joined by &; for {a: "x
					// y", b: "1"} in that iteration order this yields a=x+y&b=1.
					query += URLEncoder.encode(entry.getKey(), "UTF-8") + "="
							+ URLEncoder.encode(entry.getValue(), "UTF-8");
				}
			}
			if (!isEmpty(query) && method.equals("GET")) {
				if (url.contains("?")) {
					url = url + "&";
				} else {
					url = url + "?";
				}
				url = url + query;
			}
			URL hostUrl = new URL(url);
			urlConnection = (HttpURLConnection) hostUrl.openConnection();
			urlConnection.setRequestMethod(method);// GET POST PUT
													// DELETE..
			if (method.equals("POST")) {
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStreamWriter os = new OutputStreamWriter(
						urlConnection.getOutputStream());
				os.write(query);
				os.flush();
				os.close();
			}

			in = urlConnection.getInputStream();
			inReader = new InputStreamReader(in, "UTF-8");
			reader = new BufferedReader(inReader);
			String readed = "";
			// Lines are joined with no separator and empty lines are dropped, so multi-line
			// responses lose their line breaks.
			while ((readed = reader.readLine()) != null) {
				if (readed.length() != 0) {
					result.append(readed);
				}
			}
		} catch (Exception ex) {
			LogUtils.logException(ex.getMessage());
		} finally {
			try {
				// Close errors are swallowed so the collected text is still returned.
				if (in != null) {
					in.close();
					inReader.close();
					reader.close();
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}

			} catch (Exception ignore) {

			}
		}
		return result.toString();
	}

	/**
	 * http post a text
	 * 
	 * @param url
	 *            url
	 * @param params
	 *            post params
	 * @return result text
	 */
	public static String post(String url, Map<String, String> params) {
		return request("POST", url, params);
	}

	static void hideKeyboard(View v) {
		try {
			// Depends on AppContext.init having run; a view not attached to a window has no token,
			// and then nothing is hidden.
			InputMethodManager imm = (InputMethodManager) AppContext
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			IBinder token = v.getWindowToken();
			if (token != null) {
				imm.hideSoftInputFromWindow(token, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * http get a text
	 * 
	 * @param url
	 *            url
	 * @return result text
	 */
	public static String get(String url) {
		return request("GET", url, null);
	}
}
