/*
 * Passes this row's country code to the owning adapter's onCountrySelected callback on click; does
 * nothing when that callback is unset.
 */
package tiktok.video.app.util.view

import android.view.View
import tiktok.video.app.data.core.CountryCode

class CountryCodeClickListener(
    private val owner: CountryCodePicker.CountryCodeAdapter,
    private val countryCode: CountryCode
)
    : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.onCountrySelected?.invoke(countryCode)
    }
}
