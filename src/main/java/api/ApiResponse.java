/*
 * Pairs an OkHttp response with either a parsed body or an error body. success() builds the
 * successful form, leaving errorBody null, and isSuccessful() and toString() defer to the raw
 * response.
 */
package api;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiResponse<T> {

    public final Response rawResponse;

    public final T body;

    public final ResponseBody errorBody;

    public ApiResponse(Response rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> ApiResponse<T> success(T body, Response rawResponse){
        // Only this factory enforces success; the public constructor accepts any combination of
        // response, body and errorBody.
        if (!rawResponse.isSuccessful()) throw new IllegalArgumentException("rawResponse must be successful response");

        return new ApiResponse<>(rawResponse, body, null);
    }


    /** Returns true if {@link #rawResponse} is successful. */
    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }


    @Override
    public String toString() {
        return rawResponse.toString();
    }
}
