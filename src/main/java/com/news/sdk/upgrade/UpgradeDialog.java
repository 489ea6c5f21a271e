/*
 * Upgrade dialog built on BaseDialog that switches between a check layout and a completion layout
 * and restyles itself each time it is shown. The click listener made in initListeners must exist
 * before initViews runs, or the positive button is given a null listener; that listener runs any
 * confirm callback set through setPositiveButton and then dismisses the dialog. Because isEmbedded
 * returns false here, every style step keeps its default resources and the completion image stays
 * fully opaque.
 */
package com.news.sdk.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.sdk.R;
import com.news.sdk.dialog.BaseDialog;
import com.news.sdk.dialog.ClickCallback;

public class UpgradeDialog extends BaseDialog {

	/**
	 * Alpha values for the completion image: full opacity normally, half opacity when embedded.
	 */
	public static final float ENABLED_ALPHA = 1;
	public static final float DISABLED_ALPHA = 0.5f;

	private View complete_layout;
	private TextView title;
	private View check_layout, center_layout_progress;
	private TextView check_confirm_text;
	private TextView complete_confirm_text;
	private TextView positiveBtn;
	private View title_divide;
	private View buttons_divide;

	private ImageView complete_image;
	private View.OnClickListener clickListener;

	public UpgradeDialog(Context context) {
		super(context);
	}

	@Override
	public void setTitle(int resId) {
		// Needs initViews to have run first, since the title view is looked up there; before that
		// the field is null.
		title.setText(resId);
	}

	/**
	 * Replaces the button label and the callback run on click; passing null leaves the button only
	 * dismissing the dialog.
	 */
	public void setPositiveButton(int resId,ClickCallback callback) {
		positiveBtn.setText(resId);
		this.confirmCallback = callback;
	}

	@Override
	public void initListeners() {
		clickListener = new UpgradeDialogClickListener(this);
	}

	@Override
	public void initViews() {
		title_divide = contentView.findViewById(R.id.dialog_title_divider);
		center_layout_progress = contentView.findViewById(R.id.dialog_center_layout_progress);
		title = (TextView) contentView.findViewById(R.id.dialog_title);
		check_layout = contentView.findViewById(R.id.check_layout);
		complete_layout = contentView.findViewById(R.id.complete_layout);
		check_confirm_text = (TextView) contentView.findViewById(R.id.check_message_confirm_text);
		complete_confirm_text = (TextView) contentView.findViewById(R.id.complete_message_confirm_text);
		complete_image = (ImageView) contentView.findViewById(R.id.complete_message_confirm_image);
		positiveBtn = (TextView) contentView.findViewById(R.id.positive);
		buttons_divide = contentView.findViewById(R.id.dialog_bottom_divider);
		positiveBtn.setOnClickListener(clickListener);
	}

	public void setFullWidth() {
		// Shows the check layout and hides the completion layout, the reverse of
		// showCompleteLayout.
		check_layout.setVisibility(View.VISIBLE);
		complete_layout.setVisibility(View.GONE);
	}

	public void showCompleteLayout() {
		check_layout.setVisibility(View.GONE);
		complete_layout.setVisibility(View.VISIBLE);
		// Clears any earlier confirm callback, so after this the button only dismisses the dialog.
		setPositiveButton(R.string.dialog_confirm, null);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_updrade;
	}


	@Override
	public void onShown() {
		// Styling runs after the base class work on every show, so resources are reapplied each
		// time the dialog appears.
		super.onShown();
		applyTitleStyle();
		applyButtonStyle();
		applyDividerStyle();
		applyTextColors();
		applyImageAlpha();
	}
	
	private void applyTitleStyle() {
		// Title background and progress area background defaults; the embedded branch leaves them
		// unchanged.
		int titleBgResId = R.color.dialog_title_bgcolor;
		int progressResId = R.color.white;
		
		if(isEmbedded()){
		}
		
		title.setBackgroundResource(titleBgResId);
		center_layout_progress.setBackgroundResource(progressResId);
	}

	private void applyButtonStyle() {
		int buttonBgResId = R.drawable.dialog_btn_bg_selector;
		
		if(isEmbedded()){
		}
		
		positiveBtn.setBackgroundResource(buttonBgResId);
	}

	private void applyDividerStyle() {
		int dividerResid = R.color.dialog_divider;
		
		if(isEmbedded()){
		}
		
		title_divide.setBackgroundResource(dividerResid);
		buttons_divide.setBackgroundResource(dividerResid);
	}

	private void applyTextColors() {
		// Title and body text share the same color resource; only the button uses a separate
		// pressed-text color.
		int titleColor = resolveColor(R.color.content_textcolor);
		int contentColor = resolveColor(R.color.content_textcolor);
		int buttonColor = resolveColor(R.color.text_press);
		
		if(isEmbedded()){
		}
		
		title.setTextColor(titleColor);
		check_confirm_text.setTextColor(contentColor);
		complete_confirm_text.setTextColor(contentColor);
		positiveBtn.setTextColor(buttonColor);
	}

	private void applyImageAlpha() {
		// Starts at full opacity; only the embedded case lowers it to half.
		float disabledAlpha = ENABLED_ALPHA;
		
		if(isEmbedded()){
			disabledAlpha = DISABLED_ALPHA;
		}
		
		complete_image.setAlpha(disabledAlpha);
	}

	@Override
	public boolean isEmbedded() {
		return false;
	}

	private int resolveColor(int colorResId) {
		// Resolves a color resource to an ARGB int through the dialog context's resources.
		return context.getResources().getColor(colorResId);
	}
}
