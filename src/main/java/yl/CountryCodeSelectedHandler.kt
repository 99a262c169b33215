/*
 * Handles a country picked in the picker. It stores that country's dial code in the view model's
 * calling-code value and then hides the picker view.
 */
package yl

import android.view.View
import app.databinding.UserBadgeDetailBinding
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment

internal class CountryCodeSelectedHandler(
    private val fragment: UserBadgeDetailFragment,
    private val binding: UserBadgeDetailBinding,
) : (CountryCode) -> Unit {

    override fun invoke(code: CountryCode) {
        fragment.viewModel.countryCallingCode.value = code.dialCode
        binding.cvCountryCodePicker.visibility = View.GONE
    }

}
