/*
 * Renders a row of digit boxes for a numeric code, backed by one invisible EditText that receives
 * the real input. The init block reads styling from XML attributes and stacks the EditText under a
 * horizontal LinearLayout holding maxLength equal-width TextViews. It then places a blinking
 * cursor in the first box. Every edit runs afterTextChanged, which copies characters into the
 * boxes and moves the cursor. Once the text reaches maxLength, it instead stops the blink and
 * passes the full string to onInputComplete. The single animator field is shared by the cursor
 * logic and the attach and detach hooks.
 */
package com.im.sdk.base.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.im.sdk.R

class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Holds only the current cursor's blink; updateCursor cancels the old animator before creating
     * the next.
     */
    private var animator: Animator? = null

    /**
     * Invoked whenever an edit leaves the text at maxLength characters, with the digits entered.
     */
    var onInputComplete: ((String) -> Unit)? = null

    private var maxLength = 6
    private val editText = EditText(context)
    private val linearLayout = LinearLayout(context)
    private var cursorColor: Int = 0
    private var numberColor: Int = 0
    private var numberBackground: Drawable? = null
    private var numberFocusedBackground: Drawable? = null
    private var numberSpacing: Int = 0
    private var numberSize: Float = 0F

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)
        // Read once here. It sets both the EditText's length filter and the number of boxes, which
        // keeps every box index used later in range.
        maxLength = typedArray.getInt(R.styleable.VerificationCodeView_maxLength, 6)
        cursorColor =
            typedArray.getColor(R.styleable.VerificationCodeView_cursorColor, Color.BLUE)
        numberColor = typedArray.getColor(R.styleable.VerificationCodeView_numberColor, Color.WHITE)
        numberBackground =
            typedArray.getDrawable(R.styleable.VerificationCodeView_numberBackground)
        numberFocusedBackground =
            typedArray.getDrawable(R.styleable.VerificationCodeView_numberFocusedBackground)
        numberSpacing =
            typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_numberSpacing, 10)
        numberSize = typedArray.getDimension(R.styleable.VerificationCodeView_numberSize, 20f)
        typedArray.recycle()

        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.isCursorVisible = false
        // Zero text size, no cursor and no background keep the EditText's own text invisible while
        // its characters are mirrored into the boxes.
        editText.textSize = 0F
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        editText.setBackground(null)
        editText.setTextIsSelectable(false)

        editText.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        editText.addTextChangedListener(this)
        addView(editText)

        linearLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        linearLayout.orientation = LinearLayout.HORIZONTAL
        // Added after the EditText, so the boxes are drawn on top of it.
        addView(linearLayout)

        for (i in 0 until maxLength) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            val aa = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            aa.weight = 1f
            // Each box takes an equal share of the width, and spacing goes only between boxes, so
            // the first box has no leading margin.
            if (i != 0) aa.marginStart = numberSpacing
            textView.layoutParams = aa
            textView.setBackground(numberBackground)
            linearLayout.addView(textView)
        }
        // Starts with the cursor in box 0, which requires maxLength to be at least 1 so that box
        // exists.
        updateCursor(0)
    }

    companion object {
        private const val TAG = "VerificationCodeView"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts a blink cancelled by onDetachedFromWindow, but only while input is incomplete.
        // With no animator, the comparison to false fails and nothing starts.
        if (editText.length() < maxLength && animator?.isStarted == false) animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val complete = s.length
        for (i in 0 until maxLength) {
            val char = s.getOrNull(i)
            (linearLayout.getChildAt(i) as TextView).apply {
                text = char?.toString()
                setTextColor(this@VerificationCodeView.numberColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VerificationCodeView.numberSize)
                // Boxes up to and including the next free one get the focused background; the rest
                // get the plain one. For example, maxLength 6 and text "12" give boxes 0–2 the
                // focused background and 3–5 the plain one, then updateCursor(2) puts the blinking
                // bar in box 2.
                setBackground(if (i > complete) numberBackground else numberFocusedBackground)
            }
        }
        // At full length there is no free box left, so the blink is stopped rather than moved.
        if (complete < maxLength) updateCursor(complete) else {
            Log.d(TAG, "afterTextChanged: input complete")
            animator?.removeAllListeners()
            animator?.cancel()
            onInputComplete?.invoke(s.toString())
        }
    }

    private fun updateCursor(index: Int) {
        animator?.removeAllListeners()
        animator?.cancel()
        (linearLayout.getChildAt(index) as TextView).apply {
            this.setBackground(numberFocusedBackground)
            text = "|"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VerificationCodeView.numberSize - 2)
            // Only the red, green and blue channels of cursorColor are kept, because the alpha is
            // replaced on every animation frame.
            val red = cursorColor shr 16 and 0xFF
            val green = cursorColor shr 8 and 0xFF
            val blue = cursorColor shr 0 and 0xFF
            // Fades from 1 to 0 over one second after a 100 ms delay, then restarts indefinitely;
            // for example, a value of 0.5 gives alpha 127.
            animator = ValueAnimator.ofFloat(1F, 0F).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                startDelay = 100
                addUpdateListener { updateValue ->
                    val percent = updateValue.animatedValue as Float
                    val alpha = (255 * percent).toInt()
                    setTextColor(Color.argb(alpha, red, green, blue))
                }
            }
            animator?.start()
        }
    }
}
