// Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout (FlycoTabLayout_Lib 2.1.2,
// served only from JitPack): a row of equal tabs, icon above title; a tap selects the tab (its
// selected icon and a red title) and tells the listener, a tap on the current tab reselects it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list gives an empty row here with no error, and a null list throws
     * NullPointerException; FlycoTabLayout's setTabData throws IllegalStateException for a null or
     * empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        entities = tabEntities;
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == current) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                        return;
                    }
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(0);
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    /**
     * The title colours are fixed here, and XML attributes are ignored; FlycoTabLayout takes them
     * from its textSelectColor and textUnselectColor attributes.
     */
    private void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = entities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? Color.parseColor("#D32F2F") : Color.parseColor("#616161"));
        }
    }
}
