package com.jaldanix;

import kotlin.jvm.functions.Function1;

/** What the download manager shows: the list type ("DW_GROUP" done, "DW_TASK" running) and edit mode. */
public final class DownloadState {
    public String listType = "DW_GROUP";
    public boolean editing;
    private Function1<Object, Object> editingObserver;

    /** The observer hears every later change of the editing flag. */
    public void observeEditing(Function1<Object, Object> observer) {
        editingObserver = observer;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        if (editingObserver != null) {
            editingObserver.invoke(editing);
        }
    }
}
