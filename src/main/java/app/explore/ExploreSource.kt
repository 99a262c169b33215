/*
 * Abstracts where explore data comes from, so callers suspend for one ExploreRS.
 */
package app.explore

import tiktok.video.app.data.explore.remote.model.ExploreRS

interface ExploreSource {
    suspend fun getExplore(): ExploreRS
}
