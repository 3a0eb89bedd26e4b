/*
 * Lets the user edit text in the chosen asset font and renders that text to an image. initData
 * reads the required MainMode extra and sets its typeface on the edit box. save reuses the same
 * typeface, so the file matches the preview.
 */
package com.dallatro.fonts.beat.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.Toast
import com.dallatro.fonts.beat.App
import com.dallatro.fonts.beat.base.BaseActivity
import com.dallatro.fonts.beat.entity.MainMode
import com.fonts.dkqt.type.R
import kotlinx.android.synthetic.main.activity_calligraphy.*
import java.io.File

/** Shows the "content" extra, or what the user types, in the "model" font; save writes it as a PNG. */
class CalligraphyActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_calligraphy

    override fun initData() {
        val model = intent.getSerializableExtra("model") as MainMode
        topBar.setTitle(model.title)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        et_content.typeface = Typeface.createFromAsset(assets, model.path)
        et_content.setText(intent.getStringExtra("content"))
        btn_save.setOnClickListener { save(et_content.text.toString()) }
    }

    private fun save(text: String) {
        // Text of only whitespace counts as blank, so nothing is drawn or written.
        if (text.isBlank()) {
            Toast.makeText(this, "请先输入文字", Toast.LENGTH_SHORT).show()
            return
        }
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = et_content.typeface
            textSize = 96f
        }
        // Lines wrap at 1000 px. With the 40 px shift below, the text spans x 40 to 1040 inside
        // the 1080 px bitmap, and the bitmap's height is the wrapped text's height plus 40 px
        // above and 40 px below.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, 1000).build()
        val bitmap = Bitmap.createBitmap(1080, layout.height + 80, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            translate(40f, 40f)
            layout.draw(this)
        }
        // mkdirs creates the folder on first use, and the millisecond timestamp gives each save
        // its own file name.
        val file = File(App.getContext().picturePath).apply { mkdirs() }.resolve("${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Toast.makeText(this, "已保存到 ${file.path}", Toast.LENGTH_LONG).show()
    }
}
