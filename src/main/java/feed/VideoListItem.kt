/*
 * Entries share only itemId, which the pager adapter uses as each page's stable id.
 */
package feed

interface VideoListItem {
    val itemId: Long
}
