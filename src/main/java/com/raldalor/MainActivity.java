/*
 * Logs a user in. The button checks that both fields are filled before login sends the id, the
 * password, the current time formatted by AppControl.formatToSend and the app's version name. On a
 * successful answer, each name in SESSION_KEYS is copied from the answer's "data" object into
 * preferences. The home screen then opens and this one finishes. The progress dialog is shown
 * before the call and dismissed first in both callbacks, so no path leaves it up.
 */
package com.raldalor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.PrefKeys;

import org.json.JSONObject;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen: posts the user id and password and keeps the session that the backend answers
 * under the preference names the screens read, then opens the home.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /** The session fields of the login answer, saved under the same names. */
    static final String[] SESSION_KEYS = {PrefKeys.Token, PrefKeys.u_division, PrefKeys.customer_name,
            PrefKeys.customer_code, PrefKeys.customer_number, PrefKeys.email, PrefKeys.u_name, PrefKeys.AreaName,
            PrefKeys.zoneName, PrefKeys.Designation, PrefKeys.accounts_id, PrefKeys.serviceEng_id,
            PrefKeys.serviceEngEmpName, PrefKeys.RefbyEngineer, PrefKeys.ShippingAddresslist, PrefKeys.BillingAddresslist};
    EditText user_id, password;
    Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        user_id = findViewById(R.id.user_id);
        password = findViewById(R.id.password);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is trimmed but the password is not, so leading or trailing spaces in
                // a password are kept and sent as typed.
                if (user_id.getText().toString().trim().isEmpty() || password.getText().toString().isEmpty()) {
                    AppControl.getInstance().showAllToast("Enter your user id and password");
                } else {
                    login(user_id.getText().toString().trim(), password.getText().toString());
                }
            }
        });
    }

    private void login(String userId, String pwd) {
        AppControl.getInstance().showProgressDialog(this);
        // The time is formatted by AppControl.formatToSend at the moment of the tap, so each
        // attempt sends its own time.
        Call<String> call = RetrofitClient.getClient().create(ApiInterface.class).getUserLogin(userId, pwd,
                AppControl.getInstance().formatToSend.format(new Date()), BuildConfig.VERSION_NAME);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppControl.getInstance().dismissProgressDialog();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject data = new JSONObject(response.body()).getJSONObject("data");
                        // optString gives "" for a missing field, so a field the answer lacks
                        // overwrites any value left from an earlier session. With Android's
                        // org.json, a JSON null is saved as the text "null".
                        for (String key : SESSION_KEYS) {
                            AppControl.getInstance().savePreferences(key, data.optString(key));
                        }
                        startActivity(new Intent(MainActivity.this, Main2Activity.class));
                        // Finishing here takes the login screen off the back stack, so Back from
                        // the home does not return to it.
                        finish();
                    } else {
                        // The error body must be JSON with a "Message" string. If it is not, or a
                        // success body lacks the "data" object, the exception lands in the catch
                        // below and shows "Login failed".
                        AppControl.getInstance().showAllToast(new JSONObject(response.errorBody().string()).getString("Message"));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Login answer not understood", e);
                    AppControl.getInstance().showAllToast("Login failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                Log.e(TAG, "Login failed", t);
                AppControl.getInstance().showAllToast("Login failed: " + t.getMessage());
            }
        });
    }
}
