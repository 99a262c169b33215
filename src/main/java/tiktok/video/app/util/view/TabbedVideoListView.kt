/*
 * Shows a row of tabs above a pager whose pages are each a three-column grid of video thumbnails,
 * with loader, error and pull-to-refresh states. Callers pass tabs to setupViewpager, which
 * submits them to the page adapter and links the tab row to the pager. Each page holder binds one
 * Tab, collects its tabObservableData in the lifecycle scope found when the view attaches, and
 * shows one view per status. Scroll positions are written to a SavedStateHandle by saveState under
 * the key plus the page index, and restoreState makes pages read them back after their next
 * successful list. The lifecycle scope, scroll key and bottom margin live on the adapter and are
 * shared by every page.
 */
package tiktok.video.app.util.view

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import display.DisplayUtils
import extensions.orFalse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.feed.BaseListAdapter
import app.ui.feed.BaseViewHolder
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import java.lang.ref.WeakReference

class TabbedVideoListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0), TabLayout.OnTabSelectedListener {

    companion object {
        const val INITIAL_TAB = 0
    }

    private val tabLayout: TabLayout
    private val tabs: MutableList<Tab> = ArrayList()
    private val viewPager: ViewPager2
    /**
     * Lazy, so the adapter is only built when init reaches the pager setup, after loaderColor and
     * errorColor have been read; touching it earlier would build it with the colours still unset.
     */
    private val adapter: TabbedVideoAdapter by lazy { TabbedVideoAdapter(loaderColor, errorColor) }
    /**
     * Index last reported through onTabSelected; setupViewpager resets it to 0.
     */
    var selectedTab = 0
    private var tabSelectedListener: ((Tab) -> Unit)? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val loaderColor: Int
    private val errorColor: Int

