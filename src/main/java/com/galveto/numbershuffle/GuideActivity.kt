package com.galveto.numbershuffle

import android.app.Activity
import android.os.Bundle
import android.widget.Button

import app.billing.FinishGuideOnClickListener

/**
 * The help screen: how to play, and a button that closes it.
 */
class GuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        // Must come after setContentView, or findViewById finds no button.
        findViewById<Button>(R.id.guide_close).setOnClickListener(FinishGuideOnClickListener(this))
    }
}
