/* Stand-in for an HTTP client library's call callback. */
package http;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Throwable t);
}
