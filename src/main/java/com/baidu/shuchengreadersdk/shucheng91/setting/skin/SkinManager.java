/*
 * Lazily created singleton that, on first use, parses the skin_config raw resource into SkinItem
 * entries keyed by code, then answers lookups from that map. Loading runs once in the private
 * constructor, so the first getInstance call needs ApplicationInit.appContext to be set. The apply
 * methods pass colour filtering of views and drawables to ThemeManager.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.skin;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

import android.content.res.Resources;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.nd.android.pandareaderlib.xml.XmlUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SkinManager {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile SkinManager instance;

    /**
     * Keeps the config's item order. A repeated code replaces the earlier item but keeps that
     * item's first position.
     */
    private LinkedHashMap<String, SkinItem> skinMap = new LinkedHashMap<>();

    private SkinManager(){
        loadConfig();
    }

    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    public SkinItem getSkin(String code) {
        // Null when nothing was loaded or the code is unknown.
        return isEmpty() ? null : skinMap.get(code);
    }

    public boolean isEmpty() {
        return skinMap == null || skinMap.isEmpty();
    }

    public String resolveCode(String code) {
        if (isEmpty() || !skinMap.containsKey(code)) {
            // For example, resolveCode("x") returns "default" when no item has code x. The
            // fallback itself is not checked against the map.
            return "default";
        } else {
            return code;
        }
    }

    private void loadConfig() {
        Resources res = ApplicationInit.appContext.getResources();
        Document document = XmlUtils.parse(res.openRawResource(R.raw.skin_config));
        // A null parse result, or no item children, leaves the map empty. Then getSkin returns
        // null and resolveCode returns "default".
        if (document != null) {
            Element drr = document.getDocumentElement();
            List<Element> itemEls = XmlUtils.getChildElements(drr, "item");
            if (itemEls != null && !itemEls.isEmpty()) {
                for (Element el : itemEls) {
                    if (el != null) {
                        SkinItem item = new SkinItem();
                        item.type = SkinType.parseType(XmlUtils.getChildValue(el, "type"));
                        item.code = XmlUtils.getChildValue(el, "code");
                        item.title = XmlUtils.getChildValue(el, "title");
                        item.scIcon = XmlUtils.getChildValue(el, "sc_icon");
                        item.preview = XmlUtils.getChildValue(el, "preview");
                        item.data = XmlUtils.getChildValue(el, "data");
                        item.description = XmlUtils.getChildValue(el, "description");

                        skinMap.put(item.code, item);
                    }
                }
            }
        }
    }

    // Colour filters of the current skin, through ThemeManager; isNormal takes the filter off.

    public void applyImageFilter(View view, boolean isNormal) {
        ThemeManager.getInstance().applyImageTheme(view, isNormal);
    }

    public void applyCompoundFilter(View view, boolean isNormal) {
        ThemeManager.getInstance().applyTextTheme(view, isNormal);
    }

    public void applyViewFilter(View view, boolean isNormal) {
        // Filters the view's background drawable, not the view itself.
        ThemeManager.getInstance().applyDrawableTheme(view.getBackground(), isNormal);
    }

    public void applyDrawableFilter(Drawable drawable, boolean isNormal) {
        ThemeManager.getInstance().applyDrawableTheme(drawable, isNormal);
    }
}
