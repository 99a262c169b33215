/*
 * Asks the login view model's user repository for country codes and returns just the item list of
 * the paged response, which may be null.
 */
package app.login.callbacks

import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.login.LoginViewModel

/** Fetches the country codes and returns their items list. */
internal suspend fun FetchCountryCodesCoroutine(viewModel: LoginViewModel): List<CountryCode?>? {
    val pagedResponse: PagedResponse<CountryCode> =
        viewModel.userRepository.getCountryCodes()
    val nextPageUrl = pagedResponse.nextPageUrl
    val items = pagedResponse.items
    return items
}
