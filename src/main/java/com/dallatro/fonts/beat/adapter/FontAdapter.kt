/*
 * Binds item_font rows from a mutable list of MainMode, taking the text from title and the font
 * from the asset file at path.
 */
package com.dallatro.fonts.beat.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallatro.fonts.beat.entity.MainMode
import com.fonts.dkqt.type.R

/** Shows each font's title in that font. */
class FontAdapter(data: MutableList<MainMode>) : BaseQuickAdapter<MainMode, BaseViewHolder>(R.layout.item_font, data) {
    override fun convert(holder: BaseViewHolder, item: MainMode) {
        holder.getView<TextView>(R.id.tv_font).apply {
            text = item.title
            // A Typeface is created from the asset on every bind, including rebinds while
            // scrolling.
            typeface = Typeface.createFromAsset(context.assets, item.path)
        }
    }
}
