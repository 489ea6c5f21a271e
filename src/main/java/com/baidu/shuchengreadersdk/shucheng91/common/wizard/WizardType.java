package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

/**
 * Keys activeWizards and the shown flags; chapter_download builds no layout in WizardOverlay.
 */
public enum WizardType {
	
	text_viewer,  // read interaction tips
	
	chapter_download,  // chapter download tips

}
