/*
 * Collects the JSON key names and two integer flag values that the request builders and parsers
 * reference; changing a value here changes what every user of that constant reads or writes.
 */
package com.news.sdk.net.parser;

/**
 * Json里面的key的值
 */
public class JsonKeys {

    public static final String URL = "url";
    public static final String SOURCE  = "source";
    public static final String CTIME = "ctime";
    public static final String IMGS = "imgs";
    public static final String IMG_COUNT  = "imgcount";
    public static final String PROVIDER = "provider";

    /**
     * Keys of the ad response read by AdJsonParser and AdItemParser, from the adspace array down
     * to each creative's banner, URL lists, events and tracking.
     */
    public static final String AD_FMOBI = "ad_fmobi";
    public static final String AD_SPACE = "adspace";
    public static final String AID = "aid";
    public static final String AD_FORMAT = "adformat";
    public static final String CREATIVE = "creative";
    public static final String INDEX = "index";
    public static final String BANNER = "banner";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String CREATIVE_URL = "creative_url";
    public static final String IMPRESSION = "impression";
    public static final String CLICK = "click";
    public static final String EVENT = "event";
    public static final String TRACKING = "tracking";
    public static final String TRACKING_KEY = "tracking_key";
    public static final String TRACKING_VALUE = "tracking_value";
    public static final String EVENT_KEY = "event_key";
    public static final String EVENT_VALUE = "event_value";
    public static final String ADMARK = "admark";
    public static final String AD_NATIVE = "ad_native";
    /**
     * Compared with the encrypt field in AppUpJsonParser; the value 1 marks encrypted data.
     */
    public static final int VALUE_ONE = 1;
    //原生广告
    public static final String ACTION_TYPE = "action_type";
    public static final String TYPE = "type";
    public static final String TEMPLATE_ID = "template_id";
    public static final String INDEX_VALUE = "index_value";
    public static final String REQUIRED_FIELD = "required_field";
    public static final String REQUIRED_VALUE = "required_value";

    public static final String CLICK_ID = "clickid";
    public static final String DST_LINK = "dstlink";
    public static final String CLICK_ID_PLACEHOLDER = "%%CLICKID%%";


    /**
     * User and token keys; thirdPartyLogin writes OPEN_ID and ACCESS_TOKEN into its payload.
     */
    public static final String TOKEN_INFO = "tokenInfo";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String USER_INFO = "userInfo";
    public static final String HEAD_IMAGE = "head_image";
    public static final String SEX = "sex";
    public static final String NICK_NAME = "nick_name";
    public static final String USER_ID = "user_id";
    public static final String OPEN_ID = "open_id";
    public static final String USER_SCORE = "userScore";
    public static final String OTHER_INFO = "otherInfo";
    public static final String IS_FORMAL = "isFormal";

    public static final int VALUE_ZERO = 0;


    /**
     * Envelope keys of a server response: AppUpJsonParser checks success, reads encrypt and data,
     * then takes timestamp, state and list from the data object; thirdPartyLogin also uses LIST
     * for its extra key array.
     */
    public static final String SUCCESS = "success";
    public static final String MESSAGE = "message";
    public static final String ENCRYPT = "encrypt";
    public static final String DATA = "data";
    public static final String LIST = "list";
    public static final String TIMESTAMP = "timestamp";
    public static final String STATE = "state";

    //AppUpdate中APP升级的实体对象信息
    public static final String MD5 = "md5";

    //ChannelJsonParser工具类
    public static final String ID = "id";
    /**
     * Read by ChannelJsonParser.parseChannelItem together with ID, SORT and the IS_ flags below.
     */
    public static final String NAME = "name";
    public static final String VERSION = "version";
    public static final String SORT = "sort";

    public static final String IS_SELECT = "isselect";
    public static final String IS_TOP = "istop";
    public static final String IS_NEW = "isnew";

    /**
     * Fields of one update entry read by AppUpJsonParser.parseAppUpItem; APK_SIZE fills the
     * description.
     */
    public static final String VERSION_NAME = "versionname";
    public static final String VERSION_CODE = "versioncode";
    public static final String APK_URL = "apk_url";
    public static final String UPDATE_LOG = "update_log";
    public static final String APK_SIZE = "apk_size";

    /**
     * CID and CTIME are the keys of the encrypted news query built in
     * NetInterfaceManager.buildNewsParams.
     */
    public static final String CID = "cid";
    public static final String NTYPE = "ntype";
    public static final String NID = "nid";
    public static final String TITLE = "title";

}
