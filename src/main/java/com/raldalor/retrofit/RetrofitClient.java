package com.raldalor.retrofit;

import com.google.gson.GsonBuilder;
import com.raldalor.utils.TokenInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the app. BASE_URL is the backend's address; every other host the
 * code names (the payment gateway, the push service) is reached under it, with its path kept.
 */
public class RetrofitClient {

    public static String BASE_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !BASE_URL.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
            retrofitUrl = BASE_URL;
        }
        return retrofit;
    }
}
