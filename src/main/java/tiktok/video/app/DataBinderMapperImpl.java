/*
 * Maps each data-bound layout of the app to the binding class that wraps a view inflated from it.
 * A layout id first goes through layoutIdToIndex to a dense index from 1 to 89. getDataBinder
 * switches on that index, checks the root view's tag string against the tag expected for that
 * layout, and only then constructs the binding. tagToLayoutId serves the reverse lookup, from a
 * tag to a layout id, through getLayoutId. Both tables are filled once by static initializers when
 * the class loads, and this class only reads them afterwards, so the index values, the tag strings
 * and the switch cases must stay in step with one another.
 */
package tiktok.video.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AvatarItemBinding;
import app.databinding.BadgeLabelBinding;
import app.databinding.ButtonRowBindingImpl;
import app.databinding.CardBinding;
import app.databinding.CardBinding2;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding3;
import app.databinding.CardItemBinding4;
import app.databinding.CardItemBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.ChipBinding2;
import app.databinding.ChipOnlyBinding;
import app.databinding.CameraCaptureBinding;
import app.databinding.ComposeBarBinding;
import app.databinding.CommentHeaderBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.CommentItemBinding3;
import app.databinding.CommentsBinding2;
import app.databinding.CompetitionBinding2;
import app.databinding.CountryCodeBinding2;
import app.databinding.CounterBinding2;
import app.databinding.EditProfileBinding;
import app.databinding.ExploreCardBinding2;
import app.databinding.ExploreCardBinding5;
import app.databinding.ExploreFragmentBinding;
import app.databinding.FeedSettingsBinding;
import app.databinding.FeedSettingsBinding2;
import app.databinding.FeedSettingsBinding3;
import app.databinding.FragmentFollowingVideosBinding;
import app.databinding.FragmentNonPlayableSoundListBinding;
import app.databinding.FrameBinding;
import app.databinding.HashTagBinding2;
import app.databinding.HashtagBinding2;
import app.databinding.HashtagBinding3;
import app.databinding.IconLabelBinding;
import app.databinding.ItemBinding;
import app.databinding.ItemBlockUserBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.LanguageItemBinding2;
import app.databinding.LinearProgressBinding;
import app.databinding.ListBlockedUsersBindingImpl;
import app.databinding.LoadingFormBindingImpl;
import app.databinding.LoginViewBinding;
import app.databinding.LogoBinding;
import app.databinding.LogoItemBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.NativeAdItemBinding;
import app.databinding.NotificationBinding;
import app.databinding.NotificationItemBinding2;
import app.databinding.NotificationItemBinding3;
import app.databinding.NotificationSettingsBinding2;
import app.databinding.OverlayItemBindingImpl;
import app.databinding.PostVideoBinding2;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.RecyclerFragmentBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.ReportAProblemBinding;
import app.databinding.ReportBinding;
import app.databinding.ReportFragmentBinding;
import app.databinding.ScreenPlayerBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchFieldsBindingImpl;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchPagerBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SoundBinding;
import app.databinding.SoundDetailBindingImpl;
import app.databinding.SoundItemBinding2;
import app.databinding.StatsBinding;
import app.databinding.TabsBinding;
import app.databinding.TabsBinding3;
import app.databinding.TabsFragmentBinding;
import app.databinding.TextViewBinding;
import app.databinding.TitleItemBinding;
import app.databinding.ToggleImageBinding;
import app.databinding.UserBadgeBinding;
import app.databinding.UserBadgeDetailBinding2;
import app.databinding.UserBadgeItemBinding;
import app.databinding.UserItemBinding;
import app.databinding.UserListBinding2;
import app.databinding.UserProfileBinding;
import app.databinding.VideoEditBinding2;
import app.databinding.VideoFeedBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.VideoPlayerBinding2;
import app.databinding.VideoStatsBinding;
import app.databinding.WebViewFragmentBinding;

