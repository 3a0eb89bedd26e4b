/*
 * One poem's title, author and content as read-only strings.
 */
package com.dallatro.fonts.beat.entity

class PoetryModel(val title: String, val author: String, val content: String)
