/*
 * Serializable font entry pairing a display title with an asset path.
 */
package com.dallatro.fonts.beat.entity

import java.io.Serializable

class MainMode(val title: String,
               val path: String) : Serializable
