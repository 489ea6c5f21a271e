/*
 * Maps each server endpoint to its path, read through getPath; RequestParams objects are
 * constructed from one of these constants.
 */
package com.news.sdk.net;

public enum ServerApi {
    APPUP("/newsapi/infoflow/appup"),
    SPLASHAD("/newsapi/infoflow/fmobiad"),
    CHANNELLIST("/newsapi/infoflow/chlist"),
    NEWDATA("/newsapi/infoflow/newinfo"),
    PREVIOUSDATA("/newsapi/infoflow/previousinfo"),
    SEARCH("/newsapi/infoflow/getdatabytitle"),
    NEWDATANOAD("/newsapi/infoflow/newdata"),
    RECOMMEND("/newsapi/infoflow/recommendnews"),
    THIRDPARTYLOGIN("/user/auth/thirdpartylogin"),
    SYNAPPOTHERUSER("/user/auth/synappotheruser"),
    TOURIST("/user/auth/tourist_login"),
    REFRESHTOKEN("/user/auth/refreshtoken");


    /**
     * Fixed per constant and never reassigned after construction.
     */
    private String path;

    ServerApi(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
