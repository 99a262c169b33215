/*
 * Draws a row of five notification tabs, each a container with an icon and a label, and moves two
 * guidelines to frame the chosen one. The constructor inflates the layout, binds every view by id,
 * then selects ALL. Every selection, whether from a tab click or from setCurretPosution, stores
 * the tab, notifies the listener and restyles all five tabs at once. On the next global layout it
 * animates the guidelines from the old tab's on-screen bounds to the new tab's. Tab converts each
 * tab to a NotificationType for callers.
 */
package tiktok.video.app.util.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.CommentsTabsViewBinding
import display.DisplayUtils.dpToPx
import tiktok.video.app.R
import tiktok.video.app.data.notification.local.model.NotificationType

class AnimatedTabView : LinearLayout {
    /**
     * Assigned once by setUpViews during construction; if any required view is missing the
     * constructor throws before it is set, so every built instance has it.
     */
    private lateinit var binding: CommentsTabsViewBinding
    /**
     * Readable from outside but written only inside setSelection and its layout callback; starts
     * at ALL.
     */
    var selectedTab = Tab.ALL
        private set
    /**
     * At most one listener is kept; a later call replaces it. It is still null when the
     * constructor selects ALL, so that first selection reports to nobody.
     */
    private var listener: OnTabChangeListener? = null
    /**
     * Written only by setCurretPosution, with the raw value passed in; tab clicks change
     * selectedTab but leave this as it was, so the two can differ, e.g. after clicking LIKE it can
     * still read 0.
     */
    private var currentPosition = Tab.ALL.ordinal
    /**
     * The tab is stored and the listener told synchronously. The indicator move is deferred to a
     * one-shot global layout callback because the restyling below flips labels between VISIBLE and
     * GONE, which changes tab widths, and the bounds must be read after that layout. Reselecting
     * the current tab still notifies the listener and still queues a move.
     */
    private fun setSelection(tab: Tab) {
        val previousTab = selectedTab
        selectedTab = tab
        listener?.onTabChanged(tab)
        // The callback runs on whichever global layout of this view tree comes next, so the move
        // happens only once a layout pass takes place.
        binding.barrier.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // selectedTab is set back to the old tab first, so moveIndicator can read
                        // the start position from it.
                        selectedTab = previousTab
                        moveIndicator(tab)
                        selectedTab = tab
                        // Removing itself makes each registration fire once; without it, every
                        // later layout would replay this old move.
                        binding.barrier.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        // All five tabs are restyled on each call, so exactly one ends up with a visible label and
        // a gold icon.
        updateTabStyle(binding.tvTab1, binding.ivTab1, tab == Tab.ALL)
        updateTabStyle(binding.tvTab2, binding.ivTab2, tab == Tab.FOLLOWERS)
        updateTabStyle(binding.tvTab3, binding.ivTab3, tab == Tab.LIKE)
        updateTabStyle(binding.tvTab4, binding.ivTab4, tab == Tab.COMMENTS)
        updateTabStyle(binding.tvTab5, binding.ivTab5, tab == Tab.MENTIONS)
    }

    /**
     * Maps each tab to its clickable container; the when covers every constant, so a new Tab value
     * will not compile until it gets a branch here. moveIndicator reads the bounds of these
     * containers.
     */
    fun getTabLayout(
            tab: Tab
    ): LinearLayout {
        return when (tab) {
            Tab.ALL -> binding.llTab1
            Tab.FOLLOWERS -> binding.llTab2
            Tab.LIKE -> binding.llTab3
            Tab.COMMENTS -> binding.llTab4
            Tab.MENTIONS -> binding.llTab5
        }
    }

