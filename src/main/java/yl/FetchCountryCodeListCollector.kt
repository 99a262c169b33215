/*
 * Fetches the first page of country codes from the repository and keeps its next-page URL in the
 * view model.
 */
package yl

import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel

internal class FetchCountryCodeListCollector(
    private val model: UserBadgeDetailViewModel,
) {

    suspend operator fun invoke(): List<CountryCode> {
        model.userRepository.getCountryCodes().also { paginateResult ->
            model.selectedRegion = paginateResult.nextPageUrl
            // This return leaves invoke with the page items only after selectedRegion has been
            // updated.
            return paginateResult.items
        }
    }

}
