/*
 * Hides the country code picker by setting its visibility to GONE.
 */
package yl

import app.databinding.UserBadgeDetailBinding
import android.view.View

class HideCountryCodePicker(
    private val binding: UserBadgeDetailBinding,
) : () -> Unit {

    override fun invoke() {
        binding.cvCountryCodePicker.visibility = View.GONE
    }

}
