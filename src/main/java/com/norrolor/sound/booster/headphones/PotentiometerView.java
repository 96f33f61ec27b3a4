/*
 * Turns an image into a rotary knob. Touch moves are reduced to a turn direction, and each move
 * rotates the stored angle by 3 degrees within about -135 to 135. onDraw rotates the canvas by
 * that angle, and the listener receives the angle mapped to a progress value. setProgress applies
 * the reverse mapping without notifying the listener.
 */
package com.norrolor.sound.booster.headphones;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import settings.PointerStyleProvider;

public class PotentiometerView extends ImageView {

    private PotentiometerListener listener;

    /*                              Constructor area                                    */

    private Context context;

    public PotentiometerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context);
    }


    private float calculateAngle(float x, float y)
    {
        // Measures the touch from the view center, converts atan2's radians to degrees, then
        // shifts negative results into 0 to 360. Because y grows downward, a touch right of center
        // gives 0 and one below it gives 90.
        float centerX = x - this.getWidth() / 2f;
        float centerY = y - this.getHeight() / 2f;
        float RC = (float) Math.sqrt(centerX * centerX + centerY * centerY);
        float angle = (float) Math.atan2(centerY / RC, centerX / RC) * 57.29578f;
        angle = (angle < 0 ? 360f + angle : angle);
        return angle;
    }

    // Maps the selected pointer style to its drawable; unknown styles use the default pointer.
    private int getPointer() {
        int style = new PointerStyleProvider(context).getPointerStyle();
        int resource = R.drawable.pointer_0;
        switch (style) {
            case 1:
                resource = R.drawable.pointer_1;
                break;
            case 2:
                resource = R.drawable.pointer_2;
                break;
            case 3:
                resource = R.drawable.pointer_3;
                break;
            case 4:
                resource = R.drawable.pointer_4;
                break;
            case 5:
                resource = R.drawable.pointer_5;
                break;
            case 6:
                resource = R.drawable.pointer_6;
                break;
            default:
                break;
        }
        return resource;
    }

    private void notifyListener(float angle)
    {
        if (listener != null)
        {
            // Progress is (angle + 135) * 3.7, truncated: -135 gives 0, 0 gives 499 and 135 gives
            // 999.
            listener.onProgressChanged((int) ((angle + 135) * 3.7f));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context) {
        this.context = context;
        // The pointer style is read only here, so a later style change shows only after init runs
        // again.
        setImageResource(getPointer());
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                float moveTo = calculateAngle(event.getX(0), event.getY(0));
                switch (event.getAction() & MotionEvent.ACTION_MASK)
                {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Each finger's down event sets the reference angle for the moves after it.
                        lastAngle = moveTo;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Only the sign of the change matters: a small drag and a large one both
                        // step the knob by 3 degrees.
                        float direction = moveTo - lastAngle;
                        lastAngle = moveTo;
                        moveTo = angle + (direction > 0 ? 1 : -1) * 3;

                        // Starting from 0 in steps of 3, the angle stays between -135 and 135,
                        // because 138 and -138 fail this check and leave the knob where it was.
                        if (-136 <= moveTo && 136 >= moveTo)
                        {
                            angle = moveTo;
                            PotentiometerView.this.invalidate();
                            notifyListener(angle);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /*                                  Normal Methods                                */

    private float angle = 0f;
    private float lastAngle = 0f;

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Rotating the canvas about the center before the image draws turns the pointer without
        // changing the view bounds.
        canvas.rotate(angle, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // View calls the touch listener only while enabled, so disabling also stops the knob from
        // turning.
        super.setEnabled(enabled);
    }

    public void setPotentiometerListener(PotentiometerListener listener)
    {
        this.listener = listener;
    }

    public void setProgress(int progress)
    {
        // For example, progress 500 gives 500 / 3.7 - 135, about 0.14 degrees; no range check is
        // made here.
        this.angle = progress / 3.7f - 135;
        invalidate();
    }

    public interface PotentiometerListener {
        void onProgressChanged(int progress);
    }

}
