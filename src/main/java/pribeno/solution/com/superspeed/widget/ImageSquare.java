/*
 * A square image button: its height is forced to its measured width, pressing zooms the image in,
 * and lifting zooms it out and reports the view's id to the OnImageClickListener once that
 * zoom-out animation ends.
 */
package pribeno.solution.com.superspeed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pribeno.solution.com.superspeed.utils.AniUtils;

public class ImageSquare extends AppCompatImageView {

    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public ImageSquare(Context context) {
        super(context);
    }

    public ImageSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSquare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height follows width; for example, a 120px-wide measure yields 120x120.
        setMeasuredDimension(width, width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AniUtils.zoomInButton(this);
                // Consuming DOWN keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                // super is not called for these actions, so the click reaches code only through
                // onImageClickListener, after the animation ends.
                AniUtils.zoomOutButton(this).addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // With no listener set, a press only animates.
                        if (onImageClickListener != null) {
                            onImageClickListener.onClick(getId());
                        }
                    }
                });
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The gesture went to a parent: zoom back out, with no click.
                AniUtils.zoomOutButton(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnImageClickListener {
        /**
         * Receives getId() of the pressed view, so one listener can serve several images.
         */
        void onClick(int id);
    }
}
