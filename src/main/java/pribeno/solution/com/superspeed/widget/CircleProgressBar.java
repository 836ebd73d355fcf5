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

/**
 * Ring with centred text; the view is always measured as a width x width square, so its size comes
 * from the width passed to the two-int constructor.
 */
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
    private Paint bacgroundPaint;

    private RectF mArcBounds = new RectF();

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
    private Paint textPaint,textPaintChar,textPaintP;


    public CircleProgressBar(Context context) {
        super(context);
        initPaints(context, null);
    }

    //Init basic width
    public CircleProgressBar(Context context, int width, float widthStroke) {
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

        // Attributes are read by index into R.styleable.CircleProgressBar, so the indices must
        // follow that array's order.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        progressColor = typedArray.getColor(4, 0xFF0000FF);
        backgroundColor = typedArray.getColor(0, 0xFF888888);
        strokeWidth = typedArray.getFloat(8, 10);
        backgroundWidth = typedArray.getFloat(1, 10);
        roundedCorners = typedArray.getBoolean(7, false);
        maxValue = typedArray.getFloat(2, 100);
        progressTextColor = typedArray.getColor(6, 0xFF000000);
        textSize = typedArray.getDimension(10, 36);
        suffix = typedArray.getString(9);
        prefix = typedArray.getString(3);
        text = typedArray.getString(5);

        //Apply basic width
        backgroundWidth = strokeWidth = widthStroke;
        // Progress is measured in degrees: setProgress(90) gives a 90 degree sweep and
        // getProgressPercentage() returns 25.
        maxValue = 360;

        //Progress color
        progressBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressBarPaint.setStyle(Paint.Style.FILL);
        progressBarPaint.setColor(progressColor);
        progressBarPaint.setStyle(Paint.Style.STROKE);
        progressBarPaint.setStrokeWidth(strokeWidth * getResources().getDisplayMetrics().density);
        progressBarPaint.setStrokeCap(Paint.Cap.SQUARE);
        // The 0xFFFFFF mask drops the alpha byte, so the paint is always opaque: 0x800000FF
        // becomes "#0000FF".
        String hex1 = String.format("#%06X", (0xFFFFFF & progressColor));
        progressBarPaint.setColor(Color.parseColor(hex1));

        //Background
        bacgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bacgroundPaint.setStyle(Paint.Style.FILL);
        bacgroundPaint.setColor(backgroundColor);
        bacgroundPaint.setStyle(Paint.Style.STROKE);
        bacgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        bacgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        String hex2 = String.format("#%06X", (0xFFFFFF & backgroundColor));
        bacgroundPaint.setColor(Color.parseColor(hex2));

        // Recycled only after every attribute value has been copied into a field.
        if (typedArray != null) {
            typedArray.recycle();
        }

        //Inner text
        textPaint = new TextPaint();
        textPaint.setColor(progressTextColor);
        String hex5 = String.format("#%06X", (0xFFFFFF & progressTextColor));
        // The fixed colour replaces progressTextColor, so the attribute does not change the paint;
        // only setTextColor(...) does, and only for textPaint.
        textPaint.setColor(Color.parseColor("#4143b2"));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        //Inner text
        textPaintChar = new TextPaint();
        textPaintChar.setColor(progressTextColor);
        textPaintChar.setColor(Color.parseColor("#4143b2"));
        textPaintChar.setTextSize(textSize);
        textPaintChar.setAntiAlias(true);
        //Inner text
        textPaintP = new TextPaint();
        textPaintP.setColor(progressTextColor);
        textPaintP.setColor(Color.parseColor("#4143b2"));
        textPaintP.setTextSize(textSize);
        textPaintP.setAntiAlias(true);
    }


    private float mRadius;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        System.out.println("onSizeChanged"+width);
        // The radius comes from the width field, not from w, matching the size set in onMeasure.
        mRadius = width/2.0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

        System.out.println("onSizeChanged:"+width);
        // The measure specs never limit the size; the view asks for width x width in every layout.
        this.setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"fonts/SFUGlytusRegular.TTF");

        // Half the stroke in pixels. Insetting the arc bounds by it keeps the stroke inside the
        // view: width 200, 10dp at density 2 gives 20px, so the bounds run from 10 to 190.
        float calculatedStrokeWidth = backgroundWidth * getResources().getDisplayMetrics().density / 2;

        mArcBounds.set(calculatedStrokeWidth, calculatedStrokeWidth, mRadius * 2 - calculatedStrokeWidth, mRadius * 2 - calculatedStrokeWidth);
        canvas.drawArc(mArcBounds, 0, 360, false, bacgroundPaint);


        // 270 degrees is twelve o'clock, and the sweep runs clockwise from there.
        canvas.drawArc(mArcBounds,   //Rect bounds
                270,  //start
                (drawUpto / getMaxValue()) * 360,  //sweep
                false,
                progressBarPaint);

        // A null suffix or prefix becomes "" on the first draw, so the getters return "" from then
        // on.
        if ((suffix == null) || (TextUtils.isEmpty(suffix))) {
            suffix = "";
        }

        if ((prefix == null) || (TextUtils.isEmpty(prefix))) {
            prefix = "";
        }
        textPaint.setTypeface(tf);
        textPaintChar.setTypeface(tf);
        textPaintP.setTypeface(tf);

        // Text sizes scale with the radius: a radius of 100 gives 38 for the value, 22.5 for the
        // "%" and 27.5 for the title.
        textPaint.setTextSize(mRadius*76/200);
        textPaintP.setTextSize(mRadius*45/200);
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2,  mRadius , textPaint);
            // "%" starts 6px after the end of the value text, drawn in the smaller textPaintP.
            canvas.drawText("%", (getWidth() - textPaint.measureText(text)) / 2 + textPaint.measureText(text)+6, mRadius , textPaintP);
        }

        textPaintChar.setTextSize(mRadius*55/200);
        // ascent is negative, so this sum is negative for most fonts; adding half of it raises the
        // baseline so the title sits centred near three quarters of the height.
        float fontHeight = textPaintChar.descent() + textPaintChar.ascent();
        canvas.drawText(textTitle, (getWidth() - textPaintChar.measureText(textTitle)) / 2,( 3 *mRadius)/2+(fontHeight/2), textPaintChar);
        canvas.restore();
    }

    public void setProgress(float progress) {
        this.drawUpto = progress;
        invalidate();
    }

    public float getProgress() {
        return drawUpto;
    }

    public float getProgressPercentage() {
        return (drawUpto / getMaxValue()) * 100;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        progressBarPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(String color) {
        progressBarPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        bacgroundPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundColor(String color) {
        bacgroundPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        progressBarPaint.setStrokeWidth(strokeWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setBackgroundWidth(float backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
        bacgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public float getBackgroundWidth() {
        return this.backgroundWidth;
    }

    public void setText(String text) {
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
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(String color) {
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
