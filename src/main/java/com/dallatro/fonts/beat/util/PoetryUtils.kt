package com.dallatro.fonts.beat.util

import com.dallatro.fonts.beat.App
import com.dallatro.fonts.beat.entity.PoetryModel
import com.google.gson.Gson

object PoetryUtils {
    private val poems: List<PoetryModel> by lazy {
        App.getContext().assets.open("poetry.json").reader().use {
            Gson().fromJson(it, Array<PoetryModel>::class.java).toList()
        }
    }

    /** The poems from index end - size up to end, fewer at the end of the data, none past it. */
    fun getPoetryList(end: String, size: String): List<PoetryModel> {
        val to = minOf(end.toInt(), poems.size)
        val from = end.toInt() - size.toInt()
        return if (from >= to) emptyList() else poems.subList(from, to)
    }
}
