/*
 * Backs a list with the adapter of supplier kind 4 and binds voucher rows. Each item is cast to
 * ItemVoucher, and each row must hold all three text views, or the non-null assertions throw.
 */
package com.solrenix.film.sb.util

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.b.rv.itemtype.ItemHolder
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.ItemVoucher

/** The voucher list: AppConfigSupplier(4)'s adapter. */
class SimpleVoucherList(context: Context, attrs: AttributeSet? = null) : SuppliedList(context, attrs, 4) {
    /** Fills an item_trade_voucher row; a tap runs onClick when there is one. */
    class Binder(private val onClick: ((ItemVoucher) -> Unit)? = null) : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            val voucher = item as ItemVoucher
            holder.itemView.findViewById<TextView>(R.id.voucherName)!!.text = voucher.name
            holder.itemView.findViewById<TextView>(R.id.voucherAmount)!!.text = voucher.amount
            // The expiry text is a fixed label followed by expireTime as given, with no date
            // formatting here.
            holder.itemView.findViewById<TextView>(R.id.voucherExpire)!!.text = "有效期至 " + voucher.expireTime
            // With a null onClick this binder never sets a listener, so its rows ignore taps.
            onClick?.let { click -> holder.itemView.setOnClickListener { click(voucher) } }
        }
    }
}
