/*
 * Activity matcher that accepts only non-null activities of type magazine_online or text_view; a
 * null activity and every other type give false.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

class ReaderActivityFilter implements ActivityMatcher {
   final PurchaseHintActivity activity;

   ReaderActivityFilter(PurchaseHintActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean matches(BaseActivity candidate) {
      boolean matched;
      if(candidate != null) {
         // For example, a bookshop activity falls through to the false result.
         ActivityType type = candidate.getActivityType();
         if(type == ActivityType.magazine_online || type == ActivityType.text_view) {
            matched = true;
            return matched;
         }
      }

      matched = false;
      return matched;
   }
}
