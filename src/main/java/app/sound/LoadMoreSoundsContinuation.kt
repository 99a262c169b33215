/*
 * Fetches a page from the given url, stores its next-page url for the list type and appends its
 * items; for LOCAL the page is fetched but discarded.
 */
package app.sound

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.sound.SoundListType
import tiktok.video.app.ui.sound.SoundListViewModel

internal suspend fun SoundListViewModel.loadMoreSounds(nextPageUrl: String, listType: SoundListType) {
    val feed = soundRepo.paginateSounds(nextPageUrl)
    when (listType) {
        SoundListType.TRENDING -> trendingNextPageUrl = feed.nextPageUrl
        SoundListType.FAVORITE -> favoriteNextPageUrl = feed.nextPageUrl
        SoundListType.LOCAL -> Unit
    }
    val liveData = when (listType) {
        SoundListType.TRENDING -> trendingMutable
        SoundListType.FAVORITE -> favoriteMutable
        SoundListType.LOCAL -> return
    }
    // Append the new page, dropping sounds already in the list
    val items = liveData.value.data.orEmpty().asSequence().plus(feed.items).distinctBy { it.id }.toList()
    liveData.value = Resource.success(items)
}
