/*
 * Three kinds of page, game, movie and channel, as enum entries.
 */
package app.discover.model

public enum class PageType { GamePage, MoviePage, ChannelPage }
