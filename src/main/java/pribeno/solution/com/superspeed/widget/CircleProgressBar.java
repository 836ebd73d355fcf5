/*
 * Draws a circular progress ring with a centred value, a smaller "%" after it, and a title below.
 * initPaints reads the colours and stroke widths into Paint objects once, at construction. The
 * setters update a field or paint and call invalidate, and onDraw sizes the arc from drawUpto
 * against maxValue. The view is square with the side taken from the width field, which only the
 * (Context, int, float) constructor sets. onSizeChanged derives mRadius from that field, and every
 * drawn position and text size scales from mRadius.
 */
package pribeno.solution.com.superspeed.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import pribeno.solution.com.superspeed.R;

public class CircleProgressBar extends View {

    //Used as both view width and height
    private int width;
    //Basic stroke width, applied to progress and background
    private float widthStroke;

    //Progress color
    private int progressColor;

    //Background color
    private int backgroundColor;

    //Progress stroke width
    private float strokeWidth;

    //Background stroke width
    private float backgroundWidth;

    //Rounded corners attribute
    private boolean roundedCorners;

    //Max value of progress
    private float maxValue;

    //Paint classes used to draw
    private Paint progressBarPaint;
    private Paint backgroundPaint;

    /**
     * Reused by each onDraw, so drawing allocates no new rect for the arc.
     */
    private RectF mArcBounds = new RectF();

    /**
     * Current progress in the units of maxValue; because initPaints fixes maxValue at 360, it is
     * in degrees of sweep.
     */
    float drawUpto = 0;

    //Style attrs
    int defStyleAttr;

    //Text color
    private int progressTextColor = 0xFF000000;

    //Text size
    private float textSize = 18;

    //Inner text
    private String text = "";
    private String textTitle = "";

    //Prefix and suffix texts
    private String suffix = "";
    private String prefix = "";

    //Paint of inner text
    private Paint textPaint,titlePaint,percentPaint;


    public CircleProgressBar(Context context) {
        super(context);
        initPaints(context, null);
    }

