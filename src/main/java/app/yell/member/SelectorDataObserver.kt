/*
 * Forwards each selector data resource to the fragment's controller, which must already be
 * assigned when the first value arrives.
 */
package app.yell.member

import androidx.lifecycle.Observer
import app.channel.model.Channel
import app.domain.resource.Resource

internal class SelectorDataObserver(
    private val fragment: MemberSelectorFragment
) : Observer<Resource<List<Channel>>> {

    override fun onChanged(data: Resource<List<Channel>>) {
        fragment.controller.setData(data)
    }
}
