/*
 * Hosts the tag channel ranking screen. It reads the tag from the launching intent and titles the
 * toolbar with it. It then adds a ChannelRankingFragment for that tag and routes MessageViewModel
 * messages to TagRankingResultObserver.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.ranking

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.databinding.AppBarToolbarBinding
import channel.ranking.ui.ChannelRankingFragment
import channel.ranking.ui.TagRankingResultObserver
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TagChannelRankingActivity : BaseDataBindingActivity<AppBarToolbarBinding>() {

    /**
     * A missing extra becomes an empty string, so the title is only the ranking label and the
     * fragment gets an empty tag.
     */
    private val tagName by lazy { intent.getStringExtra("extra_tag") ?: "" }

    val viewModel: MessageViewModel by viewModel()

    override fun bindContent(binding: AppBarToolbarBinding, savedInstanceState: Bundle?) {
        // The tag is joined to the ranking string with no separator. For example, the tag "FPS"
        // gives "FPS" followed directly by the ranking text.
        setupToolbar(binding, "$tagName${resources.getString(R.string.ranking)}")

        // After recreation the FragmentManager restores the fragment itself. Committing again
        // would swap in a fresh instance and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.fragment_container_view,
                    ChannelRankingFragment.newInstance(tagName),
                    null
                )
            }
        }

        viewModel.message.observe(this, TagRankingResultObserver(this, binding))
    }

    override val layoutResId: Int get() = R.layout.activity_fragment_container

    override fun getScreenName(): String = "more_tag_channel_ranking"

    override fun getScreenArgs(): Any = tagName

    private fun setupToolbar(binding: AppBarToolbarBinding, title: String) {
        val toolbar = binding.toolbar
        setTitle(title)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
