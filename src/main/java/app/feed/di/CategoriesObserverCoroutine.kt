/*
 * Collects a flow of category lists and hands each list to the fragment's adapter. collectLatest
 * drops handling of an older list once a newer one is emitted.
 */
package app.feed.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.feed.FeedCategoriesFragment
import tiktok.video.app.ui.feed.model.Category

suspend fun observeCategories(flow: Flow<List<Category>>, fragment: FeedCategoriesFragment) =
    flow.collectLatest { categories ->
        fragment.adapter.submitList(categories, null)
    }
