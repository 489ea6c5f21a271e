/*
 * List seeded with two empty snapshots, so SnapshotPair can read index 0 and 1 from the start.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import java.util.ArrayList;

class SnapshotList extends ArrayList<PageSnapshot> {
    final SnapshotPair owner;

    SnapshotList(SnapshotPair pair) {
        this.owner = pair;
        add(new PageSnapshot());
        add(new PageSnapshot());
    }
}
