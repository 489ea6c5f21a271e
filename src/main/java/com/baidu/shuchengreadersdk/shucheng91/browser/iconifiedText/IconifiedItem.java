/*
 * Pairs a label with an icon and orders items by label text.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText;

import android.graphics.drawable.Drawable;

public class IconifiedItem implements Comparable {
   private String text;
   private Drawable icon;
   private boolean checked = false;

   public int compareTo(Object o) {
      IconifiedItem other = (IconifiedItem)o;
      return this.compareByText(other);
   }

   public IconifiedItem(String txt, Drawable bullet) {
      text = txt;
      icon = bullet;
   }

   public String getText() {
      return text;
   }

   public Drawable getIcon() {
      return icon;
   }

   /**
    * Throws IllegalArgumentException when this item's text is null; a null text on the other item
    * makes String.compareTo throw NullPointerException.
    */
   public int compareByText(IconifiedItem other) {
      if(text == null)
      throw new IllegalArgumentException();
      return text.compareTo(other.getText());
   }
}
