/*
 * Binds each PoetryModel to an item_poetry row, setting title, author and content into three text
 * views through chained setText calls on the same holder.
 */
package com.dallatro.fonts.beat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallatro.fonts.beat.entity.PoetryModel
import com.fonts.dkqt.type.R

class PoetryAdapter(data: MutableList<PoetryModel>) : BaseQuickAdapter<PoetryModel, BaseViewHolder>(R.layout.item_poetry, data) {
    override fun convert(holder: BaseViewHolder, item: PoetryModel) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_author, item.author)
            .setText(R.id.tv_content, item.content)
    }
}
