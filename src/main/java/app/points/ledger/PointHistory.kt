/*
 * Models one points-history entry as a closed hierarchy in which every entry is either an Earning
 * or a Spending. Each concrete case carries an id, a creation time, and separate charge and free
 * point amounts. Because both levels are sealed, a when over PointHistory, Earning or Spending can
 * be exhaustive without an else branch. Only SendYell carries extra data: the yell product and an
 * optional target channel. Each case overrides toString with a fixed label in place of the
 * generated one.
 */
package app.points.ledger

import app.channel.model.ChannelSummary
import app.yell.model.YellProduct
import java.util.Date

sealed class PointHistory {
    abstract val id: Long
    abstract val createdAt: Date

    /**
     * The charge and free amounts are kept apart on every entry, matching the split in
     * PointBalance; no total is stored here.
     */
    abstract val chargePoints: Long

    abstract val freePoints: Long

    /**
     * Sealed, so its five nested data classes are the only earning cases, and adding one forces
     * every exhaustive when to be updated.
     */
    sealed class Earning : PointHistory() {
        data class Bonus(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Earning() {
            override fun toString(): String = "Bonus(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        data class CreatorsProgramEarning(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Earning() {
            /**
             * Prints the label CreatorsProgram without the Earning suffix, the same label
             * Spending.CreatorsProgramSpending prints, so only the class, not the text, tells the
             * two apart.
             */
            override fun toString(): String = "CreatorsProgram(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        data class Charge(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Earning() {
            override fun toString(): String = "Charge(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        data class OperationGrant(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Earning() {
            override fun toString(): String = "OperationGrant(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        data class OtherEarning(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Earning() {
            /**
             * Prints as Other, the same label OtherSpending uses.
             */
            override fun toString(): String = "Other(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }
    }

    /**
     * Sealed like Earning, with five cases, and only SendYell adds fields beyond the four shared
     * ones.
     */
    sealed class Spending : PointHistory() {
        data class CreatorsProgramSpending(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Spending() {
            override fun toString(): String = "CreatorsProgram(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        data class ExpirationDate(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Spending() {
            override fun toString(): String = "ExpirationDate(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        data class OtherSpending(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Spending() {
            override fun toString(): String = "Other(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        data class PpvTicket(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long
        ) : Spending() {
            override fun toString(): String = "PpvTicket(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints)"
        }

        /**
         * toChannel is nullable, so code that reads it must handle a yell entry with no channel
         * summary, while yellProduct is always present.
         */
        data class SendYell(
                override val id: Long,
                override val createdAt: Date,
                override val chargePoints: Long,
                override val freePoints: Long,
                val toChannel: ChannelSummary?,
                val yellProduct: YellProduct
        ) : Spending() {
            /**
             * The nested toChannel and yellProduct values appear through their own toString, so
             * this text changes if theirs does.
             */
            override fun toString(): String = "SendYell(id=$id, createdAt=$createdAt, chargePoints=$chargePoints, freePoints=$freePoints, toChannel=$toChannel, yellProduct=$yellProduct)"
        }
    }
}
