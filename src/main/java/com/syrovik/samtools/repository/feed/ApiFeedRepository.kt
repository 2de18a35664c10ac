/*
 * Implements FeedRepository directly against the feed HTTP API using Retrofit calls. Each
 * operation asks apiProvider for a FeedApi at call time and enqueues the request. Its
 * ResultListener is wrapped in RetrofitCallbackAdapter, which routes the outcome to onSuccess or
 * onError. The nested callbacks turn that outcome into a SamListener result, a Boolean or
 * FeedResponse plus a SamError, and drop the error text.
 */
package com.syrovik.samtools.repository.feed

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.Objects.feed.FeedQueryParams
import com.syrovik.samtools.Objects.feed.mappers.CategoriesMapper
import com.syrovik.samtools.Objects.feed.mappers.QueryParamsMapper
import com.syrovik.samtools.SamCloud.FeedManager
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.requests.DeleteFeedRequest
import com.syrovik.samtools.network.raw_enteties.feed.FeedResponse
import com.syrovik.samtools.network.retrofit.api.FeedApi
import okhttp3.ResponseBody

class ApiFeedRepository(
    private val apiProvider: () -> FeedApi,
    private val paramsServerMapper: QueryParamsMapper,
    private val categoriesMapper: CategoriesMapper
) : FeedRepository {

    /**
     * The parameters are mapped to a query map, while the language code is passed to
     * getFeedByParams as a separate argument.
     */
    override fun fetchFeeds(params: FeedQueryParams, listener: SamListener<FeedResponse>) {
        val queryMap = paramsServerMapper.toQueryMap(params)
        val lang = params.languageCode
        apiProvider()
            .getFeedByParams(queryMap, lang)
            .enqueue(RetrofitCallbackAdapter(FeedQueryCallback(listener)))
    }

    override fun deleteByCategories(
        categories: List<FeedManager.FeedCategory>,
        listener: SamListener<Boolean>
    ) {
        // Mapping runs before the emptiness check. An empty list never reaches the network; it
        // reports false with parsingError synchronously.
        val catParam = categoriesMapper.toParam(categories)

        if (categories.isNotEmpty())
            apiProvider()
                .deleteByCategory(catParam)
                .enqueue(RetrofitCallbackAdapter(DeleteByCategoryCallback(listener)))
        else
            listener.onResult(false, SamError.parsingError())
    }

    override fun deleteFeeds(feedIds: List<Long>, listener: SamListener<Boolean>) {
        val request = DeleteFeedRequest()
        // The ids are copied into a new ArrayList before being set on the request.
        request.setIds(ArrayList(feedIds))
        apiProvider()
            .deleteFeed(request)
            .enqueue(RetrofitCallbackAdapter(DeleteFeedsCallback(listener)))
    }

    /**
     * The result is true with none on success, or false with unknown on any error.
     */
    override fun deleteAllFeeds(listener: SamListener<Boolean>) {
        apiProvider()
            .deleteAll()
            .enqueue(RetrofitCallbackAdapter(DeleteAllCallback(listener)))
    }

    class FeedQueryCallback constructor(private val listener: SamListener<FeedResponse>) :
        RetrofitCallbackAdapter.ResultListener<FeedResponse> {
        override fun onSuccess(result: FeedResponse) {
            listener.onResult(result, SamError.none())
        }

        override fun onError(error: String) {
            // On error the listener still gets a non-null, empty FeedResponse, paired with
            // SamError.unknown().
            listener.onResult(FeedResponse(), SamError.unknown())
        }
    }

    class DeleteByCategoryCallback constructor(private val listener: SamListener<Boolean>) :
        RetrofitCallbackAdapter.ResultListener<ResponseBody> {
        override fun onSuccess(result: ResponseBody) {
            listener.onResult(true, SamError.none())
        }

        override fun onError(error: String) {
            listener.onResult(false, SamError.unknown())
        }
    }

    class DeleteFeedsCallback constructor(private val listener: SamListener<Boolean>) :
        RetrofitCallbackAdapter.ResultListener<ResponseBody> {
        override fun onSuccess(result: ResponseBody) {
            listener.onResult(true, SamError.none())
        }

        override fun onError(error: String) {
            // Unlike the other delete callbacks, this one reports a failure as
            // noInternetConnection rather than unknown.
            listener.onResult(false, SamError.noInternetConnection())
        }
    }

    class DeleteAllCallback constructor(private val listener: SamListener<Boolean>) :
        RetrofitCallbackAdapter.ResultListener<ResponseBody> {
        override fun onSuccess(result: ResponseBody) {
            listener.onResult(true, SamError.none())
        }

        override fun onError(error: String) {
            listener.onResult(false, SamError.unknown())
        }
    }
}
