package com.galveto.numbershuffle.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import app.billing.game.GameBoard

/**
 * Draws the [board]'s tiles in [themeColor] and tells [gameInteraction] when a move solves it.
 */
class GameView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface GameInteraction {
        fun onGameFinished(moves: Int)
    }

    var gameInteraction: GameInteraction? = null
    var themeColor = Color.BLACK
    @JvmField var board: GameBoard? = null

    /**
     * 0 while no board is attached.
     */
    val moves: Int
        get() = board?.moves ?: 0

    private val tilePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    fun newGame() {
        board?.reset()
        // Without a board, only the redraw happens.
        refreshBoard()
    }

    fun move(direction: GameBoard.Direction) {
        val game = board ?: return
        // Only a move that happened redraws and checks for a win, so a swipe against an edge
        // cannot report the finish twice.
        if (game.move(direction)) {
            refreshBoard()
            if (game.isSolved) gameInteraction?.onGameFinished(game.moves)
        }
    }

    fun refreshBoard() {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Kept square: the height is the measured width, whatever the height spec says.
        setMeasuredDimension(width, width)
    }

    override fun onDraw(canvas: Canvas) {
        val game = board ?: return
        // A view 400 px wide with size 4 gives 100 px cells with 5 px gaps.
        val cell = width.toFloat() / game.size
        val gap = cell / 20
        tilePaint.color = themeColor
        textPaint.textSize = cell / 2
        for (row in 0 until game.size) for (column in 0 until game.size) {
            val tile = game.getTile(row, column)
            // The blank, 0, is left undrawn.
            if (tile == 0) continue
            val rect = RectF(column * cell + gap, row * cell + gap, (column + 1) * cell - gap, (row + 1) * cell - gap)
            canvas.drawRoundRect(rect, gap * 2, gap * 2, tilePaint)
            // The baseline is lowered by a third of the text size to roughly centre the digits
            // vertically.
            canvas.drawText(tile.toString(), rect.centerX(), rect.centerY() + textPaint.textSize / 3, textPaint)
        }
    }
}
