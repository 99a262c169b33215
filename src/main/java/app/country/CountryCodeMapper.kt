/*
 * Converts a page of remote country-code records into a page of app country codes, keeping the
 * total, last-page and next-page fields as they are.
 */
package app.country

import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.remote.CountryCodeRS

class CountryCodeMapper {
    fun toCountryCodes(pagedResponse: PagedResponse<CountryCodeRS>): PagedResponse<CountryCode> {
        return PagedResponse(
            total = pagedResponse.total,
            items = pagedResponse.items.map {
                CountryCode(
                    name = it.name,
                    dialCode = it.dialCode,
                    isoCode = it.isoCode,
                    flag = it.flag
                )
            },
            lastPage = pagedResponse.lastPage,
            nextPageUrl = pagedResponse.nextPageUrl
        )
    }
}
