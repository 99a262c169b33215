/*
 * Makes the country code picker visible when used as a click listener. The clicked view is not
 * used.
 */
package yl

import android.view.View
import app.databinding.UserBadgeDetailBinding

class ShowCountryCodePicker(
    private val binding: UserBadgeDetailBinding,
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.cvCountryCodePicker.visibility = View.VISIBLE
    }

}
