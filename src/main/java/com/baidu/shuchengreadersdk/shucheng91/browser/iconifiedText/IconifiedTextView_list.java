/*
 * One horizontal list row built from an IconifiedItem: an icon followed by a text label 60 dp
 * high. IconifiedAdapter rebinds it through setText, setIcon, setTextSize and setColor, and each
 * color change re-applies the theme through ThemeManager, in the same order as the constructor.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

public class IconifiedTextView_list extends LinearLayout {

   private TextView text;
   private ImageView icon;
   
   /**
    * This constructor and the next leave text and icon null, so the setters throw
    * NullPointerException on rows built this way.
    */
   public IconifiedTextView_list(Context context) {
      super(context);
   }

   public IconifiedTextView_list(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public IconifiedTextView_list(Context context, IconifiedItem aItem) {
      super(context);
      this.setOrientation(HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL);
      icon = new ImageView(context);
      icon.setImageDrawable(aItem.getIcon());
      addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT));
      // 60 dp converted to pixels and used as the label's height.
      int minHeight = AppUtils.dipToPx(60.0F);
      text = new TextView(context);
      text.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, minHeight));
      String rs=aItem.getText();
      // Copies the item's text; a null text throws NullPointerException here.
      String destest = new String(rs);
      text.setText(destest);
      text.setTextSize(17f);
   // Marquee ellipsizing with at most two lines; the adapter later replaces the 17 size through
   // setTextSize.
   text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
   text.setGravity(Gravity.CENTER_VERTICAL);
      text.setMaxLines(2);
      ThemeManager.getInstance().applyTheme(text, false);
      addView(text);
   }

   public void setText(String words) {
      text.setText(words);
   }

   public void setTextSize(int size) {
      text.setTextSize(size);
   }

   public void setColor(int color) {
      text.setTextColor(color);
      ThemeManager.getInstance().applyTheme(text, false);
   }
   public void setColor(ColorStateList colors) {
      text.setTextColor(colors);
      ThemeManager.getInstance().applyTheme(text, false);
   }
   public void setIcon(Drawable bullet) {
      icon.setImageDrawable(bullet);
   }
}
