/*
 * Save-click handler that joins the ids of checked categories into a comma-separated string. It
 * passes the string to the view model's save action inside resourceFlow, and each emitted resource
 * goes to the view model's result handler.
 */
package app.feed.di

import android.view.View
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.feed.FeedCategoriesFragment

class CategoriesSaveClick(
    private val fragment: FeedCategoriesFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        // For example, checked ids 3 and 7 give "3,7". With nothing checked, the joined string is
        // empty.
        val sel = viewModel.mutableCategories.value.mapNotNull {
            if (it.isChecked) it.id.toString() else null
        }.joinToString(",")
        // launchIn runs the request in viewModelScope, so it is not bound to the clicked view and
        // is cancelled when the view model is cleared.
        resourceFlow { viewModel.saveCategoriesAction(sel) }
            .onEach { res -> viewModel.saveCategoriesResultHandler(res) }
            .launchIn(viewModel.viewModelScope)
    }
}
