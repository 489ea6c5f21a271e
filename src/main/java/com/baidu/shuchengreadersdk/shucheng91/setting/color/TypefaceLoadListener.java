package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import java.util.ArrayList;

class TypefaceLoadListener implements LoadListener {
    final TypefaceInstallTask task;

    TypefaceLoadListener(TypefaceInstallTask task) {
        this.task = task;
    }

    /**
     * Replaces the activity's whole entity list with the loaded one, then sends 1100 to handler
     * so the activity reacts.
     */
    @Override
    public void onResult(ArrayList<TypefaceEntity> entities) {
        task.activity.entities = entities;
        task.activity.handler.sendEmptyMessage(1100);
    }
}
