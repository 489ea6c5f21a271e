package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;

import java.io.InputStream;

/**
 * The reader's settings, kept in the "setting" preferences. Each setter stores its value at once;
 * several readers reach one setting under different names (page-turn mode, night mode, screen
 * orientation, keep-last-line, single-hand mode).
 */
public class ReaderSettings {
    private static final String PREFS = "setting";
    private static ReaderSettings instance;

    private final SharedPreferences prefs;

    private int fontSize;
    private int rowSpacing;
    private int wordSpacing;
    private int customRowSpacing;
    private int customWordSpacing;
    private int formatIndex;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    private int turnPageMode;
    private boolean turnPageEffect;
    private boolean saveOneLine;
    private boolean alwaysTurnNext;
    private boolean nightMode;
    private boolean fullScreen;
    private boolean showChapterName;
    private boolean showReadDetail;
    private int eyeStrainOption;
    private int screenOrientation;
    private boolean powerMode;
    private int powerSaveMode;
    private int savePowerLevel;
    private int brightness;
    private boolean maxBrightness;
    private int sortType;
    private int viewStyle;
    private int rollingMode;
    private int rollingProgress;
    private int progressMode;
    private int progress;
    private String typeface;
    private int typefaceIndex;
    private int noteColor;
    private int colorStyle;
    private int themeIndex;
    private int pageStyle;
    private boolean settingChanged;
    private boolean defaultRestored;
    private boolean selecting;

    /** Paragraphs are set apart by extra space when the paragraph spacing is above 0. */
    public boolean paragraphSpacing;
    private int paragraphSpacingValue;
    public boolean smoothScroll = true;

    public static synchronized ReaderSettings getInstance() {
        if (instance == null) {
            instance = new ReaderSettings(ApplicationInit.appContext);
        }
        return instance;
    }

    /** Reads every value again from the stored preferences. */
    public static void loadImageSettings() {
        getInstance().load();
    }

    private ReaderSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    private void load() {
        fontSize = prefs.getInt("fontSize", 20);
        rowSpacing = prefs.getInt("rowSpacing", 10);
        wordSpacing = prefs.getInt("wordSpacing", 0);
        customRowSpacing = prefs.getInt("customRowSpacing", 10);
        customWordSpacing = prefs.getInt("customWordSpacing", 0);
        formatIndex = prefs.getInt("formatIndex", 1);
        leftMargin = prefs.getInt("leftMargin", 20);
        rightMargin = prefs.getInt("rightMargin", 20);
        topMargin = prefs.getInt("topMargin", 28);
        bottomMargin = prefs.getInt("bottomMargin", 10);
        paragraphSpacingValue = prefs.getInt("paragraphSpacing", 2);
        paragraphSpacing = paragraphSpacingValue > 0;
        turnPageMode = prefs.getInt("turnPageMode", 1);
        turnPageEffect = prefs.getBoolean("turnPageEffect", true);
        saveOneLine = prefs.getBoolean("saveOneLine", false);
        alwaysTurnNext = prefs.getBoolean("alwaysTurnNext", false);
        nightMode = prefs.getBoolean("nightMode", false);
        fullScreen = prefs.getBoolean("fullScreen", true);
        showChapterName = prefs.getBoolean("showChapterName", true);
        showReadDetail = prefs.getBoolean("showReadDetail", true);
        eyeStrainOption = prefs.getInt("eyeStrainOption", 0);
        screenOrientation = prefs.getInt("screenOrientation", 0);
        powerMode = prefs.getBoolean("powerMode", true);
        powerSaveMode = prefs.getInt("powerSaveMode", 0);
        savePowerLevel = prefs.getInt("savePowerLevel", 20);
        brightness = prefs.getInt("brightness", 128);
        maxBrightness = prefs.getBoolean("maxBrightness", false);
        sortType = prefs.getInt("sortType", 0);
        viewStyle = prefs.getInt("viewStyle", 0);
        rollingMode = prefs.getInt("rollingMode", 0);
        rollingProgress = prefs.getInt("rollingProgress", 50);
        progressMode = prefs.getInt("progressMode", 0);
        progress = prefs.getInt("progress", 0);
        typeface = prefs.getString("typeface", "");
        typefaceIndex = prefs.getInt("typefaceIndex", 0);
        noteColor = prefs.getInt("noteColor", 0);
        colorStyle = prefs.getInt("colorStyle", 0);
        themeIndex = prefs.getInt("themeIndex", 0);
        pageStyle = prefs.getInt("pageStyle", 1);
        defaultRestored = prefs.getBoolean("defaultRestored", false);
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Writes the values out and waits until they are on disk. */
    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("fontSize", fontSize).putInt("rowSpacing", rowSpacing)
                .putInt("wordSpacing", wordSpacing).putInt("turnPageMode", turnPageMode)
                .putBoolean("nightMode", nightMode).putBoolean("fullScreen", fullScreen)
                .putInt("rollingMode", rollingMode).putInt("progress", progress)
                .putInt("progressMode", progressMode).putInt("screenOrientation", screenOrientation);
        editor.commit();
    }

