/*
 * Fetches a language file, the language list and the language configuration through the Retrofit
 * service from ApiClient, and hands each result to a ResultCallback. Each method enqueues its call
 * asynchronously and returns at once; the outcome arrives later through onSuccess or onFailure.
 * All three apply the same rule: a non-null body with status 200 is success, and everything else
 * becomes a failure message.
 */
package com.syrovik.samtools.SamCloud;

import com.syrovik.samtools.ApiClient;
import com.syrovik.samtools.SamCloud.language.ConfigResponse;
import com.syrovik.samtools.SamCloud.language.LanguageData;
import com.syrovik.samtools.common.callback.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageApi {


    /**
     * fileName is passed unchanged to the service's getLanguage call.
     */
    public static void getLanguage(ResultCallback<LanguageData> callback, String fileName) {
        ApiClient.getService().getLanguage(fileName).enqueue(new Callback<LanguageData>() {
            @Override
            public void onResponse(Call<LanguageData> call, Response<LanguageData> response) {
                // Retrofit leaves body() null for non-2xx responses, so the else branch covers
                // error statuses. The status code is appended with no separator: "Not Found" with
                // 404 gives "Not Found404".
                if (response.body() != null) {
                    // Reached only when a body exists, so a non-200 status here is another 2xx
                    // code, such as 201.
                    if (response.code() == 200) {
                        callback.onSuccess(response.body());
                    } else callback.onFailure(response.message());
                } else callback.onFailure(response.message() + response.code());
            }

            @Override
            public void onFailure(Call<LanguageData> call, Throwable t) {
                // Network or conversion errors land here, and the callback receives only the
                // throwable's message.
                callback.onFailure(t.getMessage());
            }
        });
    }

    public static void getLanguageList(ResultCallback<List<LanguageData>> callback) {

        ApiClient.getService().getLanguageList().enqueue(new Callback<List<LanguageData>>() {
            @Override
            public void onResponse(Call<List<LanguageData>> call, Response<List<LanguageData>> response) {
                // Same checks as getLanguage, except that the null-body failure sends the message
                // without the status code.
                if (response.body() != null) {
                    if (response.code() == 200) {
                        callback.onSuccess(response.body());
                    } else callback.onFailure(response.message());
                } else callback.onFailure(response.message());
            }

            @Override
            public void onFailure(Call<List<LanguageData>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    public static void getLanguageConfig(ResultCallback<List<ConfigResponse>> callback) {
        ApiClient.getService().getLanguageConfig().enqueue(new Callback<List<ConfigResponse>>() {
            @Override
            public void onResponse(Call<List<ConfigResponse>> call, Response<List<ConfigResponse>> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        callback.onSuccess(response.body());
                    } else callback.onFailure(response.message());
                } else callback.onFailure(response.message());
            }

            @Override
            public void onFailure(Call<List<ConfigResponse>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
