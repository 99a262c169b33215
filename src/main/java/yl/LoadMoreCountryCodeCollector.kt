/*
 * Loads a further page by passing the stored string to searchCountries, then stores that result's
 * next-page URL in selectedRegion.
 */
package yl

import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel

internal class LoadMoreCountryCodeCollector(
    private val model: UserBadgeDetailViewModel,
    private val countryCode: String,
) {

    suspend operator fun invoke(): List<CountryCode> {
        model.userRepository.searchCountries(countryCode).also { paginateResult ->
            model.selectedRegion = paginateResult.nextPageUrl
            // The return happens inside also, after selectedRegion has been updated.
            return paginateResult.items
        }
    }

}
