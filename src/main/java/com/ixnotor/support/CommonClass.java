package com.ixnotor.support;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixnotor.model.CityAreaModel;
import com.ixnotor.model.CountryModel;
import com.ixnotor.model.InnerComment;
import com.ixnotor.model.Comment_;
import com.rent.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Shared helpers: preferences, toasts, the progress dialog, connectivity, parsers and mail. */
public class CommonClass {

    private static final String TAG = "CommonClass";
    private Context mContext;
    private SharedPreferences prefs;
    private ProgressDialog progressDialog;

    public CommonClass(Context context) {
        mContext = context;
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void loadAdvertiesment(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    private static JSONArray list(String json, String key) {
        try {
            return new JSONObject(json).getJSONArray(key);
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "list " + key + ": " + e.getMessage());
            return new JSONArray();
        }
    }

    /** {"country_list":[{"id","country"}]} in id order */
    public CityAreaModel getCountry(String json) {
        CityAreaModel model = new CityAreaModel();
        JSONArray array = list(json, "country_list");
        for (int i = 0; i < array.length(); i++) {
            CountryModel country = new CountryModel();
            country.setCountry(array.optJSONObject(i).optString("country"));
            model.countryModelList.add(country);
        }
        return model;
    }

    /** {"state_list":[{"state_id","state"}]} */
    public CityAreaModel getState(String json) {
        CityAreaModel model = new CityAreaModel();
        JSONArray array = list(json, "state_list");
        for (int i = 0; i < array.length(); i++) {
            CountryModel state = new CountryModel();
            state.setStateId(array.optJSONObject(i).optString("state_id"));
            state.setState(array.optJSONObject(i).optString("state"));
            model.stateModelList.add(state);
        }
        return model;
    }

    /** {"city_list":[{"city_id","city"}]} */
    public CityAreaModel getCity(String json) {
        CityAreaModel model = new CityAreaModel();
        JSONArray array = list(json, "city_list");
        for (int i = 0; i < array.length(); i++) {
            CountryModel city = new CountryModel();
            city.setCityid(array.optJSONObject(i).optString("city_id"));
            city.setCity(array.optJSONObject(i).optString("city"));
            model.cityModelsList.add(city);
        }
        return model;
    }

    /** {"area_list":[{"area"}]} */
    public CityAreaModel getArea(String json) {
        CityAreaModel model = new CityAreaModel();
        JSONArray array = list(json, "area_list");
        for (int i = 0; i < array.length(); i++) {
            CountryModel area = new CountryModel();
            area.setArea(array.optJSONObject(i).optString("area"));
            model.areaModelList.add(area);
        }
        return model;
    }

    /** {"comment_list":[...]}: root_id "0" is a comment, any other root_id a reply to that id. */
    public CityAreaModel getComment(String json) {
        CityAreaModel model = new CityAreaModel();
        JSONArray array = list(json, "comment_list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            String rootId = o.optString("root_id", "0");
            if (rootId.equals("0")) {
                model.comment_s_list.add(new Comment_(o.optString("id"), o.optString("comment"), o.optString("date"),
                        o.optString("firstname"), o.optString("lastname"), o.optString("user_id")));
            } else {
                model.innerCommentList.add(new InnerComment(o.optString("id"), o.optString("comment"), o.optString("date"),
                        o.optString("firstname"), o.optString("lastname"), o.optString("user_id"), rootId));
            }
        }
        return model;
    }

    /** "2020-01-05" gives "05-01-2020"; a date that does not parse is shown as it came. */
    public String getDateFormate(String date) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public String dateFormate(String date) {
        return getDateFormate(date);
    }

    public String mailBodyJustAddProperty(String email, String adsType, String title) {
        return "Hello " + email + ",\n\nYour " + adsType + " ad \"" + title + "\" has been posted on "
                + mContext.getString(R.string.app_name) + ". It will be listed once it is approved and paid.\n";
    }

    /** Sends the mail to the signed-in user, off the main thread, through the SMTP host and port settings. */
    public void sendMail(final String subject, final String body) {
        final String to = getString(mContext.getString(R.string.user_email));
        final Properties props = new Properties();
        props.put("mail.smtp.host", mContext.getString(R.string.smtp_host));
        props.put("mail.smtp.port", mContext.getString(R.string.smtp_port));
        final String from = mContext.getString(R.string.mail_from);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Message message = new MimeMessage(Session.getInstance(props));
                    message.setFrom(new InternetAddress(from));
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
                    message.setSubject(subject);
                    message.setText(body);
                    Transport.send(message);
                } catch (MessagingException e) {
                    Log.e(TAG, "sendMail: " + e.getMessage());
                }
                return null;
            }
        }.execute();
    }
}
