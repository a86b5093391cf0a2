package com.ixnotor.support;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/** Calls the web service and returns the reply body, or null when the call fails. */
public class ServiceHandler {

    private static final String TAG = "ServiceHandler";
    public final static int GET = 1;
    public final static int POST = 2;

    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        try {
            HttpUriRequest request;
            if (method == POST) {
                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                request = httpPost;
            } else {
                request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "UTF-8"));
            }
            return EntityUtils.toString(new DefaultHttpClient().execute(request).getEntity(), "UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "makeServiceCall: " + e.getMessage());
            return null;
        }
    }
}
