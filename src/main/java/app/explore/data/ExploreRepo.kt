/*
 * Contract for loading explore data as an already mapped model.
 */
package app.explore.data

import tiktok.video.app.ui.explore.model.Explore

interface ExploreRepo {
    suspend fun getExploreData(): Explore
}
