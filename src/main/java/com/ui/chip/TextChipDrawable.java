/*
 * Draws a shape background with a centred text label and an ArrowEdge on its bottom edge. The
 * drawable is shifted sideways to stay inside viewportRect. computeHorizontalOffset measures how
 * far the bounds overflow that rectangle, and draw moves the whole drawable by that amount.
 * buildEdgeTreatment moves the edge the opposite way, clamped to the available width. When
 * shapeAppearanceDirty is set, a bounds change rebuilds the edge.
 */
package com.ui.chip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.layout.LayoutChangeListener;
import com.shape.ArrowEdge;
import com.shape.OffsetEdge;
import com.shape.ShapeBackgroundDrawable;
import com.shape.ShapeModelBuilder;
import com.style.TextStyle;
import com.textdraw.TextDelegate;
import com.textdraw.TextHelper;

public final class TextChipDrawable extends ShapeBackgroundDrawable implements TextDelegate {
   public final Context context;
   /**
    * Radius of the ArrowEdge; draw also lifts the content by (√2 − 1) times this value.
    */
   public int offsetRadius;
   public final TextHelper textState;
   /**
    * Rectangle the drawable must stay within; its left and right sides drive the horizontal
    * offset.
    */
   public final Rect viewportRect;
   public int horizontalPadding;
   public CharSequence text;
   public int minWidth;
   public float scaleY;
   public int edgeInset;
   public int edgeSpacing;
   public boolean shapeAppearanceDirty;
   /**
    * Multiplied by 255 for the text alpha, so 1.0 gives 255 and 0.5 gives 127.
    */
   public float alphaScale;
   public final LayoutChangeListener updateCallback;
   public final Paint.FontMetrics fontMetrics;
   public int minHeight;
   public float scaleX;
   /**
    * Vertical scale pivot as a fraction of the height; the default of 0.5 scales around the
    * centre.
    */
   public float pivotYFraction;

   public TextChipDrawable(Context context, int styleRes) {
      super(context, null, 0, styleRes);
      this.fontMetrics = new Paint.FontMetrics();
      this.textState = new TextHelper(this);
      this.updateCallback = new LayoutChangeListener(this, 2);
      this.viewportRect = new Rect();
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.pivotYFraction = 0.5F;
      this.alphaScale = 1.0F;
      this.context = context;
      TextPaint textPaint = this.textState.textPaint;
      textPaint.density = context.getResources().getDisplayMetrics().density;
      // Centre alignment makes drawText treat x as the middle of the text, and draw passes
      // bounds.centerX() as that x.
      textPaint.setTextAlign(Paint.Align.CENTER);
   }

   public final OffsetEdge buildEdgeTreatment() {
      // The edge is shifted by the negated draw offset and clamped to ±(width − √2·radius)/2; for
      // example, width 100 and radius 10 give a limit of about 42.9, so a draw offset of 60 yields
      // −42.9.
      float offset = -this.computeHorizontalOffset();
      double width = this.getBounds().width();
      float maxOffset = (float) (width - Math.sqrt(2.0D) * this.offsetRadius) / 2.0F;
      return new OffsetEdge(new ArrowEdge(this.offsetRadius), Math.min(Math.max(offset, -maxOffset), maxOffset));
   }

   public final float computeHorizontalOffset() {
      // A right overflow (viewport.right − bounds.right − inset − spacing below 0) is returned as
      // is; otherwise a positive left overflow is returned; otherwise 0. For example, viewport
      // right 300, bounds right 320, inset 4 and spacing 2 give −26, a shift of 26 to the left.
      return this.viewportRect.right - this.getBounds().right - this.edgeInset - this.edgeSpacing < 0 ? (float)(this.viewportRect.right - this.getBounds().right - this.edgeInset - this.edgeSpacing) : (this.viewportRect.left - this.getBounds().left - this.edgeInset + this.edgeSpacing > 0 ? (float)(this.viewportRect.left - this.getBounds().left - this.edgeInset + this.edgeSpacing) : 0.0F);
   }

   @Override
   public final void draw(Canvas canvas) {
      canvas.save();
      float offsetX = this.computeHorizontalOffset();
      // The lift is (√2 − 1)·radius, so radius 10 moves the content up about 4.14 px.
      float offsetY = (float) -(Math.sqrt(2.0D) * this.offsetRadius - this.offsetRadius);
      float scaleX = this.scaleX;
      float scaleY = this.scaleY;
      float left = this.getBounds().left;
      float pivotX = this.getBounds().width() * 0.5F + left;
      float top = this.getBounds().top;
      // The scale is applied before the translation, so the horizontal offset is scaled with it.
      canvas.scale(scaleX, scaleY, pivotX, this.getBounds().height() * this.pivotYFraction + top);
      canvas.translate(offsetX, offsetY);
      super.draw(canvas);
      if (this.text != null) {
         Rect bounds = this.getBounds();
         float centerY = bounds.centerY();
         TextHelper textState = this.textState;
         textState.textPaint.getFontMetrics(this.fontMetrics);
         Paint.FontMetrics metrics = this.fontMetrics;
         // Since ascent is negative, this centres the glyph box on centerY; ascent −20 and descent
         // 5 at centerY 50 give 57.5, truncated to 57.
         int baseline = (int) (centerY - (metrics.descent + metrics.ascent) / 2.0F);
         TextStyle textAppearance = textState.textAppearance;
         TextPaint textPaint = textState.textPaint;
         // Without a text appearance, the paint keeps its current state and alpha.
         if (textAppearance != null) {
            textPaint.drawableState = this.getState();
            textState.textAppearance.updateDrawState(this.context, textPaint, textState.fontCallback);
            textPaint.setAlpha((int) (this.alphaScale * 255.0F));
         }

         CharSequence sequence = this.text;
         canvas.drawText(sequence, 0, sequence.length(), (float) bounds.centerX(), (float) baseline, textPaint);
      }

      // This restore pairs with the save at the start, so the scale and translation do not reach
      // later drawing.
      canvas.restore();
   }

   @Override
   public final int getIntrinsicHeight() {
      float textSize = this.textState.textPaint.getTextSize();
      // The height is the larger of the text size and minHeight.
      return (int) Math.max(textSize, (float) this.minHeight);
   }

   @Override
   public final int getIntrinsicWidth() {
      float padding = (float) (this.horizontalPadding * 2);
      float textWidth = 0.0F;
      if (this.text != null) {
         textWidth = this.textState.measureText(this.text.toString());
      }

      // The width is twice horizontalPadding plus the measured text width, and never less than
      // minWidth; padding 8 and text width 40 give 56.
      return (int) Math.max(padding + textWidth, (float) this.minWidth);
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // The edge depends on the new bounds' width and position, but it is rebuilt only while
      // shapeAppearanceDirty is set.
      if (this.shapeAppearanceDirty) {
         ShapeModelBuilder builder = this.shapeState.appearance.toBuilder();
         builder.bottomEdge = this.buildEdgeTreatment();
         this.setShapeAppearanceModel(builder.build());
      }
   }
}
