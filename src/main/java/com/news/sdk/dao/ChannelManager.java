/*
 * Keeps the user's news channels in a ChannelRepository and splits them into selected and
 * unselected lists by the selected column, each ordered by orderId ascending. A lazily created
 * singleton opens the repository with NewsApp's application, so NewsApp.setApplication must run
 * before the first getInstance. Two static default lists seed the table: when getSelectedChannels
 * finds no selected row, it clears the table and writes both lists back. The save methods change
 * each item's index and selected flag in place and then insert every item; they delete nothing
 * first.
 */
package com.news.sdk.dao;

import com.news.NewsApp;
import com.news.sdk.db.DbConstants;
import com.news.sdk.database.ChannelRepository;
import com.news.sdk.net.bean.ChannelItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelManager implements BaseDao<ChannelItem> {

    private static ChannelManager instance;

    /**
     * Default selected channels, written on reset and returned as a copy when the table has no
     * selected row.
     */
    private static ArrayList defaultSelectedChannels = new ArrayList();
    private static ArrayList defaultUnselectedChannels;
    private ChannelRepository channelTable;
    public static ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    static {
        // Listed in display order. When these are saved, saveSelectedChannels sets each item's
        // index to its list position (0 to 13 here) and sets selected to 1.
        defaultSelectedChannels.add(new ChannelItem(1, "推荐", 1, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(2, "社会", 2, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(3, "娱乐", 3, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(6, "科技", 4, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(7, "体育", 5, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(8, "汽车", 6, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(9, "旅游", 7, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(24, "搞笑", 8, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(28, "美女", 9, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(5, "军事", 10, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(13, "游戏", 11, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(19, "育儿", 12, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(25, "互联", 13, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(31, "萌宠", 14, 1, 0, 1));

        // Saved by saveUnselectedChannels, which gives these 18 items indexes 0 to 17 and sets
        // selected to 0.
        defaultUnselectedChannels = new ArrayList<>();
        defaultUnselectedChannels.add(new ChannelItem(4, "财经", 1, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(10, "生活", 2, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(11, "时尚", 3, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(12, "健康", 4, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(14, "国内", 5, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(15, "国际", 6, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(16, "历史", 7, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(17, "探索", 8, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(18, "美食", 9, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(20, "养生", 10, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(21, "故事", 11, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(22, "美文", 12, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(23, "股票", 13, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(26, "趣图", 14, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(27, "科学", 15, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(29, "影视", 16, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(30, "奇闻", 17, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(32, "帅哥", 18, 0, 0, 1));
    }

    private ChannelManager() {
        channelTable = new ChannelRepository(NewsApp.getApplication());
    }

    public List<ChannelItem> getAllChannels() {
        return channelTable.getAll();
    }

    /**
     * A null list is ignored. Items are inserted one by one, with no duplicate check at this
     * level.
     */
    public void insertAll(List<ChannelItem> channelList) {
        if (channelList != null) {
            for (ChannelItem channelItem : channelList) {
                insert(channelItem);
            }
        }
    }

    /**
     * Changes the caller's items. For a list of three, the indexes become 0, 1 and 2 and selected
     * becomes 1, then all three are inserted.
     */
    public void saveSelectedChannels(List<ChannelItem> list) {

        for (int i = 0; i < list.size(); i++) {
            ChannelItem channel = list.get(i);
            channel.setIndex(i);
            channel.setSelected(1);
        }

        insertAll(list);
    }

    public void saveUnselectedChannels(List<ChannelItem> list) {
        for (int i = 0; i < list.size(); i++) {
            ChannelItem channel = list.get(i);
            channel.setIndex(i);
            channel.setSelected(0);
        }

        insertAll(list);
    }

    /**
     * If no row is selected, because the table is new or every channel was deselected, the table
     * is wiped and both default lists are written back. A copy of the in-memory default list is
     * then returned.
     */
    public List<ChannelItem> getSelectedChannels() {
        // The flag is matched as the text '1'; unselected channels use '0'.
        final List<ChannelItem> channelList = queryChannels("selected='1'");
        if (channelList.size() == 0) {
            resetToDefaults();
            // A new list, so callers that change it leave the static defaults as they are; the
            // ChannelItem objects themselves are shared.
            return new ArrayList<ChannelItem>(defaultSelectedChannels);
        }

        return channelList;
    }

    public List<ChannelItem> getUnselectedChannels() {
        return queryChannels("selected='0'");
    }

    /**
     * selection is raw WHERE text given to query2; results are sorted by "orderId ASC".
     */
    public List<ChannelItem> queryChannels(String selection) {
        return channelTable.query2(DbConstants.TABLE_CHANNEL_LIST, null, selection, null, null, null, DbConstants.COLUMN_ORDER_ID + DbConstants.SORT_ASC, null);
    }

    /**
     * The table is cleared first so the defaults are not added beside old rows; the selected
     * channels are written before the unselected ones.
     */
    private void resetToDefaults() {
        clear();
        saveSelectedChannels(defaultSelectedChannels);
        saveUnselectedChannels(defaultUnselectedChannels);
    }

    @Override
    public long insert(ChannelItem item) {
        return channelTable.insertItem(item);
    }

    @Override
    public int update(ChannelItem item) {
        return channelTable.updateItem(item);
    }

    @Override
    public int delete(ChannelItem item) {
        return channelTable.deleteItem(item);
    }

    @Override
    public void clear() {
        channelTable.clear();
    }

}
