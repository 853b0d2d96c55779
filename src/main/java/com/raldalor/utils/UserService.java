/*
 * Retrofit endpoint that POSTs a login request body to user/login, relative to the base URL.
 */
package com.raldalor.utils;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserService {
    @POST("user/login")
    Call<LoginResponse> userLogin(@Body LoginRequest loginRequest);
}
