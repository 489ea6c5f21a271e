package com.baidu.shuchengreadersdk.shucheng.ui.frame;

/**
 * BaseActivity treats text_view, magazine, magazine_online, comic and cartoon_online as reader
 * activities. Only one of them is kept alive at a time.
 */
public enum ActivityType {
    other,                // 其它
    typeface,            // 字体设置
    download_panel,        // 下载面板
    eye_strain,
    text_view,            // 文字阅读
    ndz_chapter,
    text_chapter,
    ro_chapter,
    magazine,            // 杂志阅读
    magazine_online,        // 杂志在线阅读
    ndbtype1,
    ndbtype1_online,
    html_viewer,
    comic,                // 漫画阅读
    cartoon_online,        // 漫画在线阅读
    view_image,
    vip_image,
    vip_book_chapter,
    chm_index2,            //chm目录
    chm_viewer2,        //chm阅读
    epub_info,            //epub详情
    umd_cartoon_browser,    //umd漫画
    image_browser,        //大图浏览
    synchro_dialog,
    synchro_shelf,
    bookshelf,            //书架
    note_share,
    pdf_viewer,            //pdf 阅读器
    pdf_info,            //pdf详情
    usergrade,             //等级
    plugin_center,     //插件中心入口
    plugin_detail,     //插件详情
    info_browser,
    user_login,
    purchase_hint,     //购买提示界面
    bookshop,               //书城
    new_download_panel
}
