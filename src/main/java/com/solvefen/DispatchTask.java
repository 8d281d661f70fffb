/*
 * Lazy function whose kind picks one of two jobs. Kind 0 treats first as a directory and second as
 * a file name. It records that name in UpdateSettings, deletes the file left under a different
 * earlier name and makes sure the target file exists. Other kinds read the reflected Field in
 * owner from the DeviceInfo in first and store its text in the JSONObject in second. Throwables
 * leave invoke unchanged through sneakyThrow.
 */
package com.solvefen;

import annotations.JsonName;

import cn.tongdun.mobrisk.beans.DeviceInfo;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import com.properties.StoredProperty;
import kotlin.reflect.KProperty;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * Kind 0 resolves the download file of a task, any other kind copies a device field into a JSON object.
 */
public final class DispatchTask implements Function0 {
    /**
     * 0 selects the file branch; every other value selects the field copy.
     */
    public final int kind;
    /**
     * The reflected Field for the copy branch; kind 0 does not read it.
     */
    public final Object owner;
    /**
     * For kind 0, the directory and the file name; for other kinds, the DeviceInfo source and the
     * JSONObject target.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    {
                        File dir;
                        String filename;
                        File file = new File(dir = (File) first, filename = (String) second);
                        UpdateSettings settings = UpdateSettings.INSTANCE;
                        KProperty[] properties = UpdateSettings.delegatedProperties;
                        // Index 1 of the delegated properties is the stored file name; index 0 is
                        // the ignored hash used by UpdateClickListener.
                        KProperty property = properties[1];
                        StoredProperty filenameProperty = UpdateSettings.filenameProperty;
                        String previous = (String) filenameProperty.getValue(settings, property);
                        // Only a changed name is saved. For example, stored "old" and new "new"
                        // saves "new" and deletes dir/old, while a repeated name keeps the
                        // existing file and its bytes.
                        if (!Intrinsics.areEqual(filename, previous)) {
                            filenameProperty.setValue(settings, properties[1], filename);
                            // A new file name replaces the file of the previous download
                            if (previous != null && previous.length() != 0) {
                                File previousFile = new File(dir, previous);
                                if (previousFile.exists()) {
                                    previousFile.delete();
                                }
                            }
                        }
                        // A failed createNewFile is only printed, and the File is returned anyway,
                        // so it may not exist on disk.
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return file;
                    }
                default:
                    {
                        Field field = (Field) owner;
                        // Lets private DeviceInfo fields be read.
                        field.setAccessible(true);
                        String name = field.getName();
                        // The first JsonName annotation found replaces the Java field name as the
                        // JSON key; without one, the field name is kept.
                        Iterator iterator = ArrayIteratorKt.iterator(field.getDeclaredAnnotations());
                        while (iterator.hasNext()) {
                            Annotation annotation = (Annotation) iterator.next();
                            if (annotation instanceof JsonName) {
                                name = ((JsonName) annotation).value();
                                break;
                            }
                        }
                        Object value = field.get((DeviceInfo) first);
                        // A null field value becomes a null text, and JSONObject.put with null
                        // removes the key instead of storing it.
                        String text = value != null ? value.toString() : null;
                        // put returns the same JSONObject, which becomes the result.
                        return ((JSONObject) second).put(name, text);
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
