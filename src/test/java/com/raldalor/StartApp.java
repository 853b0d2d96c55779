package com.raldalor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldalor.retrofit.RetrofitClient;

import org.junit.Test;

/**
 * The README's start command: starts the backend stand-in, launches the app's login screen under
 * Robolectric, logs in as -Duser/-Dpassword (the TMD sample user by default) and prints the home.
 * -Dbackend=URL points the app at the server there (the stand-in started beside it then goes unused).
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        RetrofitClient.BASE_URL = System.getProperty("backend", RetrofitClient.BASE_URL);
        Main2Activity home = login(System.getProperty("user", "tmd.user"), System.getProperty("password", "Tmd@1234"));
        System.out.println("Home of " + home.getSupportActionBar().getTitle() + ":");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
