/*
 * Hands each call to HashtagApi with the same arguments and returns the result as it is. There is
 * no mapping, caching or retry, so API exceptions reach callers.
 */
package app.remote

import hashtagapi.HashtagApi

class HashtagRemoteSourceImpl(private val api: HashtagApi) : HashtagRemoteSource {
    override suspend fun getHashtagDetails(tag: String) = api.getHashtagDetails(tag)
    override suspend fun getVideosByHashtagAndType(id: Int, type: String) =
        api.getVideosByHashtagAndType(id, type)
    override suspend fun paginateHashtag(url: String) = api.paginateHashtag(url)
    override suspend fun getHashtagsByType(type: String) = api.getHashtagsByType(type)
}
