/*
 * Inflates the poll history thumbnail into itself and flips between an icon face and a close-icon
 * face depending on whether the poll result is shown. The first bind sets the faces directly;
 * every later bind runs a flip animation pair, whether or not the flag changed.
 */
package app.poll.history

import android.animation.AnimatorInflater
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ButtonPanelBinding
import jp.co.bravolix.openrecviewapp.R

class PollHistoryThumbnailView(context: Context) : ConstraintLayout(context, null, 0) {

    @JvmField
    val binding: ButtonPanelBinding
    @JvmField
    var isBound = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_poll_history_thmbnail, this, true)
    }

    fun bind(value: PollHistoryPollViewData) {
        binding.setItem(value)
        val isShowResult = value.isShowResult
        if (!isBound) {
            // 初回のバインド時は反転アニメーションをつけずに表示状態を合わせる
            binding.iconView.alpha = if (isShowResult) 0f else 1f
            // Neutral scale and rotation leave alpha alone deciding which face is visible.
            binding.iconView.scaleX = 1f
            binding.iconView.scaleY = 1f
            binding.iconView.rotationY = 0f
            binding.closeIcon.alpha = if (isShowResult) 1f else 0f
            binding.closeIcon.scaleX = 1f
            binding.closeIcon.scaleY = 1f
            binding.closeIcon.rotationY = 0f
            isBound = true
            return
        }
        // ビューが作られた後のリサイクルは反転アニメーションを表示する
        val flipLeftIn =
            AnimatorInflater.loadAnimator(context, R.animator.poll_flip_left_in).apply {
                setTarget(binding.closeIcon)
            }
        val flipLeftOut =
            AnimatorInflater.loadAnimator(context, R.animator.poll_flip_left_out).apply {
                setTarget(binding.iconView)
            }
        val flipRightIn =
            AnimatorInflater.loadAnimator(context, R.animator.poll_flip_right_in).apply {
                setTarget(binding.iconView)
            }
        val flipRightOut =
            AnimatorInflater.loadAnimator(context, R.animator.poll_flip_right_out).apply {
                setTarget(binding.closeIcon)
            }
        if (isShowResult) {
            // 結果を表示する場合はアイコンから閉じるボタンに反転する
            flipLeftIn.start()
            flipLeftOut.start()
        } else {
            // 結果を隠す場合は閉じるボタンからアイコンに反転する
            flipRightOut.start()
            flipRightIn.start()
        }
    }

    /**
     * Only sets the binding's enabled variable; the layout decides what it affects.
     */
    fun setEnabledPlay(isEnabledPlay: Boolean) {
        binding.setEnabled(isEnabledPlay)
    }
}