/**
 * Works as a stateless lookup. No instance fields exist, and every method either reads the two
 * static tables or builds new objects, so any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to the 1-based index used as the switch key in getDataBinder.
   * SparseIntArray.get returns 0 for a key it lacks, and no entry maps to 0, so 0 doubles as "not
   * a layout of this mapper" and makes getDataBinder return null. The 89 passed to the constructor
   * is only a starting capacity; it equals the number of entries put below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(89);

  static {
    // Indices run 1, 2, 3 and onward in rising layout-id order with no holes, even where the ids
    // skip (the entry after 2131558430 is 2131558432). The index therefore counts entries, not
    // ids. Inserting a layout in the middle means renumbering it and every later entry, together
    // with every matching switch case in getDataBinder.
    layoutIdToIndex.put(2131558429, 1);
    layoutIdToIndex.put(2131558430, 2);
    layoutIdToIndex.put(2131558432, 3);
    // Ids from 2131558433 through 2131558468 have no entry. get returns 0 for them, so
    // getDataBinder returns null for those ids rather than throwing.
    layoutIdToIndex.put(2131558469, 4);
    layoutIdToIndex.put(2131558470, 5);
    layoutIdToIndex.put(2131558471, 6);
    layoutIdToIndex.put(2131558472, 7);
    layoutIdToIndex.put(2131558473, 8);
    layoutIdToIndex.put(2131558474, 9);
    layoutIdToIndex.put(2131558475, 10);
    layoutIdToIndex.put(2131558476, 11);
    layoutIdToIndex.put(2131558477, 12);
    layoutIdToIndex.put(2131558478, 13);
    layoutIdToIndex.put(2131558479, 14);
    layoutIdToIndex.put(2131558480, 15);
    layoutIdToIndex.put(2131558481, 16);
    layoutIdToIndex.put(2131558482, 17);
    layoutIdToIndex.put(2131558483, 18);
    layoutIdToIndex.put(2131558484, 19);
    layoutIdToIndex.put(2131558485, 20);
    layoutIdToIndex.put(2131558486, 21);
    layoutIdToIndex.put(2131558487, 22);
    layoutIdToIndex.put(2131558488, 23);
    layoutIdToIndex.put(2131558489, 24);
    layoutIdToIndex.put(2131558490, 25);
    layoutIdToIndex.put(2131558491, 26);
    layoutIdToIndex.put(2131558492, 27);
    layoutIdToIndex.put(2131558493, 28);
    // 2131558494 is skipped between the entry above and this one, while the index goes straight
    // from 28 to 29.
    layoutIdToIndex.put(2131558495, 29);
    layoutIdToIndex.put(2131558496, 30);
    layoutIdToIndex.put(2131558497, 31);
    layoutIdToIndex.put(2131558498, 32);
    layoutIdToIndex.put(2131558499, 33);
    layoutIdToIndex.put(2131558501, 34);
    // Index 35 is the one key shared by the two tag variants of fragment_sounds in getDataBinder,
    // so one id here stands for both variants.
    layoutIdToIndex.put(2131558503, 35);
    layoutIdToIndex.put(2131558504, 36);
    layoutIdToIndex.put(2131558505, 37);
    layoutIdToIndex.put(2131558506, 38);
    layoutIdToIndex.put(2131558507, 39);
    layoutIdToIndex.put(2131558508, 40);
    layoutIdToIndex.put(2131558509, 41);
    layoutIdToIndex.put(2131558510, 42);
    layoutIdToIndex.put(2131558511, 43);
    layoutIdToIndex.put(2131558512, 44);
    // 2131558513 has no entry, so index 45 follows 44 directly.
    layoutIdToIndex.put(2131558514, 45);
    layoutIdToIndex.put(2131558515, 46);
    layoutIdToIndex.put(2131558516, 47);
    layoutIdToIndex.put(2131558517, 48);
    layoutIdToIndex.put(2131558518, 49);
    layoutIdToIndex.put(2131558519, 50);
    layoutIdToIndex.put(2131558520, 51);
    layoutIdToIndex.put(2131558521, 52);
    // 2131558522 is absent too; a lookup of it yields 0 and therefore null from getDataBinder.
    layoutIdToIndex.put(2131558523, 53);
    layoutIdToIndex.put(2131558524, 54);
    layoutIdToIndex.put(2131558525, 55);
    layoutIdToIndex.put(2131558526, 56);
    layoutIdToIndex.put(2131558527, 57);
    layoutIdToIndex.put(2131558528, 58);
    layoutIdToIndex.put(2131558529, 59);
    layoutIdToIndex.put(2131558530, 60);
    layoutIdToIndex.put(2131558532, 61);
    layoutIdToIndex.put(2131558533, 62);
    layoutIdToIndex.put(2131558534, 63);
    layoutIdToIndex.put(2131558535, 64);
    layoutIdToIndex.put(2131558536, 65);
    layoutIdToIndex.put(2131558537, 66);
    layoutIdToIndex.put(2131558538, 67);
    layoutIdToIndex.put(2131558539, 68);
    layoutIdToIndex.put(2131558540, 69);
    // Index 70 is the second key with two accepted tags in the switch, alongside 35.
    layoutIdToIndex.put(2131558541, 70);
    layoutIdToIndex.put(2131558542, 71);
    layoutIdToIndex.put(2131558543, 72);
    layoutIdToIndex.put(2131558544, 73);
    layoutIdToIndex.put(2131558545, 74);
    layoutIdToIndex.put(2131558546, 75);
    layoutIdToIndex.put(2131558547, 76);
    layoutIdToIndex.put(2131558548, 77);
    layoutIdToIndex.put(2131558549, 78);
    layoutIdToIndex.put(2131558550, 79);
    layoutIdToIndex.put(2131558551, 80);
    layoutIdToIndex.put(2131558552, 81);
    layoutIdToIndex.put(2131558554, 82);
    layoutIdToIndex.put(2131558556, 83);
    layoutIdToIndex.put(2131558557, 84);
    layoutIdToIndex.put(2131558558, 85);
    layoutIdToIndex.put(2131558560, 86);
    layoutIdToIndex.put(2131558561, 87);
    layoutIdToIndex.put(2131558563, 88);
    // Last and highest entry. The second switch in getDataBinder ends at case 89 to match; a new
    // entry with index 90 would have no case in either switch, and its views would get null.
    layoutIdToIndex.put(2131558571, 89);
  }

  /**
   * The root tag each layout above gives its views, to the layout's id: data binding asks for it
   * when it meets a bound layout by its tag.
   */
  public static final java.util.HashMap<String, Integer> tagToLayoutId = new java.util.HashMap<>(91);

  static {
    // Each tag is written as folder, slash, layout name and the suffix "_0". getDataBinder
    // compares view tags against the same literal strings, so changing a tag on one side only
    // breaks binding for that layout.
    tagToLayoutId.put("layout/activity_main_0", 2131558429);
    tagToLayoutId.put("layout/beauty_view_item_0", 2131558430);
    tagToLayoutId.put("layout/bottomsheet_profile_settings_0", 2131558432);
    tagToLayoutId.put("layout/fragment_ad_mobs_ad_0", 2131558469);
    tagToLayoutId.put("layout/fragment_camera_capture_0", 2131558470);
    tagToLayoutId.put("layout/fragment_comments_0", 2131558471);
    tagToLayoutId.put("layout/fragment_competition_0", 2131558472);
    tagToLayoutId.put("layout/fragment_create_username_0", 2131558473);
    tagToLayoutId.put("layout/fragment_draft_videos_0", 2131558474);
    tagToLayoutId.put("layout/fragment_edit_profile_0", 2131558475);
    tagToLayoutId.put("layout/fragment_explore_0", 2131558476);
    tagToLayoutId.put("layout/fragment_explore_video_0", 2131558477);
    tagToLayoutId.put("layout/fragment_feed_0", 2131558478);
    tagToLayoutId.put("layout/fragment_feed_categories_0", 2131558479);
    tagToLayoutId.put("layout/fragment_feed_item_action_0", 2131558480);
    tagToLayoutId.put("layout/fragment_feed_languages_0", 2131558481);
    tagToLayoutId.put("layout/fragment_feed_settings_0", 2131558482);
    tagToLayoutId.put("layout/fragment_following_videos_0", 2131558483);
    tagToLayoutId.put("layout/fragment_hashtag_detail_0", 2131558484);
    tagToLayoutId.put("layout/fragment_hashtag_list_0", 2131558485);
    tagToLayoutId.put("layout/fragment_list_block_users_0", 2131558486);
    tagToLayoutId.put("layout/fragment_login_0", 2131558487);
    tagToLayoutId.put("layout/fragment_non_playable_sound_list_0", 2131558488);
    tagToLayoutId.put("layout/fragment_notification_0", 2131558489);
    tagToLayoutId.put("layout/fragment_notification_settings_0", 2131558490);
    tagToLayoutId.put("layout/fragment_phone_login_0", 2131558491);
    tagToLayoutId.put("layout/fragment_post_video_0", 2131558492);
    tagToLayoutId.put("layout/fragment_profile_0", 2131558493);
    tagToLayoutId.put("layout/fragment_report_a_problem_0", 2131558495);
    tagToLayoutId.put("layout/fragment_report_reason_0", 2131558496);
    tagToLayoutId.put("layout/fragment_search_0", 2131558497);
    tagToLayoutId.put("layout/fragment_search_tab_0", 2131558498);
    tagToLayoutId.put("layout/fragment_settings_0", 2131558499);
    tagToLayoutId.put("layout/fragment_sound_detail_0", 2131558501);
    // Two tags map to one layout id here; they differ only in the folder part, "layout-v23"
    // against "layout". getLayoutId returns 2131558503 for both. This pair and the one for
    // item_report_attachment give the map 91 entries against 89 in layoutIdToIndex.
    tagToLayoutId.put("layout-v23/fragment_sounds_0", 2131558503);
    tagToLayoutId.put("layout/fragment_sounds_0", 2131558503);
    tagToLayoutId.put("layout/fragment_submit_report_0", 2131558504);
    tagToLayoutId.put("layout/fragment_trending_videos_0", 2131558505);
    tagToLayoutId.put("layout/fragment_user_badge_0", 2131558506);
    tagToLayoutId.put("layout/fragment_user_badge_detail_0", 2131558507);
    tagToLayoutId.put("layout/fragment_user_list_0", 2131558508);
    tagToLayoutId.put("layout/fragment_user_video_action_0", 2131558509);
    tagToLayoutId.put("layout/fragment_verify_otp_0", 2131558510);
    tagToLayoutId.put("layout/fragment_video_edit_0", 2131558511);
    tagToLayoutId.put("layout/fragment_video_item_0", 2131558512);
    tagToLayoutId.put("layout/fragment_video_list_container_0", 2131558514);
    tagToLayoutId.put("layout/fragment_web_view_0", 2131558515);
    tagToLayoutId.put("layout/item_block_user_0", 2131558516);
    tagToLayoutId.put("layout/item_comment_0", 2131558517);
    tagToLayoutId.put("layout/item_comment_suggestion_0", 2131558518);
    tagToLayoutId.put("layout/item_country_code_0", 2131558519);
    tagToLayoutId.put("layout/item_draft_video_0", 2131558520);
    tagToLayoutId.put("layout/item_explore_banner_0", 2131558521);
    tagToLayoutId.put("layout/item_explore_carousel_slide_0", 2131558523);
    tagToLayoutId.put("layout/item_explore_circle_0", 2131558524);
    tagToLayoutId.put("layout/item_explore_circle_content_0", 2131558525);
    tagToLayoutId.put("layout/item_explore_collection_0", 2131558526);
    tagToLayoutId.put("layout/item_explore_portrait_0", 2131558527);
    tagToLayoutId.put("layout/item_explore_portrait_content_0", 2131558528);
    tagToLayoutId.put("layout/item_explore_square_0", 2131558529);
    tagToLayoutId.put("layout/item_explore_square_content_0", 2131558530);
    tagToLayoutId.put("layout/item_feed_action_0", 2131558532);
    tagToLayoutId.put("layout/item_guideline_0", 2131558533);
    tagToLayoutId.put("layout/item_hashtag_0", 2131558534);
    tagToLayoutId.put("layout/item_nested_comment_0", 2131558535);
    tagToLayoutId.put("layout/item_non_playable_sound_0", 2131558536);
    tagToLayoutId.put("layout/item_notification_collapsed_0", 2131558537);
    tagToLayoutId.put("layout/item_notification_expanded_0", 2131558538);
    tagToLayoutId.put("layout/item_pinned_videos_0", 2131558539);
    tagToLayoutId.put("layout/item_playable_sound_0", 2131558540);
    // Second pair of tags sharing an id: both item_report_attachment tags resolve to 2131558541.
    tagToLayoutId.put("layout-v23/item_report_attachment_0", 2131558541);
    tagToLayoutId.put("layout/item_report_attachment_0", 2131558541);
    tagToLayoutId.put("layout/item_report_reason_0", 2131558542);
    tagToLayoutId.put("layout/item_report_type_0", 2131558543);
    tagToLayoutId.put("layout/item_search_history_0", 2131558544);
    tagToLayoutId.put("layout/item_search_user_0", 2131558545);
    tagToLayoutId.put("layout/item_selection_chip_0", 2131558546);
    tagToLayoutId.put("layout/item_share_video_app_0", 2131558547);
    tagToLayoutId.put("layout/item_user_0", 2131558548);
    tagToLayoutId.put("layout/item_user_badge_0", 2131558549);
    tagToLayoutId.put("layout/item_username_suggestion_0", 2131558550);
    tagToLayoutId.put("layout/item_video_category_0", 2131558551);
    tagToLayoutId.put("layout/item_video_language_0", 2131558552);
    tagToLayoutId.put("layout/item_video_thumb_0", 2131558554);
    tagToLayoutId.put("layout/layout_block_user_confirmation_0", 2131558556);
    tagToLayoutId.put("layout/layout_confirmation_dialog_0", 2131558557);
    tagToLayoutId.put("layout/layout_country_code_picker_0", 2131558558);
    tagToLayoutId.put("layout/layout_download_progress_0", 2131558560);
    tagToLayoutId.put("layout/layout_edit_action_0", 2131558561);
    tagToLayoutId.put("layout/layout_progress_dialog_0", 2131558563);
    // Final entry; it brings the map to the 91 entries given as its initial capacity.
    tagToLayoutId.put("layout/layout_watermark_0", 2131558571);
  }

  /**
   * Returns the layout id registered for a tag, or 0 when the tag is null or unknown, with 0
   * meaning no match. For example, "layout-v23/item_report_attachment_0" and
   * "layout/item_report_attachment_0" both give 2131558541, while
   * "layout/item_report_attachment_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag yields 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing case becomes 0
    // before the int is returned.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The binding-variable names (BR) are not generated in this build, so no id is named here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is null for every localId, including 0 and negative values.
    return null;
  }

  /**
   * Builds a new list on every call holding two mappers: the base-adapters mapper of the data
   * binding library and the one from the insetter dbx library. Layouts that are not in
   * layoutIdToIndex get null from getDataBinder here, and these dependency mappers let data
   * binding resolve layouts that belong to those libraries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below. The list is new on each call and not kept, so a
    // caller may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and the root view inflated from it into a binding. An index of 0 skips both
   * blocks and returns null. For a known index, the view must carry a tag that equals the string
   * expected for that layout; otherwise an exception is thrown instead of a binding being built
   * with the wrong class. Example: layoutId 2131558487 gives index 22. A view tagged
   * "layout/fragment_login_0" yields a new ScreenPlayerBinding, while the same view tagged
   * "layout/fragment_phone_login_0" throws IllegalArgumentException naming fragment_login.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray.get, never as an exception.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to this mapper, so views of other layouts need
      // no tag to pass through here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, unlike the IllegalArgumentException used for a
        // wrong tag, so an untagged view can be told apart from one tagged for a different layout.
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 through 71 live in this switch, and 72 through 89 in the second block below. Every
      // case here either returns or throws, so only indices 72 to 89 leave this switch and go on
      // to the second block.
      switch(localizedLayoutId) {
        case  1: {
          // Each case tests tag literals that must equal the tagToLayoutId keys for the same
          // layout id. The binding is built from the given component and root view.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding2(component, view);
          }
          // The message names the layout by its bare name and appends whatever the tag held. For
          // example, a view tagged "layout/fragment_feed_0" passed with the activity_main id gives
          // "The tag for activity_main is invalid. Received: layout/fragment_feed_0".
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Case numbers follow the index values in layoutIdToIndex, so case 2 serves id 2131558430,
        // the second entry there.
        case  2: {
          if ("layout/beauty_view_item_0".equals(tag)) {
            return new CounterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_view_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bottomsheet_profile_settings_0".equals(tag)) {
            return new StatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_profile_settings is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_ad_mobs_ad_0".equals(tag)) {
            return new NativeAdItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_mobs_ad is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_camera_capture_0".equals(tag)) {
            return new CameraCaptureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_capture is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new CommentsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_competition_0".equals(tag)) {
            return new CompetitionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition is invalid. Received: " + tag);
        }
        // The class chosen for a layout need not share its name; case 8 builds
        // SearchFieldsBindingImpl for fragment_create_username. Read the class from this switch
        // rather than deriving it from the layout name.
        case  8: {
          if ("layout/fragment_create_username_0".equals(tag)) {
            return new SearchFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_username is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_draft_videos_0".equals(tag)) {
            return new RecyclerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft_videos is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new ExploreFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_explore_video_0".equals(tag)) {
            return new VideoPlayerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_video is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new TabsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_feed_categories_0".equals(tag)) {
            return new FeedSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_categories is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_feed_item_action_0".equals(tag)) {
            return new RecyclerSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_item_action is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_feed_languages_0".equals(tag)) {
            return new FeedSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_languages is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_feed_settings_0".equals(tag)) {
            return new FeedSettingsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_settings is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_following_videos_0".equals(tag)) {
            return new FragmentFollowingVideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_following_videos is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_hashtag_detail_0".equals(tag)) {
            return new HashtagBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hashtag_detail is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_hashtag_list_0".equals(tag)) {
            return new HashtagBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hashtag_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_list_block_users_0".equals(tag)) {
            return new ListBlockedUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_block_users is invalid. Received: " + tag);
        }
        // Index 22 pairs layout id 2131558487 with a ScreenPlayerBinding; the tag test below is
        // the only check that the view came from fragment_login.
        case  22: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new ScreenPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_non_playable_sound_list_0".equals(tag)) {
            return new FragmentNonPlayableSoundListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_non_playable_sound_list is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new NotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new NotificationSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new LoginViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_post_video_0".equals(tag)) {
            return new PostVideoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_video is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_report_a_problem_0".equals(tag)) {
            return new ReportAProblemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_a_problem is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_report_reason_0".equals(tag)) {
            return new ReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_reason is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_search_tab_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_sound_detail_0".equals(tag)) {
            return new SoundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_detail is invalid. Received: " + tag);
        }
        // Index 35 accepts two tags, and each builds a different class. The layout-v23 tag gives
        // TabsBinding, and the plain layout tag gives TabsFragmentBinding. Because the strings
        // differ, the order of the two tests does not change the result, but both must run before
        // the throw.
        case  35: {
          if ("layout-v23/fragment_sounds_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          if ("layout/fragment_sounds_0".equals(tag)) {
            return new TabsFragmentBinding(component, view);
          }
          // Reached only when the tag is neither fragment_sounds variant. The message uses the
          // bare layout name, so it does not say which folder was expected.
          throw new IllegalArgumentException("The tag for fragment_sounds is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_submit_report_0".equals(tag)) {
            return new ReportFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_report is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_trending_videos_0".equals(tag)) {
            return new VideoFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_videos is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_user_badge_0".equals(tag)) {
            return new UserBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_badge is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_user_badge_detail_0".equals(tag)) {
            return new UserBadgeDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_badge_detail is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_user_list_0".equals(tag)) {
            return new UserListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_user_video_action_0".equals(tag)) {
            return new SettingsSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_video_action is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_verify_otp_0".equals(tag)) {
            return new ComposeBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_otp is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_video_edit_0".equals(tag)) {
            return new VideoEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_edit is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_video_item_0".equals(tag)) {
            return new VideoItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_item is invalid. Received: " + tag);
        }
        // Index 45 comes right after 44 even though one layout id lies between them without an
        // entry; the case numbering follows the index, not the id.
        case  45: {
          if ("layout/fragment_video_list_container_0".equals(tag)) {
            return new LoadingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list_container is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebViewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_block_user_0".equals(tag)) {
            return new ItemBlockUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_user is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_comment_suggestion_0".equals(tag)) {
            return new ChipOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_suggestion is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/item_country_code_0".equals(tag)) {
            return new CountryCodeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/item_draft_video_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draft_video is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_explore_banner_0".equals(tag)) {
            return new ExploreCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_banner is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_explore_carousel_slide_0".equals(tag)) {
            return new CardItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_carousel_slide is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_explore_circle_0".equals(tag)) {
            return new CardItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_circle is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_explore_circle_content_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_circle_content is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_explore_collection_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_collection is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_explore_portrait_0".equals(tag)) {
            return new CardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_portrait is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/item_explore_portrait_content_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_portrait_content is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/item_explore_square_0".equals(tag)) {
            return new ExploreCardBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_square is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/item_explore_square_content_0".equals(tag)) {
            return new AvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_square_content is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/item_feed_action_0".equals(tag)) {
            return new TextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_action is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/item_guideline_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guideline is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/item_hashtag_0".equals(tag)) {
            return new HashTagBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hashtag is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_nested_comment_0".equals(tag)) {
            return new CommentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nested_comment is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_non_playable_sound_0".equals(tag)) {
            return new SoundItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_non_playable_sound is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/item_notification_collapsed_0".equals(tag)) {
            return new NotificationItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_collapsed is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/item_notification_expanded_0".equals(tag)) {
            return new NotificationItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_expanded is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_pinned_videos_0".equals(tag)) {
            return new OverlayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinned_videos is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/item_playable_sound_0".equals(tag)) {
            return new SoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playable_sound is invalid. Received: " + tag);
        }
        // Second two-tag case: "layout-v23/item_report_attachment_0" builds LogoItemBinding, and
        // "layout/item_report_attachment_0" builds LogoBinding. Both tags map to 2131558541 in
        // tagToLayoutId.
        case  70: {
          if ("layout-v23/item_report_attachment_0".equals(tag)) {
            return new LogoItemBinding(component, view);
          }
          if ("layout/item_report_attachment_0".equals(tag)) {
            return new LogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_attachment is invalid. Received: " + tag);
        }
        // Last case of the first switch. A tag mismatch at index 71 still throws here rather than
        // falling through to the second block.
        case  71: {
          if ("layout/item_report_reason_0".equals(tag)) {
            return new ItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_reason is invalid. Received: " + tag);
        }
      }
    }
    // Covers indices 72 to 89. It repeats the index and tag checks because, with a positive index,
    // control arrives here only for these indices. Index 0 also arrives here but fails this test
    // and goes on to return null.
    if(localizedLayoutId > 0) {
      // getTag is called a second time because the value read in the first block is scoped to that
      // block.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Index 72 pairs id 2131558543 with TitleItemBinding when the tag is
        // "layout/item_report_type_0".
        case  72: {
          if ("layout/item_report_type_0".equals(tag)) {
            return new TitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_type is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/item_search_user_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/item_selection_chip_0".equals(tag)) {
            return new ChipBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selection_chip is invalid. Received: " + tag);
        }
        case  76: {
          // item_share_video_app builds CommentHeaderBinding; as with case 8, the class comes from
          // this switch, not from the layout name.
          if ("layout/item_share_video_app_0".equals(tag)) {
            return new CommentHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_video_app is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_user_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/item_user_badge_0".equals(tag)) {
            return new UserBadgeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_badge is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/item_username_suggestion_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_username_suggestion is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_video_category_0".equals(tag)) {
            return new CategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_category is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_video_language_0".equals(tag)) {
            return new LanguageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_language is invalid. Received: " + tag);
        }
        // Index 82 serves id 2131558554; the id before it has no entry, and the index stays
        // consecutive across that gap.
        case  82: {
          if ("layout/item_video_thumb_0".equals(tag)) {
            return new VideoStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_thumb is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/layout_block_user_confirmation_0".equals(tag)) {
            return new ButtonRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_block_user_confirmation is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/layout_confirmation_dialog_0".equals(tag)) {
            return new ProfileHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirmation_dialog is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/layout_country_code_picker_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_country_code_picker is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/layout_download_progress_0".equals(tag)) {
            return new LinearProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_progress is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/layout_edit_action_0".equals(tag)) {
            return new ToggleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_action is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/layout_progress_dialog_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_dialog is invalid. Received: " + tag);
        }
        // Highest index. A layoutIdToIndex entry above 89 would match no case in either switch and
        // would make the method return null even though the id is registered.
        case  89: {
          if ("layout/layout_watermark_0".equals(tag)) {
            return new BadgeLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_watermark is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from layoutIdToIndex (index 0) and for any positive index without a
    // case. Such views get no binding from this mapper, so a caller that combines mappers can ask
    // another one.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. A null or empty array returns null at
   * once. For a known layout id, only the first view's tag is checked, and a missing tag throws
   * RuntimeException. A tagged first view, or an unknown id, gives null, so no multi-root binding
   * is built for any layout listed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw ArrayIndexOutOfBoundsException
    // on an empty array or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whatever the layout id.
    return null;
  }
}