    //Init basic width
    public CircleProgressBar(Context context, int width, float widthStroke) {
        // width and widthStroke must be set before initPaints, because initPaints copies
        // widthStroke into both stroke widths.
        super(context);
        this.width = width;
        this.widthStroke = widthStroke;
        initPaints(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.defStyleAttr = defStyleAttr;
        initPaints(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {

        // Reads defStyleAttr, so the three-argument constructor stores that field before calling
        // here.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        progressColor = typedArray.getColor(R.styleable.CircleProgressBar_progressColor, 0xFF0000FF);
        backgroundColor = typedArray.getColor(R.styleable.CircleProgressBar_backgroundColor, 0xFF888888);
        strokeWidth = typedArray.getFloat(R.styleable.CircleProgressBar_strokeWidth, 10);
        backgroundWidth = typedArray.getFloat(R.styleable.CircleProgressBar_backgroundWidth, 10);
        roundedCorners = typedArray.getBoolean(R.styleable.CircleProgressBar_roundedCorners, false);
        maxValue = typedArray.getFloat(R.styleable.CircleProgressBar_maxValue, 100);
        progressTextColor = typedArray.getColor(R.styleable.CircleProgressBar_progressTextColor, 0xFF000000);
        textSize = typedArray.getDimension(R.styleable.CircleProgressBar_textSize, 36);
        suffix = typedArray.getString(R.styleable.CircleProgressBar_suffix);
        prefix = typedArray.getString(R.styleable.CircleProgressBar_prefix);
        text = typedArray.getString(R.styleable.CircleProgressBar_progressText);

        //Apply basic width
        backgroundWidth = strokeWidth = widthStroke;
        // Together with the line above, this replaces the attribute values read earlier: both
        // strokes take widthStroke (0 unless the width constructor set it), and maxValue becomes
        // 360, so progress counts degrees.
        maxValue = 360;

        //Progress color
        progressBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressBarPaint.setStyle(Paint.Style.FILL);
        progressBarPaint.setColor(progressColor);
        progressBarPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are in dp and become pixels through density; for example, 10 at density 2
        // gives 20px.
        progressBarPaint.setStrokeWidth(strokeWidth * getResources().getDisplayMetrics().density);
        progressBarPaint.setStrokeCap(Paint.Cap.SQUARE);
        // Masking with 0xFFFFFF drops the alpha, and the six-digit parse yields an opaque colour:
        // 0x800000FF becomes "#0000FF", opaque blue.
        progressBarPaint.setColor(Color.parseColor(String.format("#%06X", (0xFFFFFF & progressColor))));

        //Background
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        // Same opaque conversion as for the progress paint.
        backgroundPaint.setColor(Color.parseColor(String.format("#%06X", (0xFFFFFF & backgroundColor))));

        if (typedArray != null) {
            typedArray.recycle();
        }

        //Inner text
        textPaint = new TextPaint();
        textPaint.setColor(progressTextColor);
        // This fixed colour replaces progressTextColor just set; only setTextColor later changes
        // textPaint's colour.
        textPaint.setColor(Color.parseColor("#4143b2"));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        //Inner text
        titlePaint = new TextPaint();
        titlePaint.setColor(progressTextColor);
        titlePaint.setColor(Color.parseColor("#4143b2"));
        titlePaint.setTextSize(textSize);
        titlePaint.setAntiAlias(true);
        //Inner text
        percentPaint = new TextPaint();
        percentPaint.setColor(progressTextColor);
        percentPaint.setColor(Color.parseColor("#4143b2"));
        percentPaint.setTextSize(textSize);
        percentPaint.setAntiAlias(true);
    }


    private float mRadius;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        System.out.println("onSizeChanged"+width);
        // The radius comes from the width field, not from w; for example, width 400 gives mRadius
        // 200.
        mRadius = width/2.0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

        System.out.println("onSizeChanged:"+width);
        // Both dimensions come from the width field, whatever the parent's measure specs allow, so
        // the view is square, and 0 by 0 unless the width constructor was used.
        this.setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"fonts/SFUGlytusRegular.TTF");

        // Half the background stroke in pixels, used as an inset so the stroke, centred on the arc
        // path, stays inside the view: backgroundWidth 10 at density 2 gives 10px, and with
        // mRadius 200 the bounds run from 10 to 390.
        float calculatedStrokeWidth = backgroundWidth * getResources().getDisplayMetrics().density / 2;

        mArcBounds.set(calculatedStrokeWidth, calculatedStrokeWidth, mRadius * 2 - calculatedStrokeWidth, mRadius * 2 - calculatedStrokeWidth);
        // The full-circle track is drawn first so the progress arc drawn next lies on top of it.
        canvas.drawArc(mArcBounds, 0, 360, false, backgroundPaint);


        // Starts at 270 degrees (the top) and sweeps clockwise by drawUpto/maxValue of a full
        // turn; with maxValue 360, progress 90 sweeps a quarter.
        canvas.drawArc(mArcBounds,   //Rect bounds
                270,  //start
                (drawUpto / getMaxValue()) * 360,  //sweep
                false,
                progressBarPaint);

        // Null or empty affixes are turned into "" on each draw.
        if ((suffix == null) || (TextUtils.isEmpty(suffix))) {
            suffix = "";
        }

        if ((prefix == null) || (TextUtils.isEmpty(prefix))) {
            prefix = "";
        }
        textPaint.setTypeface(tf);
        titlePaint.setTypeface(tf);
        percentPaint.setTypeface(tf);

        // Text sizes scale with the radius: mRadius 200 gives 76px for the value, 45px for "%"
        // and, below, 55px for the title.
        textPaint.setTextSize(mRadius*76/200);
        percentPaint.setTextSize(mRadius*45/200);
        if (!TextUtils.isEmpty(text)) {
            // Centred horizontally on the view width, with the baseline at the vertical centre
            // mRadius.
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2,  mRadius , textPaint);
            // "%" starts 6px after the end of the value text, drawn in the smaller percentPaint.
            canvas.drawText("%", (getWidth() - textPaint.measureText(text)) / 2 + textPaint.measureText(text)+6, mRadius , percentPaint);
        }

        titlePaint.setTextSize(mRadius*55/200);
        // The ascent is negative, so this sum is usually negative, and half of it moves the title
        // baseline up from 1.5 mRadius: ascent -40 and descent 10 give 285 for mRadius 200.
        float fontHeight = titlePaint.descent() + titlePaint.ascent();
        // The title is drawn on every pass, even when it is empty.
        canvas.drawText(textTitle, (getWidth() - titlePaint.measureText(textTitle)) / 2,( 3 *mRadius)/2+(fontHeight/2), titlePaint);
        canvas.restore();
    }

    public void setProgress(float progress) {
        // Stored as given, with no clamping to maxValue.
        this.drawUpto = progress;
        invalidate();
    }

    public float getProgress() {
        return drawUpto;
    }

    public float getProgressPercentage() {
        // For example, drawUpto 90 with maxValue 360 gives 25.
        return (drawUpto / getMaxValue()) * 100;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        // Unlike initPaints, this keeps the colour's alpha as given.
        progressBarPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(String color) {
        // Only the paint changes, and progressColor keeps its previous value; Color.parseColor
        // throws IllegalArgumentException for strings it can't parse.
        progressBarPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    /**
     * Overrides View.setBackgroundColor, so it colours the ring track and not the view's
     * background.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundColor(String color) {
        // Same as the int overload, except that backgroundColor is left unchanged.
        backgroundPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        // maxValue divides progress in onDraw and getProgressPercentage, so 0 gives an infinite or
        // NaN ratio.
        this.maxValue = maxValue;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // The dp value times density, as in initPaints; onDraw's arc inset follows
        // backgroundWidth, not this value.
        progressBarPaint.setStrokeWidth(strokeWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setBackgroundWidth(float backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
        // Also changes the arc inset that onDraw computes from backgroundWidth.
        backgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public float getBackgroundWidth() {
        return this.backgroundWidth;
    }

    public void setText(String text) {
        // Drawn only when non-empty, and then followed by "%".
        this.text = text;
        invalidate();
    }

    public void setTextTitle(String text) {
        this.textTitle = text;
        invalidate();
    }

    public String getText() {
        return this.text;
    }

    public void setTextColor(int color) {
        this.progressTextColor = color;
        // Only the value text's paint changes; the title and "%" keep their colour.
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(String color) {
        // As the int overload, but progressTextColor is left unchanged.
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public int getTextColor() {
        return progressTextColor;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        invalidate();
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        invalidate();
    }

}
