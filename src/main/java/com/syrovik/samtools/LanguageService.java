/*
 * Declares Retrofit GET endpoints for multilingual text under /multilang/android/: the list of
 * text bundles, the language configs, and one language's texts.
 */
package com.syrovik.samtools;

import com.syrovik.samtools.SamCloud.language.ConfigResponse;
import com.syrovik.samtools.SamCloud.language.LanguageData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LanguageService {

    static final String ANDROID_BASE = "/multilang/android/";
    static final String TEXTS_PATH = ANDROID_BASE + "texts.json";
    static final String CONFIGS_PATH = ANDROID_BASE + "configs.json";
    static final String LANGUAGE_PARAM = "language";
    static final String LOCALIZED_TEXTS_PATH = ANDROID_BASE + "{" + LANGUAGE_PARAM + "}/" + "texts.json";

    /**
     * Interface fields are implicitly static, so the UrlManager singleton is read once, when this
     * interface is first initialized.
     */
    static final String LANGUAGE_URL = UrlManager.getInstance().getLanguageUrl();

    @GET(TEXTS_PATH)
    Call<List<LanguageData>> getLanguageList();

    @GET(CONFIGS_PATH)
    Call<List<ConfigResponse>> getLanguageConfig();

    @GET(LOCALIZED_TEXTS_PATH)
    Call<LanguageData> getLanguage(@Path(LANGUAGE_PARAM) String language);
}
