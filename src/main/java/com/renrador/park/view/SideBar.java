/*
 * A vertical strip of '#' and A to Z that maps a touch's y position to one of 27 equal slots. It
 * highlights that letter, shows it in an optional preview TextView and reports it to an optional
 * listener. dispatchTouchEvent updates selectedIndex and calls invalidate, so onDraw repaints the
 * highlight. Lifting the finger clears the selection, and the view consumes every touch event it
 * receives.
 */
package com.renrador.park.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引快速选择View
 *
 */
public class SideBar extends View {

    /**
     * 字母数组
     */
    public static String[] LETTERS = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * 被选中的index
     */
    private int selectedIndex = -1;

    /**
     * 显示字母的TextView
     */
    private TextView textView;

    /**
     * 画笔
     */
    private Paint paint = new Paint();

    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int lastIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Scales y by the float height. On a 540 px view, y = 100 gives 100 / 540 * 27 = 5, which
        // is letter E. A y at or past the bottom gives 27 or more and fails the range check below.
        // A small negative y such as -10 truncates toward zero, giving '#'.
        final int currIndex = (int)(y / getHeight() * LETTERS.length);
        switch (action){
            // Lifting the finger hides the preview and clears selectedIndex, so touching the same
            // letter again notifies the listener once more.
            case MotionEvent.ACTION_UP :
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if(textView != null){
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // The listener and the preview change only when the finger enters a different
                // slot, so moving within one letter sends no repeated callbacks.
                if(lastIndex != currIndex && currIndex >= 0 && currIndex < LETTERS.length){
                    if(listener != null){
                        listener.onTouchingLetterChanged(LETTERS[currIndex]);
                    }
                    if(textView != null){
                        textView.setText(LETTERS[currIndex]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    selectedIndex = currIndex;
                    invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Integer division: 540 px gives 20 px per letter, and any remainder is left empty at the
        // bottom.
        final int singleHeight = height / LETTERS.length;

        for(int i=0,len = LETTERS.length;i < len; i++){
            paint.setColor(Color.parseColor("#ADA79E"));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(31);
            //选中的状态
            if(i == selectedIndex){
                paint.setColor(Color.parseColor("#0ADEFF"));
                paint.setFakeBoldText(true);
            }
            // Centers each letter horizontally and puts its baseline at the bottom of its slot, so
            // letter i sits on y = singleHeight * (i + 1).
            float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i],x,y,paint);
            // reset clears the highlight color and the fake bold. This is why every style is set
            // again at the top of each iteration.
            paint.reset();
        }
    }

    /**
     * 设置选定字母监听
     * */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置显示字母的TextView
     * */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
