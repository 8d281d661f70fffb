/*
 * A lazily run function whose kind picks what it produces. Kind 0 builds an AdvertisingIdProvider
 * for the stored context. Any other kind binds to the Google Play services advertising-ID service,
 * sends one binder transaction and returns the reply string. Once the bind succeeds, the service
 * is unbound in a finally block whatever the transaction does. Any throwable, checked or not,
 * leaves invoke unchanged through sneakyThrow.
 */
package com.solvefen;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.ads.AdvertisingServiceConnection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingIdFetcher implements Function0 {
    public final int kind;
    public final Context context;

    public AdvertisingIdFetcher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    return new AdvertisingIdProvider(context);
                default:
                    {
                        // Reads the advertising ID from Google Play services over its binder interface
                        Context context = this.context;
                        String id;
                        // On the main looper no binding is attempted; the fixed message string
                        // becomes the returned value instead of an ID.
                        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                            id = "Cannot call in the main thread";
                        } else {
                            // getPackageInfo throws NameNotFoundException when the Play Store
                            // package is absent; the outer catch rethrows it to the caller.
                            context.getPackageManager().getPackageInfo("com.android.vending", 0);
                            AdvertisingServiceConnection connection = new AdvertisingServiceConnection();
                            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                            intent.setPackage("com.google.android.gms");
                            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                                try {
                                    // A connection may be used only once; a second use fails with
                                    // IllegalStateException before any binder is taken.
                                    if (connection.used) {
                                        throw new IllegalStateException("Check failed.");
                                    }
                                    connection.used = true;
                                    // take on the connection's binders queue supplies the service
                                    // binder; this is why the main-thread call is refused above.
                                    Object taken = connection.binders.take();
                                    IBinder binder = (IBinder) taken;
                                    Parcel data = Parcel.obtain();
                                    Parcel reply = Parcel.obtain();
                                    try {
                                        // Writes the interface token, calls transaction code 1 and
                                        // reads the ID string back; readException rethrows a
                                        // failure reported by the service.
                                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                                        binder.transact(1, data, reply, 0);
                                        reply.readException();
                                        id = reply.readString();
                                    } finally {
                                        // Both parcels go back to the pool even when the
                                        // transaction throws.
                                        reply.recycle();
                                        data.recycle();
                                    }
                                } finally {
                                    context.unbindService(connection);
                                }
                            } else {
                                // If bindService returns false, the ID is the empty string.
                                id = "";
                            }
                        }
                        // String.valueOf turns a null reply string into the text "null".
                        return String.valueOf(id);
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Nothing is ever returned; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the branch ends for the compiler.
        throw (T) thrown;
    }
}
