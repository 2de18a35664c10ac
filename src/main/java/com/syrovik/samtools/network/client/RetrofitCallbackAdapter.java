package com.syrovik.samtools.network.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Retrofit callback that forwards the result to a {@link ResultListener}.
 */
public class RetrofitCallbackAdapter<T> implements Callback<T>{

    /**
     * The result listener.
     */
    public interface ResultListener<T> {

        /**
         * Invoked when a REST API request succeeded.
         *
         * @param response
         *      The response body.
         */
        void onSuccess(T response);

        /**
         * Invoked when the request failed or returned an error status.
         *
         * @param errorMessage
         *      Message describing the failure.
         */
        void onError(String errorMessage);

    }// end: result listener

    /** Holds a reference to a given listener for this retrofit adapter. */
    private final ResultListener<T> listener;

    /**
     * Create a callback adapter.
     *
     * @param listener
     *      The response listener.
     */
    public RetrofitCallbackAdapter(final ResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        // The throwable's message can be null, and that null is passed on as is.
        listener.onError(t.getMessage());
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        // Only codes 200-299 count as success, so 1xx and 3xx codes go to onError. On every path
        // the listener gets exactly one call.
        if (response.code() > 199 && response.code() < 300) {
            // Check if we have a valid body in the response.
            final T body = response.body();

            // A 2xx response with no body, such as a 204, falls through to the empty-body branch.
            if (body != null) {
                listener.onSuccess(body);
            } else {
                //some calls return an empty response body
                final ResponseBody empty_body;
                try {
                    // A zero-length ResponseBody is handed to onSuccess in place of T. The cast is
                    // unchecked here; a listener of another type throws ClassCastException as the
                    // call enters it.
                    empty_body = ResponseBody.create(new byte[0], null);

                    if (empty_body != null) {
                        listener.onSuccess((T) empty_body);
                    } else {
                        listener.onError("Error code: " + response.code() + " failed to get response body");
                    }
                } catch (ClassCastException e) {
                    Timber.e("tried to parse empty response body for rest api call that is not of type Call<ResponseBody>");
                    listener.onError("Error code: " + response.code() + " failed to get response body");
                    return;
                }
            }
        }
        else {
            // The text starts as the status code, so the listener still gets a message if reading
            // the error body fails.
            String errorText = "Error code: " + response.code();
            try {
                // When the raw error body text can be read, it replaces the status code text.
                errorText = response.errorBody().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.onError(errorText);
        }
    }

}
