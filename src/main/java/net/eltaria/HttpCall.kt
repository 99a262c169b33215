/*
 * Declares operations on OkHttp and Okio types: sending a Request, opening a Sink for a request
 * body of given length, reading Headers, building a Response, opening a response Source, measuring
 * length, cancelling and releasing.
 */
package net.eltaria

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

import okio.Sink
import okio.Source

interface HttpCall {

    fun prepareExchange()

    fun newRequestBody(boolean: Boolean): Response.Builder

    fun exchangeStream() : Headers

    fun cancel()

    fun measureContentLength(responseChars: Response): Long

    fun sendRequest(request: Request)

    fun releaseConnection()

    fun openResponseBody(responseChars: Response): Source

    fun newRequestSink(request: Request, contentLength: Long): Sink
}
