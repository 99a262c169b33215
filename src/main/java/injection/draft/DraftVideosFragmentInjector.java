/*
 * Injection entry point that HiltDraftVideosFragment casts its generated component to, filling a
 * DraftVideosFragment's fields.
 */
package injection.draft;

import tiktok.video.app.ui.video.draft.DraftVideosFragment;

public interface DraftVideosFragmentInjector {
    void injectDraftVideosFragment(DraftVideosFragment fragment);
}
