/*
 * Builds one Retrofit instance on first use and creates the three service interfaces from it, so
 * all requests share one base URL, converter and adapter.
 */
package com.renrador.park.lib.api;

import com.renrador.park.ETCApplication;
import com.renrador.park.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the base_url resource.
 */
public class ApiClient {

    private static ApiClient instance;

    private final UserApi userApi;
    private final ParkApi parkApi;
    private final CommonApi commonApi;

    private ApiClient(String baseUrl) {
        // Gson parses the bodies, and the RxJava adapter lets the service methods return
        // Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        userApi = retrofit.create(UserApi.class);
        parkApi = retrofit.create(ParkApi.class);
        commonApi = retrofit.create(CommonApi.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            // Reads the resource through the application, so the application must exist before the
            // first call; Retrofit rejects a base URL whose path does not end in a slash.
            instance = new ApiClient(ETCApplication.getInstance().getString(R.string.base_url));
        }
        return instance;
    }

    public UserApi getUserApi() {
        return userApi;
    }

    public ParkApi getParkApi() {
        return parkApi;
    }

    public CommonApi getCommonApi() {
        return commonApi;
    }
}
