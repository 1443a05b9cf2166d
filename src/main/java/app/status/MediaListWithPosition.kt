/*
 * Pairs a media list with a position, defaulting to empty and -1.
 */
package app.status

import com.syneza.statussaver.models.gallery.Media

data class MediaListWithPosition(
    val list: List<Media> = emptyList(),
    val position: Int = -1,
    val statusModel: Media? = null,

    )
