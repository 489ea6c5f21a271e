/*
 * Carries ViewPager selection changes into the PagerLayout, its indicator and its change listener.
 * Scroll callbacks are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.support.v4.view.ViewPager;

import com.baidu.shuchengreadersdk.shucheng91.common.widget.CircleFlowIndicator;

class PagerLayoutPageListener implements ViewPager.OnPageChangeListener {

   PagerLayoutPageListener(PagerLayout pagerLayout) {
      this.pager = pagerLayout;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // currentItem is stored first, so the indicator and the listener below both read the new
      // index.
      this.pager.currentItem = position;
      if (this.pager.indicator != null) {
         // The cast depends on indicatorType. With ADVANCED the indicator must be a
         // CircleFlowIndicator, and otherwise a PagerIndicator, or the cast throws.
         if (this.pager.indicatorType == IndicatorType.ADVANCED) {
            ((CircleFlowIndicator) this.pager.indicator).onPageSelected(this.pager.indicator, position);
         } else {
            ((PagerIndicator) this.pager.indicator).setIndex(this.pager.currentItem);
         }
      }

      // Outside code is notified only after the indicator has been updated.
      if (this.pager.pagerChangedListener != null) {
         this.pager.pagerChangedListener.onPageSelected(this.pager.currentItem);
      }

   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   final PagerLayout pager;
}
