/*
 * Draws a divider drawable between RecyclerView items in a vertical or horizontal list.
 * getItemOffsets reserves height pixels below or to the right of every item, and onDraw paints the
 * divider inside that reserved strip using each child's decorated bounds. A skip predicate decides
 * per attached child whether its divider is drawn; the default skips the last child, and
 * setUserContinueFun replaces it. Offsets are still reserved for skipped items.
 */
package com.belrelix.welderen.basic.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
   public static final int HORIZONTAL = 0;
   private static final int[] ATTRS = new int[]{16843284};
   private static final String TAG = "DividerItem";
   public static final int VERTICAL = 1;
   /**
    * Reused for each child's bounds so drawing allocates no Rect per child.
    */
   private final Rect mBounds = new Rect();
   /**
    * Serves both as the reserved offset and as the drawn thickness, so the two stay equal; at 0
    * nothing shows.
    */
   private int height = 0;
   private Drawable mDivider;
   private int mOrientation;
   private DividerItemDecoration.IContinueFun userContinueFun = null;
   // by default no divider is drawn after the last item
   private DividerItemDecoration.IContinueFun defContinueFun = (position, count) -> position == count - 1;


   public DividerItemDecoration(Context context, int orientation) {
      TypedArray array = context.obtainStyledAttributes(ATTRS);
      this.mDivider = array.getDrawable(0);
      // A missing drawable is only logged; offsets and drawing are then skipped until setDrawable
      // supplies one.
      if(this.mDivider == null) {
         Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
      }

      array.recycle();
      this.setOrientation(orientation);
   }

   public static boolean isLastItem(int position, int count) {
      return position == count - 1;
   }

   private void drawHorizontal(Canvas canvas, RecyclerView parent) {
      canvas.save();
      int top;
      int bottom;
      // With clipToPadding the dividers are clipped to the padded area; without it they span the
      // full height of the list.
      if(parent.getClipToPadding()) {
         top = parent.getPaddingTop();
         bottom = parent.getHeight() - parent.getPaddingBottom();
         canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
      } else {
         bottom = parent.getHeight();
         top = 0;
      }

      int childCount = parent.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         // Draws only when the active predicate returns false; a user predicate, once set, fully
         // replaces the default, so it must handle the last item itself.
         if(this.userContinueFun != null?!this.userContinueFun.isContinue(i, childCount):!this.defContinueFun.isContinue(i, childCount)) {
            View child = parent.getChildAt(i);
            // Bounds include decoration offsets and margins, so right is the outer edge of the
            // reserved strip and the divider fills the last height pixels before it.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.mBounds);
            int right = this.mBounds.right;
            // Adding translationX moves the divider together with a child that is shifted, for
            // example during an animation.
            right = Math.round(child.getTranslationX()) + right;
            int left = right - this.height;
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(canvas);
         }
      }

      canvas.restore();
   }

   private void drawVertical(Canvas canvas, RecyclerView parent) {
      canvas.save();
      int left;
      int right;
      if(parent.getClipToPadding()) {
         left = parent.getPaddingLeft();
         right = parent.getWidth() - parent.getPaddingRight();
         canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
      } else {
         right = parent.getWidth();
         left = 0;
      }

      int childCount = parent.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         if(this.userContinueFun != null?!this.userContinueFun.isContinue(i, childCount):!this.defContinueFun.isContinue(i, childCount)) {
            View child = parent.getChildAt(i);
            // Example: a child with decorated bottom 300, translationY 0 and height 2 gets a
            // divider from y 298 to 300, the strip getItemOffsets reserved below it.
            parent.getDecoratedBoundsWithMargins(child, this.mBounds);
            int bottom = this.mBounds.bottom;
            bottom = Math.round(child.getTranslationY()) + bottom;
            int top = bottom - this.height;
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(canvas);
         }
      }

      canvas.restore();
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // No drawable means no space is reserved, matching onDraw, which also draws nothing then.
      if(this.mDivider == null) {
         outRect.set(0, 0, 0, 0);
      } else if(this.mOrientation == 1) {
         outRect.set(0, 0, 0, this.height);
      } else {
         outRect.set(0, 0, this.height, 0);
      }

   }

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      // Without a layout manager nothing is drawn; drawHorizontal calls the layout manager
      // directly.
      if(parent.getLayoutManager() != null) {
         if(this.mDivider != null) {
            if(this.mOrientation == 1) {
               this.drawVertical(canvas, parent);
            } else {
               this.drawHorizontal(canvas, parent);
            }

         }
      }
   }

   public void setDrawable(@NonNull Drawable drawable) {
      // The annotation does not stop a null at runtime, so this check turns one into an
      // IllegalArgumentException.
      if(drawable == null) {
         throw new IllegalArgumentException("Drawable cannot be null.");
      } else {
         this.mDivider = drawable;
      }
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public void setOrientation(int orientation) {
      // Only 0 and 1 are accepted; anything else throws, including when passed to the constructor.
      if(orientation != 0 && orientation != 1) {
         throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
      } else {
         this.mOrientation = orientation;
      }
   }

   /**
    * Passing null reverts to the default last-item rule.
    */
   public void setUserContinueFun(DividerItemDecoration.IContinueFun continueFun) {
      this.userContinueFun = continueFun;
   }

   public interface IContinueFun {
      boolean isContinue(int position, int count);
   }
}
