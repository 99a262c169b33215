/*
 * Merges a successfully loaded country list into the view model through addDistinctCountries.
 * Resources with any other status are ignored.
 */
package yl

import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel

internal class FetchCountryCodeListResultCollector(
    private val model: UserBadgeDetailViewModel,
) {

    suspend operator fun invoke(resource: Resource<List<CountryCode>>) {
        if (resource.status == Status.SUCCESS) {
            // A success that carries null data is passed on as an empty list.
            resource.data.also { data ->
                model.addDistinctCountries(data?: listOf())
            }
        }
    }

}
