/*
 * Passes the country codes from a successful load to the view model, which adds only the distinct
 * ones. Loading and error results are ignored.
 */
package yl

import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel

class LoadMoreCountryCodeHandler(
    private val viewModel: UserBadgeDetailViewModel
) {
    suspend operator fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                val list = resource.data as List<CountryCode>? ?: emptyList()
                viewModel.addDistinctCountries(list)
            }

            else -> Unit
        }
    }
}
