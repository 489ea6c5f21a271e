/*
 * Account listener that reacts to new user info by comparing the coin balance plus the gift-coin
 * balance with a fixed price string. It then updates three views: the confirm button's look, an
 * insufficient-balance hint and a balance label. Null user info counts as a zero balance and
 * selects the fetch-error hint text. The other account callbacks are empty.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.SlideRecommandBean.RecommandEntry;
import com.baidu.shuchengreadersdk.netprotocol.UserInfoBean;
import com.baidu.shuchengreadersdk.shucheng.ui.account.AccountListener;

import java.util.List;

final class BalanceRefreshCallback implements AccountListener {
    final String priceText;
    final TextView coinButton;
    final Activity activity;
    final TextView insufficientHint;
    final TextView balanceText;

    BalanceRefreshCallback(TextView coinButton, TextView insufficientHint, TextView balanceText, String priceText,
                           Activity activity) {
        this.coinButton = coinButton;
        this.insufficientHint = insufficientHint;
        this.balanceText = balanceText;
        this.priceText = priceText;
        this.activity = activity;
    }

    @Override
    public void onUserInfoChanged(UserInfoBean userInfo) {
        float totalCoin = 0;
        float totalGiftCoin = 0;
        // With null user info both balances stay 0 and the hint gets the fetch-error text;
        // otherwise it gets the not-enough text.
        int ID = R.string.sc_balance_get_error;
        if (userInfo != null) {
            totalCoin = userInfo.getUserTotalCoin();
            totalGiftCoin = userInfo.getUserTotalGiftCoin();
            ID = R.string.sc_balance_not_enough;
        }

        // This check comes after the balances are read, so a missing view only skips the UI work.
        if (null == coinButton || null == insufficientHint || null == balanceText) {
            return;
        }

        // priceText must parse as a float, or this throws. Example: coin 3 and gift 2 against "6"
        // give 5 < 6, so the hint is shown.
        if (totalCoin + totalGiftCoin < Float.parseFloat(priceText)) {

            // Only the short-balance branch resets the background; both branches set the same
            // confirm text and colour.
            coinButton.setBackgroundResource(R.drawable.sc_adg_btn_default_selector);
            coinButton.setTextColor(activity.getResources().getColor(R.color.sc_adg_btn_positive_text_color));
            coinButton.setText(R.string.sc_common_btn_confirm);

            insufficientHint.setText(ID);
            insufficientHint.setVisibility(View.VISIBLE);
        } else {
            coinButton.setTextColor(activity.getResources().getColor(R.color.sc_adg_btn_positive_text_color));
            coinButton.setText(R.string.sc_common_btn_confirm);

            insufficientHint.setVisibility(View.GONE);
        }

        // The suffix depends on which balances are positive. The number is the sum truncated by
        // the long cast: 2.7 coin plus 1.5 gift shows 4 with the coin-and-gift suffix.
        if (totalCoin>0&&totalGiftCoin>0){
            long retotal=(long) (totalGiftCoin+totalCoin);
            balanceText.setText(retotal+balanceText.getResources().getString(R.string.sc_book_coin_gift));
        }else if (totalCoin>0){
            long retotal=(long) (totalGiftCoin+totalCoin);
            balanceText.setText(retotal+balanceText.getResources().getString(R.string.sc_book_coin));
        }else if(totalGiftCoin>0){
            long retotal=(long) (totalGiftCoin+totalCoin);
            balanceText.setText(retotal+balanceText.getResources().getString(R.string.sc_book_gift));
        }else{
            // Both balances at zero or below show a literal 0 with the plain coin suffix.
            balanceText.setText("0"+balanceText.getResources().getString(R.string.sc_book_coin));
        }
    }

    @Override
    public void onAvatarChanged(Drawable avatar) {

    }

    @Override
    public void onLoginStateChanged(boolean isLoginSuccess) {

    }

    @Override
    public void onRecommendIconChanged(RecommandEntry r, Drawable bitmap) {
    }

    @Override
    public void onRecommendChanged(List<RecommandEntry> data) {
    }
}
