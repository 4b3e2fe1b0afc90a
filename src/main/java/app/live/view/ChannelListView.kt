/*
 * A live source of Timeline2 values that declares no members of its own.
 */
package app.live.view

import app.data.base.LiveSource
import app.timeline2.Timeline2

interface ChannelListView : LiveSource<Timeline2>
