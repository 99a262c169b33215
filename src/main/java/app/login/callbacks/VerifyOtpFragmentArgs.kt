/*
 * Reads the mobile number navigation argument from a bundle. It throws IllegalArgumentException
 * when the key is absent or maps to null.
 */
package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyOtpFragmentArgs(val mobileNumber: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOtpFragmentArgs {
            // The class loader is set to this class's own loader so that the bundle can resolve
            // the classes it holds before any value is read.
            bundle.setClassLoader(VerifyOtpFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("mobileNumber")) {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            val mobileNumber: String = bundle.getString("mobileNumber") ?: throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
            return VerifyOtpFragmentArgs(mobileNumber)
        }
    }
}
