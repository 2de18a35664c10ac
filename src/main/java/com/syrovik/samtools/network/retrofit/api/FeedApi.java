/*
 * Retrofit declarations for reading and dismissing feed entries.
 */
package com.syrovik.samtools.network.retrofit.api;

import com.syrovik.samtools.network.entities.requests.DeleteFeedRequest;
import com.syrovik.samtools.network.raw_enteties.feed.FeedResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FeedApi {

    @PATCH("feed/dismiss_all")
    Call<ResponseBody> deleteByCategory(@Query("categories") String category);

    /**
     * The days=30 filter is fixed in the relative URL.
     */
    @PATCH("feed/dismiss_all?days=30")
    Call<ResponseBody> deleteAll();

    @PATCH("feed/dismiss_multi")
    Call <ResponseBody> deleteFeed(@Body DeleteFeedRequest data);

    /**
     * Each map entry becomes one query parameter, and languageCode is sent in the languagecode
     * header.
     */
    @GET("feed")
    Call<FeedResponse> getFeedByParams(@QueryMap Map<String, String> params, @Header("languagecode") String languageCode);
}
