/*
 * Pushes every country-code list emitted by the given flow into the fragment's country code picker
 * view.
 */
package yl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment

internal class AttachDataObserversCollector(
    private val flow: Flow<List<CountryCode>>,
    private val fragment: UserBadgeDetailFragment,
) {

    suspend operator fun invoke() {
        // collectLatest drops an unfinished block when a newer list arrives, and binding!! throws
        // if the binding is null at that moment.
        flow.collectLatest { countries ->
            fragment.binding!!.cvCountryCodePicker.setCountryCodeData(countries)
        }
    }

}
