/*
 * Rebuilds each outgoing request with an API-TOKEN header, logs the request and the status code,
 * and broadcasts an HttpErrorEvent for a 401 outside login paths, a 500 or a 503. The response is
 * returned unchanged, so callers still see the error code.
 */
package com.velvoza.lottery.data.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class ResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val request: Request = original.newBuilder()
            .header("API-TOKEN", "YOUR_API_TOKEN")
            .build()
        Timber.i("REQUEST: %s", request)
        val response = chain.proceed(request)
        Timber.e("intercept %s", response.code)
        // contains matches anywhere in the path, so a 401 from /api/v2/login, or from any other
        // path with /login in it, emits nothing.
        if (response.code == 401 && !request.url.encodedPath.contains("/login")) {
            HttpErrorEvent.emit(HttpErrorEvent.Event("", HttpErrorEvent.Type.UNAUTHORIZED))
        }
        if (response.code == 500) {
            HttpErrorEvent.emit(HttpErrorEvent.Event("", HttpErrorEvent.Type.SERVER_ERROR))
        }
        if (response.code == 503) {
            HttpErrorEvent.emit(HttpErrorEvent.Event("", HttpErrorEvent.Type.MAINTENANCE))
        }
        return response
    }
}
