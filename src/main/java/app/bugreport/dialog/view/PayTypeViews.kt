/*
 * Top-level view helpers that show a payment type as text and add payment icons to a flex layout;
 * Java callers reach them through the class name PayTypeViews.
 */
@file:JvmName("PayTypeViews")

package app.bugreport.dialog.view

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.purchase.PayType.ConvenienceStoreChain as ConvenienceStoreType
import app.purchase.PayType
import com.google.android.flexbox.FlexboxLayout
import jp.co.bravolix.openrecviewapp.R

/**
 * Java callers see this function as setPayTypeText.
 */
@JvmName("setPayTypeText")
fun TextView.setPayType(payType: PayType) {
    // Picks one string resource per type. The when is used as a value with no else branch, so any
    // new PayType subtype or chain value needs a branch here before the code compiles.
    val value = when (payType) {
        is PayType.ConvenienceStore -> when (payType.type) {
            ConvenienceStoreType.SevenEleven -> R.string.pay_seven_eleven
            ConvenienceStoreType.FamilyMart -> R.string.pay_famiry_mart
            ConvenienceStoreType.Lawson -> R.string.pay_lawson
            ConvenienceStoreType.Ministop -> R.string.pay_ministop
            ConvenienceStoreType.Seicomart -> R.string.pay_seicomart
        }
        PayType.Card -> R.string.none
        PayType.Voucher -> R.string.pay_google_play
        PayType.Carrier -> R.string.pay_linepay
        PayType.Gift -> R.string.pay_softbank
        PayType.Wallet -> R.string.pay_app_store
        PayType.Cash -> R.string.pay_au
        PayType.Transfer -> R.string.pay_paypay
        PayType.Mobile -> R.string.pay_credit_cart
        PayType.Bank -> R.string.pay_docomo
        is PayType.Other -> {
            text = payType.label
            return
        }
        is PayType.Point -> R.string.pay_point
    }

    text = resources.getString(value)
}

fun FlexboxLayout.addPayIcon(icon: Int) {
    // Inflating with a null root means the layout's own root layout params are not applied, so
    // addView gives the view the flexbox's default params.
    val view = LayoutInflater.from(context).inflate(R.layout.layout_signed_in_with, null, false) as FrameLayout
    val image = view.findViewById<ImageView>(R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
    image.setImageDrawable(context.getDrawable(icon))
    addView(view)
}
