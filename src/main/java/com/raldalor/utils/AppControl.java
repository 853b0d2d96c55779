/*
 * Application subclass that every screen reaches through getInstance. getInstance returns the
 * object stored in onCreate, and null before onCreate runs. The class holds one private
 * preferences file for session strings and tracks at most one progress dialog. It also shows short
 * toasts on the application context, converts dates between the backend format and display
 * formats, and sends local broadcasts that carry a type extra.
 */
package com.raldalor.utils;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The application: keeps the session preferences, the progress dialog, toasts, the date formats
 * and local broadcasts for every screen.
 */
public class AppControl extends Application {

    private static AppControl mInstance;
    private SharedPreferences preferences;
    private ProgressDialog progressDialog;
    /** The backend's timestamp format, used for what the app sends. */
    public SimpleDateFormat formatToSend = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        preferences = getSharedPreferences("raldalor_prefs", MODE_PRIVATE);
    }

    public static synchronized AppControl getInstance() {
        return mInstance;
    }

    public void savePreferences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key gives an empty string, never null.
     */
    public String loadPreferencesString(String key) {
        return preferences.getString(key, "");
    }

    public void showProgressDialog(Activity activity) {
        // Dismissing first keeps a single tracked dialog. Without it, a second call would orphan
        // the first dialog, which could then no longer be dismissed.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a later call never touches
        // a stale dialog.
        progressDialog = null;
    }

    public void showAllToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A backend timestamp, a UTC time, as "dd-MM-yyyy hh:mm a" in the device's time zone. */
    public String changeDateFormat(String date) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return convert(date, utc, new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US));
    }

    /** A backend timestamp as "dd-MM-yyyy". */
    public String changeDateonlyFormat(String date) {
        // formatToSend keeps the device time zone, so this call only reformats the date part, with
        // no UTC shift.
        return convert(date, formatToSend, new SimpleDateFormat("dd-MM-yyyy", Locale.US));
    }

    /** A picked "d-M-yyyy" date as "yyyy-MM-dd". */
    public String changeYearDateonlyFormat(String date) {
        // d-M-yyyy accepts unpadded parts, so a day of 5 in month 3 comes out as 05 and 03, with
        // the year first.
        return convert(date, new SimpleDateFormat("d-M-yyyy", Locale.US), new SimpleDateFormat("yyyy-MM-dd", Locale.US));
    }

    private String convert(String date, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            return to.format(from.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public void sendBroadcastAction(String action, String type) {
        Intent intent = new Intent(action);
        intent.putExtra("type", type);
        // LocalBroadcastManager delivers only inside this process, to receivers registered with it
        // for this action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
