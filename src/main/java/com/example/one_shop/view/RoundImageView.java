/*
 * Draws the image clipped to a centred circle, with optional outer and inner rings taken from
 * roundedimageview attributes. The image is drawn into an offscreen layer, and everything outside
 * the inner circle is erased there. The rings are then stroked over the result, each taking one
 * border thickness inward from the edge.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.one_shop.R;

/**
 * 圆形图片，可带内外两圈边框
 */
public class RoundImageView extends ImageView {
	private int thickness, insideColor, outsideColor;
	private static final PorterDuffXfermode DST_OUT = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path outside = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
		thickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
		// A colour of 0 means that ring is neither drawn nor given any space.
		insideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
		outsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
		// 外圈、内圈各占一个边框宽度
		float inner = r - thickness * ((outsideColor != 0 ? 1 : 0) + (insideColor != 0 ? 1 : 0));
		// The offscreen layer limits the DST_OUT erase to the image, so whatever is behind the
		// view is not cleared.
		int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		// 擦掉圆外的部分（反向填充的圆），四角透明
		outside.reset();
		outside.addCircle(cx, cy, inner, Path.Direction.CW);
		outside.setFillType(Path.FillType.INVERSE_WINDING);
		paint.setXfermode(DST_OUT);
		canvas.drawPath(outside, paint);
		// Resetting the mode keeps it off the ring strokes, which reuse this paint.
		paint.setXfermode(null);
		canvas.restoreToCount(save);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(thickness);
		if (outsideColor != 0) {
			paint.setColor(outsideColor);
			// Strokes are centred on their radius: at r 40 and thickness 4, the outer ring covers
			// 36 to 40 and the inner ring 32 to 36.
			canvas.drawCircle(cx, cy, r - thickness / 2f, paint);
		}
		if (insideColor != 0) {
			paint.setColor(insideColor);
			canvas.drawCircle(cx, cy, inner + thickness / 2f, paint);
		}
	}
}
