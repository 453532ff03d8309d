/*
 * Stand-in for com.rabit.util.http.RequestParams (not served): the form fields and files of one
 * multipart/form-data request, encoded by Apache httpmime.
 */
package com.rabit.util.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class RequestParams {
	private final Map<String, String> strings = new LinkedHashMap<String, String>();
	private final Map<String, File> files = new LinkedHashMap<String, File>();

	public void put(String key, String value) {
		strings.put(key, value);
	}

	public void put(String key, File file) throws FileNotFoundException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		files.put(key, file);
	}

	HttpEntity getEntity() throws UnsupportedEncodingException {
		MultipartEntity entity = new MultipartEntity();
		for (Map.Entry<String, String> field : strings.entrySet()) {
			entity.addPart(field.getKey(), new StringBody(String.valueOf(field.getValue()), Charset.forName("UTF-8")));
		}
		for (Map.Entry<String, File> file : files.entrySet()) {
			entity.addPart(file.getKey(), new FileBody(file.getValue()));
		}
		return entity;
	}
}