    /**
     * Selected tabs show their label and a gold_400 icon tint; others hide the label with GONE, so
     * it takes no space in layout, and get the gray_800_transparent tint.
     */
    fun updateTabStyle(
            textView: TextView,
            imageView: ImageView,
            selected: Boolean
    ) {
        textView.visibility =
                if (selected) View.VISIBLE else View.GONE
        imageView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                        context, if (selected) R.color.gold_400
                else R.color.gray_800_transparent
                )
        )
    }

    /**
     * Stores pos as given, then picks the tab by index 1 to 4; 0 and any other value, negative or
     * too large, fall to ALL. For example 7 selects ALL while getCurretPosution then returns 7.
     */
    fun setCurretPosution(pos: Int) {
        currentPosition = pos
        setSelection(
                when (pos) {
                    1 -> Tab.FOLLOWERS
                    2 -> Tab.LIKE
                    3 -> Tab.COMMENTS
                    4 -> Tab.MENTIONS
                    else -> Tab.ALL
                }
        )
    }

    /**
     * Starts at 0, ALL's ordinal, and reflects only setCurretPosution calls, never clicks.
     */
    fun getCurretPosution(): Int {
        return currentPosition
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener) {
        this.listener = listener
    }

    /**
     * Called from setSelection on every selection, including clicks and repeats of the current
     * tab, before the tabs are restyled and before the indicator moves.
     */
    interface OnTabChangeListener {
        fun onTabChanged(tab: Tab)
    }

    /**
     * Inflates without attaching to this view; setUpViews adds the root itself once every child is
     * bound. The 0 means no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val contentView = LayoutInflater.from(context)
                .inflate(R.layout.comments_tabs_view, this, false)
        setUpViews(contentView)
    }

    /**
     * The start bounds come from selectedTab, not from a parameter, which is why setSelection's
     * callback puts the previous tab back around this call. Both rects are the global visible
     * rects of the tab containers. The only caller here uses the default animate = true.
     */
    private fun moveIndicator(
            tab: Tab,
            animate: Boolean = true
    ) {
        val oldView = getTabLayout(selectedTab)
        val newView = getTabLayout(tab)
        val oldRect = Rect()
        oldView.getGlobalVisibleRect(oldRect)
        val newRect = Rect()
        newView.getGlobalVisibleRect(newRect)
        if (animate) {
            val animators =
                    ArrayList<Animator>()
            // Example: moving from a tab spanning 200 to 400 px to one spanning 500 to 700 px,
            // with dpToPx(12) = 36 and dpToPx(4) = 12, the left guideline runs 200 to 464 and the
            // right one 400 to 712.
            val left =
                    ValueAnimator.ofFloat(
                            oldRect.left.toFloat(), (newRect.left - dpToPx(12)).toFloat()
                    )
            // Both animators share the same 300 ms so the two edges arrive together.
            left.duration = 300
            left.addUpdateListener { onLeftIndicatorAnimated(it) }
            animators.add(left)
            val right =
                    ValueAnimator.ofFloat(
                            oldRect.right.toFloat(), (newRect.right + dpToPx(4)).toFloat()
                    )
            right.duration = 300
            right.addUpdateListener { onRightIndicatorAnimated(it) }
            animators.add(right)
            val animatorSet = AnimatorSet()
            // The set's interpolator is applied to both child animators, so each edge decelerates
            // toward its target.
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.playTogether(animators)
            animatorSet.start()
        } else {
            // Without animation the guidelines jump to the new container's exact left and right,
            // without the 12 dp and 4 dp offsets used above.
            var layoutParams =
                    binding.guidelineLeft.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guideBegin = newRect.left
            binding.guidelineLeft.layoutParams = layoutParams
            layoutParams =
                    binding.guidelineRight.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guideBegin = newRect.right
            binding.guidelineRight.layoutParams = layoutParams
        }
    }

    /**
     * Called on every animation frame; the Float is truncated to Int pixels, e.g. 463.8 becomes
     * 463. Reassigning layoutParams, not just mutating them, is what requests a new layout so the
     * guideline actually moves.
     */
    private fun onRightIndicatorAnimated(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val layoutParams =
                binding.guidelineRight.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guideBegin = value.toInt()
        binding.guidelineRight.layoutParams = layoutParams
    }

    /**
     * Same per-frame update as onRightIndicatorAnimated, for the left guideline.
     */
    private fun onLeftIndicatorAnimated(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val layoutParams =
                binding.guidelineLeft.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guideBegin = value.toInt()
        binding.guidelineLeft.layoutParams = layoutParams
    }

    // Binds the inflated layout; the id of the first missing view is reported in the exception.
    private fun setUpViews(contentView: View) {
        // id always holds the id of the lookup in progress; when one returns null its let body is
        // skipped, control drops out of every enclosing let to the throw below, and that id names
        // the missing view.
        var id = R.id.barrier
        ViewBindings.findChildViewById<Barrier>(contentView, id)?.let { barrier ->
            val frame = contentView as ConstraintLayout
            id = R.id.guidelineLeft
            ViewBindings.findChildViewById<Guideline>(contentView, id)?.let { indicatorLeft ->
                id = R.id.guidelineRight
                ViewBindings.findChildViewById<Guideline>(contentView, id)?.let { indicatorRight ->
                    id = R.id.ivTab1
                    ViewBindings.findChildViewById<ImageView>(contentView, id)?.let { viewAll ->
                        id = R.id.ivTab2
                        ViewBindings.findChildViewById<ImageView>(contentView, id)?.let { viewFollowers ->
                            id = R.id.ivTab3
                            ViewBindings.findChildViewById<ImageView>(contentView, id)?.let { viewLike ->
                                id = R.id.ivTab4
                                ViewBindings.findChildViewById<ImageView>(contentView, id)?.let { viewComments ->
                                    id = R.id.ivTab5
                                    ViewBindings.findChildViewById<ImageView>(contentView, id)?.let { viewMentions ->
                                        id = R.id.llTab1
                                        ViewBindings.findChildViewById<LinearLayout>(contentView, id)?.let { viewAllContainer ->
                                            id = R.id.llTab2
                                            ViewBindings.findChildViewById<LinearLayout>(contentView, id)?.let { viewFollowersContainer ->
                                                id = R.id.llTab3
                                                ViewBindings.findChildViewById<LinearLayout>(contentView, id)?.let { viewLikeContainer ->
                                                    id = R.id.llTab4
                                                    ViewBindings.findChildViewById<LinearLayout>(contentView, id)?.let { viewCommentsContainer ->
                                                        id = R.id.llTab5
                                                        ViewBindings.findChildViewById<LinearLayout>(contentView, id)?.let { viewMentionsContainer ->
                                                            id = R.id.tvTab1
                                                            ViewBindings.findChildViewById<TextView>(contentView, id)?.let { viewAllText ->
                                                                id = R.id.tvTab2
                                                                ViewBindings.findChildViewById<TextView>(contentView, id)?.let { viewFollowersText ->
                                                                    id = R.id.tvTab3
                                                                    ViewBindings.findChildViewById<TextView>(contentView, id)?.let { viewLikeText ->
                                                                        id = R.id.tvTab4
                                                                        ViewBindings.findChildViewById<TextView>(contentView, id)?.let { viewCommentsText ->
                                                                            id = R.id.tvTab5
                                                                            ViewBindings.findChildViewById<TextView>(contentView, id)?.let { viewMentionsText ->
                                                                                id = R.id.viewIndicator
                                                                                // Reached only when all 19 lookups found their
                                                                                // views.
                                                                                ViewBindings.findChildViewById<View>(contentView, id)?.let { indicator ->
                                                                                    binding = CommentsTabsViewBinding(
                                                                                            frame,
                                                                                            barrier,
                                                                                            frame,
                                                                                            indicatorLeft,
                                                                                            indicatorRight,
                                                                                            viewAll,
                                                                                            viewFollowers,
                                                                                            viewLike,
                                                                                            viewComments,
                                                                                            viewMentions,
                                                                                            viewAllContainer,
                                                                                            viewFollowersContainer,
                                                                                            viewLikeContainer,
                                                                                            viewCommentsContainer,
                                                                                            viewMentionsContainer,
                                                                                            viewAllText,
                                                                                            viewFollowersText,
                                                                                            viewLikeText,
                                                                                            viewCommentsText,
                                                                                            viewMentionsText,
                                                                                            indicator
                                                                                    )
                                                                                    // One text and one drawable are set per tab; only
                                                                                    // tab 1 gets its gold tint here, and setSelection
                                                                                    // below tints all five anyway.
                                                                                    binding.tvTab1.setText(
                                                                                            R.string.All
                                                                                    )
                                                                                    binding.ivTab1.setImageResource(
                                                                                            R.drawable.message_list
                                                                                    )
                                                                                    binding.ivTab1.imageTintList =
                                                                                            ColorStateList.valueOf(
                                                                                                    ContextCompat.getColor(
                                                                                                            context,
                                                                                                            R.color.gold_400
                                                                                                    )
                                                                                            )
                                                                                    binding.tvTab2.setText(
                                                                                            R.string.Followers
                                                                                    )
                                                                                    binding.ivTab2.setImageResource(
                                                                                            R.drawable.followers_icon
                                                                                    )
                                                                                    binding.tvTab3.setText(
                                                                                            R.string.likes
                                                                                    )
                                                                                    binding.ivTab3.setImageResource(
                                                                                            R.drawable.like
                                                                                    )
                                                                                    binding.tvTab4.setText(
                                                                                            R.string.comments
                                                                                    )
                                                                                    binding.ivTab4.setImageResource(
                                                                                            R.drawable.comment_message
                                                                                    )
                                                                                    binding.tvTab5.setText(
                                                                                            R.string.Mentions
                                                                                    )
                                                                                    binding.ivTab5.setImageResource(
                                                                                            R.drawable.ic_mention
                                                                                    )
                                                                                    // The root was inflated unattached, so it is added
                                                                                    // here, after it is fully configured.
                                                                                    addView(
                                                                                            binding.root
                                                                                    )
                                                                                    // Each container click routes to a select function
                                                                                    // with a fixed Tab.
                                                                                    binding.llTab1.setOnClickListener { selectAll(it) }
                                                                                    binding.llTab2.setOnClickListener { selectFollowers(it) }
                                                                                    binding.llTab3.setOnClickListener { selectLike(it) }
                                                                                    binding.llTab4.setOnClickListener { selectComments(it) }
                                                                                    binding.llTab5.setOnClickListener { selectMentions(it) }
                                                                                    // Selects ALL while the listener is still null, so
                                                                                    // no callback fires; its layout callback will move
                                                                                    // the indicator from ALL to ALL once the view is
                                                                                    // laid out.
                                                                                    setSelection(
                                                                                            Tab.ALL
                                                                                    )
                                                                                    // Returning here keeps a successful bind from
                                                                                    // reaching the throw.
                                                                                    return
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the last id tried into its resource name for the message.
        val resourceName = contentView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each select function ignores the clicked view and only calls setSelection; clicking the
     * current tab therefore notifies the listener again.
     */
    private fun selectAll(view: View) {
        setSelection(Tab.ALL)
    }

    private fun selectFollowers(view: View) {
        setSelection(Tab.FOLLOWERS)
    }

    private fun selectLike(view: View) {
        setSelection(Tab.LIKE)
    }

    private fun selectComments(view: View) {
        setSelection(Tab.COMMENTS)
    }

    private fun selectMentions(view: View) {
        setSelection(Tab.MENTIONS)
    }

    @Keep
    enum class Tab {
        ALL, FOLLOWERS, LIKE, COMMENTS, MENTIONS;

        /**
         * ALL reaches the else branch and maps to NotificationType.All; because of that else, a
         * Tab added later without its own branch would also map to All rather than fail to
         * compile.
         */
        fun getNotificationType(): NotificationType {
            return when (this) {
                FOLLOWERS -> NotificationType.Follow
                LIKE -> NotificationType.Like
                COMMENTS -> NotificationType.Comment
                MENTIONS -> NotificationType.Mention
                else -> NotificationType.All
            }
        }
    }
}
