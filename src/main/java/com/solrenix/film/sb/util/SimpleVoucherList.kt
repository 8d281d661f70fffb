package com.solrenix.film.sb.util

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.b.rv.itemtype.ItemHolder
import com.dalrolor.AppConfigSupplier
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.ItemVoucher

/** The voucher list; its adapter comes from AppConfigSupplier(4), its rows from setItems. */
class SimpleVoucherList(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val adapter = lazy(AppConfigSupplier(4))

    init {
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter.value as SingleTypeAdapter)
        isNestedScrollingEnabled = false
    }

    fun setItems(items: List<ItemVoucher>) = (adapter.value as SingleTypeAdapter).setItems(items)

    /** Fills an item_trade_voucher row; a tap runs onClick when there is one. */
    class Binder(private val onClick: ((ItemVoucher) -> Unit)? = null) : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            val voucher = item as ItemVoucher
            holder.itemView.findViewById<TextView>(R.id.voucherName)!!.text = voucher.name
            holder.itemView.findViewById<TextView>(R.id.voucherAmount)!!.text = voucher.amount
            holder.itemView.findViewById<TextView>(R.id.voucherExpire)!!.text = "有效期至 " + voucher.expireTime
            onClick?.let { click -> holder.itemView.setOnClickListener { click(voucher) } }
        }
    }
}
