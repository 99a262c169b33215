/*
 * Adapter that shows ProblemType names in rows and dropdown rows built from layoutResId. Items
 * live in the public problemTypes list rather than ArrayAdapter's own storage, so getCount and
 * getItem both read that list.
 */
package app.ui.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import tiktok.video.app.ui.report.model.ProblemType

class ProblemTypeAdapter(
    context: Context,
    val layoutResId: Int
) : ArrayAdapter<ProblemType>(context, layoutResId) {

    val problemTypes = mutableListOf<ProblemType>()

    override fun getCount(): Int = problemTypes.size

    /**
     * Returns null rather than throwing for a position outside the list.
     */
    override fun getItem(position: Int): ProblemType? = problemTypes.getOrNull(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when given; otherwise inflates with no parent, so the layout root's
        // layout params are not applied.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResId, null)
        // The text is set to null when the position has no entry.
        view?.findViewById<TextView>(2131363089)?.text = problemTypes.getOrNull(
            position
        )?.name
        return view!!
    }

    /**
     * Dropdown rows use the same layout and text as the closed view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResId, null)
        view?.findViewById<TextView>(2131363089)?.text = problemTypes.getOrNull(
            position
        )?.name
        return view!!
    }
}
