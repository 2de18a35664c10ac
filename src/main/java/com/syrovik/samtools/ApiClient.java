package com.syrovik.samtools;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the language file service once, on the static files URL UrlManager gives.
 */
public class ApiClient {

    private static LanguageService service;

    public static synchronized LanguageService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(LanguageService.LANGUAGE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(LanguageService.class);
        }
        return service;
    }
}
