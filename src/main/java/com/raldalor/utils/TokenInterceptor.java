/*
 * Adds a bearer token to each outgoing OkHttp request. It reads the token from preferences on
 * every call, so a newly saved token applies from the next request on.
 */
package com.raldalor.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor  implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        String sessionToken= AppControl.getInstance().loadPreferencesString(PrefKeys.Token);

        Request originalRequest = chain.request();
        // header replaces any Authorization value already set on the request instead of adding a
        // second one.
        Request customer = originalRequest.newBuilder()
                .header("Authorization", "Bearer " + sessionToken)
                .build();

        return chain.proceed(customer);
    }
}