    public void saveSettings() {
        save();
    }

    /** Clears every stored value, so the defaults apply again. */
    public void restoreDefaults() {
        prefs.edit().clear().commit();
        load();
    }

    // font and layout
    public int getFontSize() {
        return fontSize;
    }

    public int getTextSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        put("fontSize", fontSize);
    }

    public int getRowSpacing() {
        return rowSpacing;
    }

    public int getLineSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        put("rowSpacing", rowSpacing);
    }

    public int getWordSpacing() {
        return wordSpacing;
    }

    public int getPageGap() {
        return wordSpacing;
    }

    public int getTypesetMode() {
        return wordSpacing;
    }

    public void setWordSpacing(int wordSpacing) {
        this.wordSpacing = wordSpacing;
        put("wordSpacing", wordSpacing);
    }

    public int getCustomRowSpacing() {
        return customRowSpacing;
    }

    public void setCustomRowSpacing(int value) {
        customRowSpacing = value;
        put("customRowSpacing", value);
    }

    public int getCustomWordSpacing() {
        return customWordSpacing;
    }

    public void setCustomWordSpacing(int value) {
        customWordSpacing = value;
        put("customWordSpacing", value);
    }

    public int getFormatIndex() {
        return formatIndex;
    }

    public void setFormatIndex(int formatIndex) {
        this.formatIndex = formatIndex;
        put("formatIndex", formatIndex);
    }

    public int getParagraphSpacing() {
        return paragraphSpacingValue;
    }

    public int getTitleSpacing() {
        return paragraphSpacingValue;
    }

    public void setParagraphSpacing(int value) {
        paragraphSpacingValue = value;
        paragraphSpacing = value > 0;
        put("paragraphSpacing", value);
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int value) {
        leftMargin = value;
        put("leftMargin", value);
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int value) {
        rightMargin = value;
        put("rightMargin", value);
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int value) {
        topMargin = value;
        put("topMargin", value);
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int value) {
        bottomMargin = value;
        put("bottomMargin", value);
    }

    public String getFontName() {
        return typeface;
    }

    public String getFont() {
        return typeface;
    }

    public String getTypeface() {
        return typeface;
    }

    public String getTypefaceName() {
        return typeface;
    }

    public void setTypeface(String typeface, int index) {
        this.typeface = typeface;
        typefaceIndex = index;
        prefs.edit().putString("typeface", typeface).putInt("typefaceIndex", index).apply();
    }

    public String getBoldStyle() {
        return null;
    }

    public String getItalicStyle() {
        return null;
    }

    public String getUnderlineStyle() {
        return null;
    }

    public boolean isSimpleLayout() {
        return false;
    }

    // page turning: 0 scrolls up and down, 1 flips pages left and right
    public int getTurnPageMode() {
        return turnPageMode;
    }

    public int getPageTurnMode() {
        return turnPageMode;
    }

    public int getPageTurnSetting() {
        return turnPageMode;
    }

    public int getReadMode() {
        return turnPageMode;
    }

    public int getTurnMode() {
        return turnPageMode;
    }

    public int getFlipMode() {
        return turnPageMode;
    }

    public void setTurnPageMode(int mode) {
        turnPageMode = mode;
        put("turnPageMode", mode);
    }

    public boolean isTurnPageEffect() {
        return turnPageEffect;
    }

    public boolean isPageAnimationEnabled() {
        return turnPageEffect;
    }

    public void setTurnPageEffect(boolean value) {
        turnPageEffect = value;
        put("turnPageEffect", value);
    }

    public boolean isSaveOneLine() {
        return saveOneLine;
    }

    public boolean isKeepLastLine() {
        return saveOneLine;
    }

    public boolean isOverlapLastLine() {
        return saveOneLine;
    }

    public void setSaveOneLine(boolean value) {
        saveOneLine = value;
        put("saveOneLine", value);
    }

    public boolean isAlwaysTurnNext() {
        return alwaysTurnNext;
    }

    public boolean isSingleHandMode() {
        return alwaysTurnNext;
    }

    public void setAlwaysTurnNext(boolean value) {
        alwaysTurnNext = value;
        put("alwaysTurnNext", value);
    }

    public boolean isReversePageTurn() {
        return false;
    }

    public boolean isRandomFlip() {
        return false;
    }

    public boolean isFlatFlipEnabled() {
        return !turnPageEffect;
    }

    public boolean isAnimationDisabled() {
        return false;
    }

    public int getScrollEndAction() {
        return 0;
    }

    public int getShadowMode() {
        return turnPageEffect ? 1 : 0;
    }

    public int checkSizeChange() {
        return getShadowMode();
    }

    public int getRollingMode() {
        return rollingMode;
    }

    public void setRollingMode(int mode) {
        rollingMode = mode;
        put("rollingMode", mode);
    }

    public int getRollingProgress() {
        return rollingProgress;
    }

    public int getProgressMode() {
        return progressMode;
    }

    public int getProgress() {
        return progress;
    }

    /** Stores the seek mode and position; save also writes them through at once. */
    public void setProgress(int mode, int progress, boolean save) {
        progressMode = mode;
        this.progress = progress;
        if (mode == rollingMode) {
            rollingProgress = progress;
        }
        if (save) {
            prefs.edit().putInt("progressMode", mode).putInt("progress", progress)
                    .putInt("rollingProgress", rollingProgress).commit();
        }
    }

    // day and night
    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isDayMode() {
        return !nightMode;
    }

    /** SavePower.MODE_DAY (0) or SavePower.MODE_NIGHT (1). */
    public int getDayNightMode() {
        return nightMode ? 1 : 0;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        put("nightMode", nightMode);
    }

    public int getColorStyle() {
        return colorStyle;
    }

    public int getNoteColor() {
        return noteColor;
    }

    public void setNoteColor(int noteColor) {
        this.noteColor = noteColor;
        put("noteColor", noteColor);
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    public int getLayoutMode() {
        return 0;
    }

    // screen
    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        put("fullScreen", fullScreen);
    }

    public boolean isShowChapterName() {
        return showChapterName;
    }

    public boolean isHeaderShown() {
        return showChapterName;
    }

    public boolean isTitleBarVisible() {
        return showChapterName;
    }

    public int getHeaderMode() {
        return showChapterName ? 1 : 0;
    }

    public void setShowChapterName(boolean value) {
        showChapterName = value;
        put("showChapterName", value);
    }

    public boolean isShowReadDetail() {
        return showReadDetail;
    }

    public boolean isFooterShown() {
        return showReadDetail;
    }

    public void setShowReadDetail(boolean value) {
        showReadDetail = value;
        put("showReadDetail", value);
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public int getOrientation() {
        return screenOrientation;
    }

    public int getScreenDirection() {
        return screenOrientation;
    }

    public void setScreenOrientation(int value) {
        screenOrientation = value;
        put("screenOrientation", value);
    }

    public void setOrientation(int value) {
        setScreenOrientation(value);
    }

    public int getStoredState() {
        return screenOrientation;
    }

    public int getEyeStrainOption() {
        return eyeStrainOption;
    }

    public int getEyestrainLevel() {
        return eyeStrainOption;
    }

    public void setEyeStrainOption(int value) {
        eyeStrainOption = value;
        put("eyeStrainOption", value);
    }

    // brightness and power
    /** 1 (SavePower.MODE_SYSTEM) while the system brightness is followed. */
    public int getPowerMode() {
        return powerMode ? 1 : 0;
    }

    public void setPowerMode(boolean value) {
        powerMode = value;
        put("powerMode", value);
    }

    public int getPowerSaveMode() {
        return powerSaveMode;
    }

    public int getSavePowerMode() {
        return powerSaveMode;
    }

    public boolean isModeSetDisabled() {
        return powerSaveMode == 0;
    }

    public int getSavePowerLevel() {
        return savePowerLevel;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int value) {
        brightness = value;
        put("brightness", value);
    }

    public boolean isMaxBrightness() {
        return maxBrightness;
    }

    public boolean isFullBrightness() {
        return maxBrightness;
    }

    // shelf
    public int getSortType() {
        return sortType;
    }

    public void setSortType(int value) {
        sortType = value;
        put("sortType", value);
    }

    public int getViewStyle() {
        return viewStyle;
    }

    public int getShelfStyle() {
        return viewStyle;
    }

    public void setViewStyle(int value) {
        viewStyle = value;
        put("viewStyle", value);
    }

    // state flags
    public void setSettingChanged(boolean changed) {
        settingChanged = changed;
    }

    public boolean isSettingChanged() {
        return settingChanged;
    }

    public void setDefaultRestored(boolean value) {
        defaultRestored = value;
        put("defaultRestored", value);
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

    public int getDensity() {
        return ApplicationInit.appContext.getResources().getDisplayMetrics().densityDpi;
    }

    public InputStream getDefaultImageStream() {
        return ApplicationInit.appContext.getResources().openRawResource(R.drawable.sc_cover_background_min);
    }
}
