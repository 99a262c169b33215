/*
 * Sends a verification code when the user presses done on the phone keyboard. It joins the trimmed
 * text of messageView and the typed number with one space, then passes the result to
 * PhoneLoginFragment.sendVerificationCode. For example, "+1 " and " 555 0100" give "+1 5550100".
 */
package app.login.callbacks;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import app.databinding.AbstractLoginBinding;

import tiktok.video.app.ui.login.PhoneLoginFragment;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneLoginFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PhoneLoginFragment fragment = this.fragment;
        String phone = null;
        // 6 is the "done" editor action
        if (actionId == 6) {
            AbstractLoginBinding loginBinding = fragment.binding;
            // An empty number sends nothing, but the action still counts as handled.
            if (loginBinding.phoneInput.length() > 0) {
                StringBuilder builder = new StringBuilder();
                AbstractLoginBinding loginBinding2 = fragment.binding;
                CharSequence text = loginBinding2.messageView.getText();
                builder.append(kotlin.text.StringsKt.trim((CharSequence) text.toString()).toString());
                builder.append(' ');
                AbstractLoginBinding loginBinding3 = fragment.binding;
                Editable text2 = loginBinding3.phoneInput.getText();
                if (text2 != null) {
                    phone = text2.toString();
                }
                if (phone == null) {
                    phone = "";
                }
                // spaces typed inside the number are removed
                builder.append(kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.replace(phone, " ", "", false)).toString());
                fragment.sendVerificationCode(builder.toString());
            }
            // Returning true consumes done; any other action returns false so that the default
            // handling runs.
            return true;
        }
        return false;
    }

    public PhoneEditorActionListener(PhoneLoginFragment phoneLoginFragment) {
        this.fragment = phoneLoginFragment;
    }
}
