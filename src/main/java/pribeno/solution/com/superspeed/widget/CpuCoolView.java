/*
 * Animates a cooling scan: a circuit-board bitmap is shown from the bottom up to a level set by
 * progress (0 to 100), with a scan bitmap drawn at that level. start() posts ProgressRunnable on
 * the Handler every 20ms, and each tick moves progress between 0 and 100 and posts a redraw.
 * stop() ends the loop and sets progress past 100, so the whole board shows. onMeasure caches the
 * bitmap sizes that onDraw relies on, and detaching ends the loop and recycles both bitmaps.
 */
package pribeno.solution.com.superspeed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.utils.BitMapUtils;
import pribeno.solution.com.superspeed.utils.SysUtil;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

public class CpuCoolView extends View {

    Context mContext;


    Handler handler;

    int height=0;

    int progress=0;

    Runnable runnable=new ProgressRunnable();

    Paint paint;

    private int scanWidth;
    Bitmap fgBitmap;
    Bitmap scanBitmap;
    BitmapShader fgShader;

    Matrix scanMatrix;


    public CpuCoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;

        handler=new Handler();
        paint=new Paint();
        paint.setAntiAlias(true);

        // The board is scaled to 220dp square, and its height becomes the view's height.
        fgBitmap= BitMapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_cool_down_circuit_board), SysUtil.dptopx(context, 220),SysUtil.dptopx(context, 220));
        scanBitmap=BitMapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_scan_test), ScreenUtil.getScreenWidth(getContext()));

        // CLAMP repeats the edge pixels, filling the screen-wide rect beyond the bitmap's own
        // width.
        fgShader=new BitmapShader(fgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        scanMatrix=new Matrix();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        scanWidth=scanBitmap.getWidth();
        height=fgBitmap.getHeight();
        // Ignores the measure specs: full screen width by board height.
        setMeasuredDimension(ScreenUtil.getScreenWidth(getContext()), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        paint.setShader(fgShader);
        // Integer maths gives the top of the shown part: height 440 and progress 40 put it at 264,
        // while progress 1000 gives a negative top, so the whole board shows.
        canvas.drawRect(0,height*(100-progress)/100,ScreenUtil.getScreenWidth(getContext()),height,paint);
        // The scan is centred horizontally with its top on the reveal edge; at progress 1000 it
        // lies far above the view.
        scanMatrix.setTranslate((getWidth()-scanWidth)/2,height*(100-progress)/100);
        canvas.drawBitmap(scanBitmap,scanMatrix,paint);
        canvas.restore();
    }

    boolean raise;

    public void start() {
        run=true;
        // raise starts false, so the first ticks move down from 40.
        progress=40;
        handler.postDelayed(runnable,20);
    }

    public void stop() {
        run=false;
        // Past 100, so onDraw shows the full board.
        progress = 1000;
        postInvalidate();
        handler.removeCallbacks(runnable);
    }

    boolean run;

    // Moves the scan line up and down between 0 and 100 while running
    class ProgressRunnable implements Runnable{

        @Override
        public void run() {
            if(run)
            {
                // Only exact matches reverse direction; steps of 2 from an even start keep
                // progress even, so 0 and 100 are hit exactly.
                if(progress==0)
                {
                    raise=true;
                }
                else if(progress==100)
                {
                    raise=false;
                }

                if(raise)
                {
                    progress+=2;
                }
                else
                {
                    progress-=2;
                }

                postInvalidate();

                // Reposts itself until run is false or the callback is removed.
                handler.postDelayed(runnable,20);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The scan loop ends too, as the view can't draw again once it leaves the window.
        run = false;
        handler.removeCallbacks(runnable);
        if (fgShader != null) {
            fgShader = null;
        }
        if (fgBitmap != null) {
            fgBitmap.recycle();
            fgBitmap = null;
        }

        if (scanBitmap != null) {
            scanBitmap.recycle();
            scanBitmap = null;
        }
        super.onDetachedFromWindow();

    }

}
