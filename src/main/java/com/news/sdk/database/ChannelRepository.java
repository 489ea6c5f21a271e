/*
 * Stores ChannelItem rows in tb_channel_list, keyed by data_id, and reads them back. The
 * Repository methods forward to insertItem, updateItem and deleteItem, which build their SQL
 * arguments from the item and run them through the BaseRepository helpers. insertItem works as an
 * upsert: it tries updateItem first and inserts only when no row matched. toChannelValues writes
 * only the fields that hold a value, so an update leaves the other columns of a matched row as
 * they were.
 */
package com.news.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.news.sdk.net.bean.ChannelItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelRepository extends BaseRepository<ChannelItem> implements Repository<ChannelItem> {
    public ChannelRepository(Context context) {
        super(context);
    }

    @Override
    public ContentValues toContentValues(ChannelItem channel) {
        return toChannelValues(channel);
    }

    @Override
    public int delete(ChannelItem channel) {
        return deleteItem(channel);
    }

    @Override
    public int update(ChannelItem channel) {
        return updateItem(channel);
    }

    @Override
    public long insert(ChannelItem channel) {
        return insertItem(channel);
    }

    /**
     * Insert channel to the db table, unique.
     */
    public long insertItem(ChannelItem channel) {
        // -2 is returned when channel is null or an existing row was updated; otherwise the result
        // comes from the insert helper.
        long id = -2;
        ContentValues values = toChannelValues(channel);
        // The null check short-circuits before updateItem, which would dereference a null channel.
        if (null != values && updateItem(channel) <= 0) {
            id = insert("tb_channel_list", null, values);
        }

        return id;
    }

    public int updateItem(ChannelItem channel) {
        ContentValues values = toChannelValues(channel);
        // Example: a channel with id 12 updates rows whose data_id is "12"; the count is 0 when
        // none match or the update failed.
        return update("tb_channel_list", values, "data_id = ?", new String[]{channel.getId() + ""});
    }

    public int deleteItem(ChannelItem channel) {
        int count;
        count = delete("tb_channel_list",
                "data_id = ?",
                new String[]{channel.getId() + ""});
        return count;
    }

    @Override
    public void clear() {
        // A null where clause deletes every row of the table.
        delete("tb_channel_list", null, null);
    }

    @Override
    public List<ChannelItem> getAll() {
        List<ChannelItem> items;
        items = query2("tb_channel_list", null, null, null, null, null, null, null);
        // An empty result, including one from a failed query, is turned into null, so callers must
        // check for null rather than for an empty list.
        if(null != items && !items.isEmpty()) {
            return items;
        } else {
            return null;
        }
    }

    @Override
    public List<ChannelItem> parseCursor(Cursor cursor) {
        List<ChannelItem> channelItems = new ArrayList<>();

        while (cursor.moveToNext()) {
            ChannelItem item = new ChannelItem();
            // A column missing from the cursor leaves that field at the ChannelItem default; the
            // isnew and istop columns map to extraTwo and extraOne.
            int index = cursor.getColumnIndex("data_id");
            if (isValidColumn(index)) {
                item.setId(cursor.getInt(index));
            }

            index = cursor.getColumnIndex("name");
            if (isValidColumn(index)) {
                item.setName(cursor.getString(index));
            }
            index = cursor.getColumnIndex("selected");
            if (isValidColumn(index)) {
                item.setSelected(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("orderId");
            if (isValidColumn(index)) {
                item.setIndex(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("isnew");
            if (isValidColumn(index)) {
                item.setExtraTwo(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("istop");
            if (isValidColumn(index)) {
                item.setExtraOne(cursor.getInt(index));
            }
            channelItems.add(item);
        }

        return channelItems;
    }

    public ContentValues toChannelValues(ChannelItem channel) {
        ContentValues values = null;
        if (null != channel) {
            int id = channel.getId();
            String name = channel.getName();
            int index = channel.getIndex();
            int selected = channel.getSelected();
            int isTop = channel.getExtraOne();
            int isNew = channel.getExtraTwo();

            values = new ContentValues();
            // Non-positive id and order values, and negative selected, istop and isnew values, are
            // left out. For example, selected -1 keeps the stored selected value on update.
            if (id > 0) {
                values.put("data_id", id);
            }
            if (!TextUtils.isEmpty(name)) {
                values.put("name", name);
            }

            if (index > 0) {
                values.put("orderId", index);
            }

            if (selected >= 0) {
                values.put("selected", selected);
            }
            if (isTop >= 0) {
                values.put("istop", isTop);
            }
            if (isNew >= 0) {
                values.put("isnew", isNew);
            }
        }
        return values;
    }
}
