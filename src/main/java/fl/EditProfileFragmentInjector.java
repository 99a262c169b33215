/*
 * Member-injection entry point that generatedComponent's result is cast to.
 */
package fl;

import tiktok.video.app.ui.profile.edit.EditProfileFragment;

public interface EditProfileFragmentInjector {
    void inject(EditProfileFragment fragment);
}
