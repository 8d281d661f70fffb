// Stands in for kotlin helpers under an obfuscated name: xuc is closeFinally, A6a the member properties of a class.
package com.VOC;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;
import kotlin.reflect.full.KClasses;

public final class pwW {
    public static void xuc(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static ArrayList<yHo> A6a(KClass<?> type) {
        ArrayList<yHo> list = new ArrayList<>();
        for (KProperty1<?, ?> property : KClasses.getMemberProperties(type)) {
            KProperty1<Object, ?> p = (KProperty1<Object, ?>) property;
            list.add(new yHo() {
                @Override
                public String getName() {
                    return p.getName();
                }

                @Override
                public Object get(Object receiver) {
                    return p.get(receiver);
                }
            });
        }
        return list;
    }
}
