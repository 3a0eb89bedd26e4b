package com.dallatro.fonts.beat.util

import com.dallatro.fonts.beat.App
import com.dallatro.fonts.beat.entity.PoetryModel

object PoetryUtils {
    /** assets/poetry.txt holds a poem a line: title|author|content. */
    private val poems: List<PoetryModel> by lazy {
        App.getContext().assets.open("poetry.txt").bufferedReader().readLines().map {
            val (title, author, content) = it.split("|")
            PoetryModel(title, author, content)
        }
    }

    /** The poems from index end - size up to end, fewer at the end of the data, none past it. */
    fun getPoetryList(end: String, size: String): List<PoetryModel> {
        val to = minOf(end.toInt(), poems.size)
        val from = end.toInt() - size.toInt()
        return if (from >= to) emptyList() else poems.subList(from, to)
    }
}
