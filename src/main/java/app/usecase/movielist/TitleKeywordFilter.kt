package app.usecase.movielist

import app.legacy.observer.filterByKeyword

/**
 * Wraps a fixed keyword so it can be applied to lists as a function.
 */
class TitleKeywordFilter(private val keyword: String) : (List<Any?>) -> Any? {
    override operator fun invoke(videos: List<Any?>): Any? {
         return videos.filterByKeyword(keyword)
    }
}
