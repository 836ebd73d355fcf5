/*
 * A square speed gauge that inflates its layout and reads colors, sizes and a title from styled
 * attributes. It builds its children only after the first layout pass, once the container's width
 * is known. At that point it adds a background image and a circular progress bar, and creates a
 * title label and a percent label. It scales every size from that width against a 1080 reference.
 * The public setters forward to the progress bar, which stays null until that layout pass has
 * built it.
 */
package pribeno.solution.com.superspeed.widget.speed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.utils.ScreenUtils;
import pribeno.solution.com.superspeed.widget.CircleProgressBar;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public class ItemSpeed extends RelativeLayout {
    private RelativeLayout mainView;
    private int width;
    private TextViewApp textPercent, textTitle;
    private CircleProgressBar circleProgressBar;
    private ImageView imageBg;
    /**
     * Set only by the three-argument constructor and zero otherwise; it is passed as the default
     * style attribute when reading the styled attributes.
     */
    private int defStyleAttr;
    /**
     * Last target reached by setProgressTest; starts at 0.
     */
    float percentTest;

    public ItemSpeed(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemSpeed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.defStyleAttr = defStyle;
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_speed, this, true);

        // Each attribute falls back to the given default when absent, and the array is recycled
        // once all values are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemSpeed, defStyleAttr, 0);
        final int colorTitle = array.getColor(R.styleable.ItemSpeed_titleColor, Color.parseColor("#4242b4"));
        final float sizeTitle = array.getFloat(R.styleable.ItemSpeed_titleSize, 10);
        final int colorPercent = array.getColor(R.styleable.ItemSpeed_percentColor, Color.parseColor("#4242b4"));
        final float sizePercent = array.getFloat(R.styleable.ItemSpeed_percentSize, 10);
        final String title = array.getString(R.styleable.ItemSpeed_speedTitle);
        array.recycle();

        mainView = view.findViewById(R.id.mainView);
        // The container's width is zero until laid out, so child creation waits for a global
        // layout callback.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // On API 16 and above the listener removes itself, so the views are built
                        // once; below that it stays registered.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        width = mainView.getWidth();
                        // An odd width is rounded up to even so halves are whole pixels, e.g. 301
                        // becomes 302.
                        if (width % 2 != 0) {
                            width = width + 1;
                        }
                        System.out.println("width" + width);
                        // A zero width skips building, leaving circleProgressBar null and the
                        // setters inert.
                        if (width != 0) {

                            // Integer math scales width by (screen - screen*125/1080) / screen.
                            // For a 1080 screen and width 400, this is 955 * 400 / 1080 = 353,
                            // which the next step makes 354.
                            int widthProgress = ((ScreenUtils.getScreenWidth(getContext()) - ScreenUtils
                                    .getScreenWidth(getContext()) * 125 / 1080) * width / ScreenUtils
                                    .getScreenWidth(context));
                            if (widthProgress % 2 != 0) {
                                widthProgress = widthProgress+1;
                            }
                            // With width 400 and bar 354 the spare 46 pixels are split 23 per side
                            // to center the bar.
                            float paddingProgress = width - widthProgress;
                            // Stroke grows with width, 10.5 pixels at a width of 1080.
                            float strokeWidth = width * 10.5f / 1080;
                            imageBg = new ImageView(getContext());
                            imageBg.setBackgroundResource(R.drawable.bg_load_info);
                            circleProgressBar = new CircleProgressBar(getContext(), widthProgress, strokeWidth);
                            circleProgressBar.setStrokeWidth(1);
                            circleProgressBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            circleProgressBar.setProgressColor(Color.parseColor("#34c0d1"));
                            circleProgressBar.setProgress(0);
                            circleProgressBar.setTextTitle(title);
                            circleProgressBar.setX(paddingProgress / 2);
                            circleProgressBar.setY(paddingProgress / 2);
                            // The image is added before the bar so it draws underneath; both fill
                            // a width-by-width square.
                            mainView.addView(imageBg, width, width);
                            mainView.addView(circleProgressBar, width, width);
                            mainView.invalidate();

                            textTitle = new TextViewApp(getContext());
                            textTitle.setText(title);
                            textTitle.setTextColor(colorTitle);
                            // The attribute size is treated as the size at width 1080 and scaled
                            // to the actual width.
                            textTitle.setTextSize(sizeTitle * width / 1080);
                            textTitle.setTypeface(null, Typeface.NORMAL);
                            // Measuring with zero specs (UNSPECIFIED) gives the label's natural
                            // size, used to center it horizontally.
                            textTitle.measure(0, 0);
                            textTitle.setX(width / 2 - textTitle.getMeasuredWidth() / 2);
                            // The title's top sits at the vertical center, while the percent label
                            // below ends at that center.
                            textTitle.setY(width / 2);


                            textPercent = new TextViewApp(getContext());
                            textPercent.setText("61");
                            textPercent.setTypeface(null, Typeface.BOLD);
                            textPercent.setTextColor(colorPercent);
                            textPercent.setTextSize(sizePercent * width / 1080);
                            textPercent.measure(0, 0);
                            textPercent.setX(width / 2 - textPercent.getMeasuredWidth() / 2);
                            textPercent.setY(width / 2 - textPercent.getMeasuredHeight());


                        }
                    }
                });


    }


    /**
     * Ignored until the layout callback has created the progress bar.
     */
    public void setTextPercent(String percent) {
        if (circleProgressBar != null) {
            circleProgressBar.setText(percent);
        }
    }

    /**
     * Calls made before the layout callback are dropped and not replayed later.
     */
    public void setProgress(float progress) {
        if (circleProgressBar == null) {
            return;
        }
        circleProgressBar.setProgress(progress);
        circleProgressBar.invalidate();
    }

    /**
     * Walks the bar one whole unit at a time toward progress, redrawing after each step. From 3 to
     * 6.5 the step count is 3, so the bar is set to 4, 5 and 6.
     */
    public void setProgressTest(float progress) {
        // Only the integer part of the distance counts. A change under 1 runs no iterations and
        // leaves percentTest unchanged. Step i moves the bar i + 1 units from the old value.
        int step = (int) Math.abs(this.percentTest - progress);
        for (int i = 0; i < step; i++) {
            float progressStep;
            if (progress > this.percentTest) {
                progressStep = this.percentTest + (i + 1);
            } else {
                progressStep = this.percentTest - (i + 1);
            }
            circleProgressBar.setProgress(progressStep);
            circleProgressBar.invalidate();
            // The stored value becomes the exact target only on the last step, so percentTest can
            // hold 6.5 while the bar shows 6.
            if (i == step - 1) {
                this.percentTest = progress;
            }
        }


    }
}
