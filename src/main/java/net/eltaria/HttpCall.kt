package net.eltaria

import http.Request
import http.Response

import streams.Stream

import app.bytestring.Exchange
import app.bytestring.ResponseBody

/**
 * One HTTP exchange: request sending, response reading, cancellation and connection release.
 */
interface HttpCall {

    fun prepareExchange()

    fun newRequestBody(boolean: Boolean): Response.Builder

    fun exchangeStream() : Stream

    fun cancel()

    /**
     * Length is a Long, so bodies over 2 GB fit.
     */
    fun measureContentLength(responseChars: Response): Long

    fun sendRequest(request: Request)

    fun releaseConnection()

    fun openResponseBody(responseChars: Response): Exchange

    fun newRequestSink(request: Request, contentLength: Long): ResponseBody
}
