/*
 * Parses a JSON string into a RegisterUserBean with Gson, then copies its values into a fresh
 * AuthorizeLoginBean. That new bean, not this object, is what ins returns.
 */
package com.baidu.shuchengreadersdk.shucheng.common.net.bean;

import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.shucheng.common.net.ResultConverter;
import com.google.gson.Gson;

/**
 * 注册用户实体
 */
public class RegisterUser extends AuthorizeLoginBean implements
        ResultConverter<String> {

    @Override
    public AuthorizeLoginBean ins(String jsonString) {
        // Gson fills fields by name, so the JSON keys must match RegisterUserBean's field names.
        // fromJson gives null for empty input, and the check below turns that into an unfilled
        // bean.
        RegisterUserBean registerUserBean = new Gson().fromJson(jsonString, RegisterUserBean.class);
        AuthorizeLoginBean authorizeUser = new AuthorizeLoginBean();
        if (registerUserBean != null) {
            authorizeUser.setToken(registerUserBean.getToken());
            authorizeUser.setAccount(registerUserBean.getUID());
            authorizeUser.setNickName(registerUserBean.getNick());
            authorizeUser.setCollectCount(registerUserBean.getCollectCount());
            authorizeUser.setConsumeCount(registerUserBean.getConsumeCount());
            authorizeUser.setUserHeadImg(registerUserBean.getPic());
            authorizeUser.setUserTotalCoin(registerUserBean.getUserTotalCoin());
            authorizeUser.setUserTotalGiftCoin(registerUserBean.getUserTotalGiftCoin());
            authorizeUser.setOauthKey(registerUserBean.getOauthkey());
        }
        return authorizeUser;
    }
}