    /**
     * Pager adapter whose items are Tab objects, typed Any? and cast on use; the vars below are
     * set by the outer view and read by every page holder.
     */
    class TabbedVideoAdapter(
        private val loaderBackground: Int = 0, private val errorBackground: Int = 0
    ) :
        BaseListAdapter<Any?>() {

        var lifecycleScope: LifecycleCoroutineScope? = null
        var scrollKey = ""
        var scrollStateRef: WeakReference<SavedStateHandle>? = null
        var bottomMargin: Int = 0

        /**
         * Two items count as the same page when their tab type names match; areContentsTheSame
         * then compares the whole tabType to decide whether a rebind is needed.
         */
        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return (oldItem as Tab?)?.tabType?.tabName == (newItem as Tab?)?.tabType?.tabName
        }

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return (oldItem as Tab?)?.tabType == (newItem as Tab?)?.tabType
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            // Each page starts as a bare FrameLayout, which the holder's init fills.
            return ItemViewHolder(FrameLayout(parent.context))
        }

        // Makes sure the holder is collecting its tab's data
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            (holder as? ItemViewHolder)?.startObservingData()
        }

        /**
         * One pager page: a padded frame holding the refreshable grid, with an error view and a
         * loader stacked above it.
         */
        inner class ItemViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {
            private val errorView: ErrorView
            private val loader: Loader
            private val recyclerView: RecyclerView
            private val swipeRefresh: SwipeRefreshLayout
            var tab: Tab? = null
            private var observingJob: Job? = null
            /**
             * Built on first access, which in bind comes after tab is set, so showExtraOptions is
             * taken from the first tab bound; a rebound holder keeps the same adapter.
             */
            val thumbAdapter: VideoThumbAdapter by lazy {
                VideoThumbAdapter(tab?.showExtraOptions.orFalse())
            }

            init {
                // Keeps any existing layout params and otherwise makes the page fill its parent.
                this.itemView.layoutParams = this.itemView.layoutParams
                    ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
                recyclerView = RecyclerView(this.itemView.context).apply {
                    this.visibility = View.VISIBLE
                    layoutManager =
                        GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                    addItemDecoration(GridSpacingDecoration())
                }
                swipeRefresh = SwipeRefreshLayout(this.itemView.context).apply {
                    addView(recyclerView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
                val padding = DisplayUtils.dpToPx(4)
                this.itemView.setPadding(padding, padding, padding, padding)
                (this.itemView as ViewGroup).addView(
                    swipeRefresh, FrameLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                    )
                )
                // The error view sits at 2 dp elevation and the loader at 3 dp, so the loader
                // draws above the error view; both are clickable, so taps don't reach the grid
                // beneath.
                errorView =
                    ErrorView(this.itemView.context).apply {
                        this.elevation = DisplayUtils.dpToPx(2).toFloat()
                        this.visibility = View.GONE
                        this.isClickable = true
                        this.isFocusable = true
                        this.setBackgroundColor(errorBackground)
                    }
                (this.itemView as ViewGroup).addView(
                    errorView, FrameLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                    )
                )
                loader = Loader(this.itemView.context).apply {
                    this.elevation = DisplayUtils.dpToPx(3).toFloat()
                    this.visibility = View.VISIBLE
                    this.isClickable = true
                    this.isFocusable = true
                    this.setBackgroundColor(loaderBackground)
                    this.setContentGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    this.setContentMarginTop(DisplayUtils.dpToPx(56).toFloat())
                }
                (this.itemView as ViewGroup).addView(
                    loader, FrameLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                    )
                )
                loader.setSize(100)
            }

            override fun bind(item: Any?) {
                // Null items are ignored; a non-null item that is not a Tab throws on the cast
                // below.
                if (item == null) return
                item as Tab
                tab = item
                // Stores the grid's layout manager on the tab so saveScrollStates can read each
                // page's position through the adapter's items.
                item.layoutmanager = recyclerView.layoutManager
                recyclerView.adapter = thumbAdapter
                // Only replaces the listener when the tab supplies one; otherwise the adapter
                // keeps whatever listener it already had.
                item.tabItemClick?.let { thumbAdapter.actionListener = it }
                // The shared bottom margin is applied only here, so later changes reach a page on
                // its next bind.
                loader.setLoaderMarginBottom(bottomMargin)
                errorView.setViewMarginBottom(bottomMargin)
                // Each bind replaces any earlier listeners, so a rebound holder has only one.
                recyclerView.clearOnScrollListeners()
                recyclerView.addOnScrollListener(LoadMoreScrollListener(this, item))
                swipeRefresh.setOnRefreshListener { item.refreshTabData?.invoke() }
                // Reads tab at click time, so a retry always refreshes the tab currently bound.
                errorView.setRetryListener { tab?.refreshTabData?.invoke() }

                // Cancelling stops collection of the previously bound tab, and clearing the field
                // is needed because startObservingData returns early while a job is set.
                observingJob?.cancel()
                observingJob = null
                startObservingData()
            }

            /**
             * Collects at most once per bound tab; with no lifecycle scope yet, nothing is launched
             * and a later call can try again.
             */
            fun startObservingData() {
                if (observingJob != null) {
                    return // Already collecting
                }
                observingJob = lifecycleScope?.launch {
                    // collectLatest abandons handling of an emission when a newer one arrives. If
                    // tab or its flow is null, the job finishes at once but stays set, so nothing
                    // is collected until the next bind.
                    tab?.tabObservableData?.collectLatest {
                        // Each status leaves exactly one of the loader, the error view and the
                        // refreshable grid visible.
                        when (it.status) {
                            Status.LOADING -> {
                                loader.visibility = View.VISIBLE
                                errorView.visibility = View.GONE
                                swipeRefresh.visibility = View.GONE
                            }

                            Status.SUCCESS -> {
                                swipeRefresh.visibility = View.VISIBLE
                                errorView.visibility = View.GONE
                                loader.visibility = View.GONE
                            }

                            Status.ERROR -> {
                                errorView.visibility = View.VISIBLE
                                loader.visibility = View.GONE
                                swipeRefresh.visibility = View.GONE
                            }
                        }
                        if (it.status == Status.SUCCESS) {
                            // The pull-to-refresh spinner is only stopped on success; on error the
                            // whole refresh layout is hidden instead.
                            swipeRefresh.isRefreshing = false
                            // Null data shows an empty grid. The callback runs once the list is
                            // committed, so the layout manager has items to restore a position
                            // into.
                            thumbAdapter.submitList(it.data ?: emptyList()) {
                                // Restores the saved scroll position of this tab once, then drops it
                                scrollStateRef?.get()?.let { scrollState ->
                                    scrollState.get<Parcelable>(scrollKey + "_" + bindingAdapterPosition)
                                        ?.let { savedTabScrollState ->
                                            recyclerView.layoutManager?.onRestoreInstanceState(savedTabScrollState)
                                            // The key has the same form saveScrollStates writes:
                                            // with key "profile", the page at position 1 reads and
                                            // removes "profile_1".
                                            scrollState.remove<Parcelable>(scrollKey + "_" + bindingAdapterPosition)
                                        }
                                }
                            }
                        }
                    }
                }
                observingJob?.start()
            }
        }
    }

    /**
     * Colours are read first because the pager setup below builds the lazy adapter, which takes
     * them.
     */
    init {
        val tabAttrs = context.obtainStyledAttributes(attrs, R.styleable.Loader, 0, 0)
        val layoutAttrs = context.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)
        val outerAttrs = context.obtainStyledAttributes(attrs, R.styleable.Loader, 0, 0)
        orientation = VERTICAL
        isSaveFromParentEnabled = true
        setGravity(Gravity.CENTER_HORIZONTAL)
        // Loader background falls back from index 7 of tabAttrs to index 1, then index 0 of
        // outerAttrs, and ends at black if none is set; errorColor follows the same pattern
        // starting from index 3 of layoutAttrs.
        loaderColor = when {
            tabAttrs.hasValue(7) -> tabAttrs.getColor(7, Color.BLACK)

            outerAttrs.hasValue(1) -> outerAttrs.getColor(1, Color.BLACK)

            else -> outerAttrs.getColor(0, Color.BLACK)
        }
        errorColor =
            if (layoutAttrs.hasValue(3))
                layoutAttrs.getColor(3, Color.BLACK)
            else if (outerAttrs.hasValue(1)) outerAttrs.getColor(1, Color.BLACK)
            else outerAttrs.getColor(0, Color.BLACK)
        tabLayout = TabLayout(
            context, attrs, 0
        ).apply {
            // Selection events from the tab row come back to this view's onTabSelected.
            addOnTabSelectedListener(this@TabbedVideoListView)
            setSelectedTabIndicatorColor(androidx.core.content.ContextCompat.getColor(context, 2131099714))
            setTabIndicatorFullWidth(true)
            setTabGravity(Gravity.CENTER)
            setTabMode(TabLayout.MODE_SCROLLABLE)
            setTabTextColors(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    2131100348,
                ), Color.WHITE
            )
            id = R.id.video_tab_layout
            tabRippleColor = null
        }
        addView(
            tabLayout, LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            )
        )
        viewPager = ViewPager2(
            context, attrs, 0, 0
        ).apply {
            adapter = this@TabbedVideoListView.adapter
            // Keeps one neighbouring page built beside the visible one.
            offscreenPageLimit = 1
            id = R.id.list_vp
            // Swiping is off, so pages change only through the tab row via the mediator.
            isUserInputEnabled = false
        }
        addView(
            viewPager,
            LinearLayout.LayoutParams(
                MATCH_PARENT, MATCH_PARENT
            )
        )
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A missing tab position counts as 0; if no Tab item exists there, neither the listener
        // nor selectedTab is touched. The listener runs before selectedTab is updated, so it still
        // sees the previous index.
        val selected = adapter.getItem(tab?.position ?: 0) as Tab? ?: return
        tabSelectedListener?.invoke(selected)
        selectedTab = tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    fun refresh() {
        // Rebinds every page, and each bind cancels and restarts that page's collection.
        adapter.notifyDataSetChanged()
    }

    fun setScrollState(
        key: String, scrollState: SavedStateHandle
    ) {
        adapter.scrollKey = key
        // Held weakly, so if the handle is collected the restore step is skipped without error.
        adapter.scrollStateRef = WeakReference(scrollState)
    }

    fun saveScrollStates(key: String, scrollState: SavedStateHandle) {
        // Writes one entry per tab under key_index; a tab whose layoutmanager is still null stores
        // null.
        val tabCount = adapter.itemCount
        for (i in 0 until tabCount) {
            scrollState.set(
                key + "_" + i, (adapter.getItem(i) as Tab?)?.layoutmanager?.onSaveInstanceState()
            )
        }
    }

    val tabCount: Int
        get() = adapter.itemCount

    /** Hands the pages the saved-state handle their scroll positions are kept in under key. */
    fun restoreState(key: String, scrollState: SavedStateHandle) = setScrollState(key, scrollState)

    /** Saves every page's scroll position under key. */
    fun saveState(key: String, scrollState: SavedStateHandle) = saveScrollStates(key, scrollState)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Takes the lifecycle owner tagged on this view or on the nearest tagged ancestor
        var lifecycleOwner: LifecycleOwner? = getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        var viewParent: ViewParent? = parent
        while (lifecycleOwner == null && viewParent is View) {
            lifecycleOwner = viewParent.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
            viewParent = viewParent.parent
        }
        // With no tagged owner the scope stays null, and pages launch nothing until
        // startObservingData is called again after a scope is set.
        adapter.lifecycleScope = lifecycleOwner?.lifecycleScope
    }

    fun setNonDataViewBottomMargin(bottomMargin: Int) {
        // Converted from dp here; already bound pages only pick it up on their next bind, for
        // example after refresh(), since invalidate just redraws.
        adapter.bottomMargin = DisplayUtils.dpToPx(bottomMargin)
        invalidate()
    }

    fun setOnTabSelectedListener(listener: (Tab) -> Unit) {
        tabSelectedListener = listener
    }

    fun setTabVisible(boolean: Boolean) {
        tabLayout.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    fun setupViewpager(list: List<Tab>) {
        tabs.clear()
        tabs.addAll(list)
        adapter.submitList(list)
        // The old mediator is detached first so that only one mediator links the tab row and
        // pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position ->
            tab.text = list[position].tabType?.tabName
        }
        tabLayoutMediator?.attach()
        // Reset directly, without calling the tab-selected listener.
        selectedTab = 0
        invalidate()
    }
}
