/*
 * A paged source of ChannelMovieCondition values that declares no members of its own.
 */
package app.live.view

import app.channel.model.ChannelMovieCondition
import app.data.base.PagedSource

interface ChannelItemView : PagedSource<ChannelMovieCondition>
