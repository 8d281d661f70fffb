/*
 * Bundles thirty unrelated single-argument callbacks behind one Function1, with caseIndex choosing
 * the branch in invoke. The branches log player request results and errors, refresh the stored
 * user from a result, build serializers for a KClass, configure a Json builder, save remote config
 * to LocalStore, or save marketing info. A few only create a button or check their argument for
 * null. The result is Unit except in the button and serializer branches.
 */
package com.lornetra;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.marketing.MarketingStore;
import com.c.data.AppCenter;
import com.c.data.Me;
import com.c.data.XuSimpleNullResult;
import com.c.data.XuSimpleResult;
import com.c.marketing.base.AppMarketingInfo;
import com.c.ui.state.SimpleStateView;
import com.c.ui.state.XuSimpleStateView;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Unit;
import com.factory.LazyFactory;
import kotlin.jvm.functions.Function1;
import com.hen.common.data.HenConfig;
import com.hen.common.data.HenDomainTxtList;
import com.hen.common.data.HenNullResult;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import com.solrenix.film.video.data.BtCloudItem;
import com.solrenix.film.video.data.BtItem;
import kotlin.reflect.KClass;
import com.storage.LocalStore;
import com.lanberio.ErrorLogger;
import com.lanberio.UserInfo;
import com.torvelia.config.AppLog;

public final class ServiceCallbackHandler implements Function1 {
    /**
     * Set once in the constructor; any value outside 0 to 28 runs the default branch, which
     * expects an AppMarketingInfo.
     */
    public final int caseIndex;

    public ServiceCallbackHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Starts as Unit and is overwritten only by cases 9, 13, 19 and 20, so the type of the
        // returned value depends on caseIndex.
        Object obj3 = unit;
        switch (this.caseIndex) {
            // Cases 0 to 7 come in pairs: each even case logs the data of a XuSimpleNullResult,
            // and the following odd case logs the Throwable for the same player request, each with
            // its own prefix text.
            case 0:
                XuSimpleNullResult it = (XuSimpleNullResult) obj;

                Intrinsics.checkNotNullParameter(it, "it");
                AppLog.log("player clogOnline it= " + it.getData());
                break;
            case 1:
                Throwable e = (Throwable) obj;

                // Hands the Throwable to ErrorLogger.logError with the name it and this request's
                // prefix; cases 3, 5 and 7 follow the same pattern.
                ErrorLogger.logError(e, "it", "player clogOnline catch= ", e);
                break;
            case 2:
                it = (XuSimpleNullResult) obj;

                Intrinsics.checkNotNullParameter(it, "it");
                AppLog.log("player cload it= " + it.getData());
                break;
            case 3:
                e = (Throwable) obj;

                ErrorLogger.logError(e, "it", "player ccatch= ", e);
                break;
            case 4:
                it = (XuSimpleNullResult) obj;

                Intrinsics.checkNotNullParameter(it, "it");
                AppLog.log("player load it= " + it.getData());
                break;
            case 5:
                e = (Throwable) obj;

                ErrorLogger.logError(e, "it", "player catch= ", e);
                break;
            case 6:
                it = (XuSimpleNullResult) obj;

                Intrinsics.checkNotNullParameter(it, "it");
                AppLog.log("player vload it= " + it.getData());
                break;
            case 7:
                e = (Throwable) obj;

                ErrorLogger.logError(e, "it", "player vload catch= ", e);
                break;
            // Cases 8, 10, 11, 12, 14, 15, 27 and 28 do nothing beyond the Kotlin null check,
            // which throws on a null argument, and return Unit.
            case 8:
                AppCenter c = (AppCenter) obj;

                Intrinsics.checkNotNullParameter(c, "it");
                break;
            case 9:
                // Cases 9 and 13 are identical: they build a new AppCompatButton in the given
                // Context and return it instead of Unit.
                Context context = (Context) obj;

                Intrinsics.checkNotNullParameter(context, "it");
                obj3 = new AppCompatButton(context);
                break;
            case 10:
                SimpleStateView simpleStateView = (SimpleStateView) obj;

                Intrinsics.checkNotNullParameter(simpleStateView, "<this>");
                break;
            case 11:
                View p0 = (View) obj;

                Intrinsics.checkNotNullParameter(p0, "it");
                break;
            case 12:
                p0 = (View) obj;

                Intrinsics.checkNotNullParameter(p0, "it");
                break;
            case 13:
                context = (Context) obj;

                Intrinsics.checkNotNullParameter(context, "it");
                obj3 = new AppCompatButton(context);
                break;
            case 14:
                Intrinsics.checkNotNullParameter((XuSimpleStateView) obj, "<this>");
                break;
            case 15:
                c = (AppCenter) obj;

                Intrinsics.checkNotNullParameter(c, "it");
                break;
            // Cases 16 to 18 copy the Me data into UserInfo only when the result reports success;
            // a failed result is ignored and Unit is still returned.
            case 16:
                XuSimpleResult result = (XuSimpleResult) obj;

                Intrinsics.checkNotNullParameter(result, "it");
                if (result.isSuccess()) {
                    UserInfo.updateUser((Me) result.getData());
                    break;
                }
                break;
            case 17:
                XuSimpleResult simpleResult = (XuSimpleResult) obj;

                Intrinsics.checkNotNullParameter(simpleResult, "it");
                if (simpleResult.isSuccess()) {
                    UserInfo.updateUser((Me) simpleResult.getData());
                    // Only case 17 follows the user update with AppLog.onUserUpdated.
                    AppLog.onUserUpdated();
                    break;
                }
                break;
            case 18:
                result = (XuSimpleResult) obj;

                Intrinsics.checkNotNullParameter(result, "it");
                if (result.isSuccess()) {
                    UserInfo.updateUser((Me) result.getData());
                    break;
                }
                break;
            // Looks up the serializer for the class; when none exists and the class is a Java
            // interface, a new PolymorphicSerializer is used instead. A non-interface class
            // without a serializer returns null rather than Unit.
            case 19:
                KClass item = (KClass) obj;

                Intrinsics.checkNotNullParameter(item, "it");
                KSerializer info = SerializersKt.serializerOrNull(item);
                if (info == null) {
                    if (JvmClassMappingKt.getJavaClass(item).isInterface()) {
                        final PolymorphicSerializer created = new PolymorphicSerializer(item);
                        info = created;
                    }
                }
                obj3 = info;
                break;
            case 20:
                item = (KClass) obj;

                Intrinsics.checkNotNullParameter(item, "it");
                info = SerializersKt.serializerOrNull(item);
                if (info == null) {
                    if (JvmClassMappingKt.getJavaClass(item).isInterface()) {
                        final PolymorphicSerializer created2 = new PolymorphicSerializer(item);
                        info = created2;
                    }
                }
                // Case 20 differs only here: a found serializer is wrapped as nullable so it also
                // accepts null values, while a missing one still yields null.
                obj3 = info != null ? BuiltinSerializersKt.getNullable(info) : null;
                break;
            // Cases 21 to 23 apply the same Json settings: unknown keys are ignored and lenient
            // parsing is on, so extra fields or loosely formatted input do not fail decoding.
            case 21:
                JsonBuilder builder = (JsonBuilder) obj;

                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                break;
            case 22:
                builder = (JsonBuilder) obj;

                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                break;
            case 23:
                builder = (JsonBuilder) obj;

                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                break;
            case 24:
                HenNullResult henResult = (HenNullResult) obj;

                Intrinsics.checkNotNullParameter(henResult, "it");
                // Nothing is stored unless the result is successful and carries data; both stored
                // values come from the same HenConfig.
                if (henResult.isSuccess() && henResult.getData() != null) {
                    final HenDomainTxtList henDomainTxtList = new HenDomainTxtList(((HenConfig) henResult.getData()).getTxtDomains());

                    // The domain list goes under the key mTxtRemote and the user-created-at day
                    // count under mUserMaxDays, written as two separate LocalStore puts.
                    LocalStore.getInstance().put(henDomainTxtList, "mTxtRemote");
                    final int userCreatedAtDays = ((HenConfig) henResult.getData()).getUserCreatedAtDays();

                    LocalStore.getInstance().put(userCreatedAtDays, "mUserMaxDays");
                    break;
                }
                break;
            case 25:
                e = (Throwable) obj;

                Intrinsics.checkNotNullParameter(e, "it");
                // Case 25 only logs the Throwable through LazyFactory with a config prefix.
                LazyFactory.log("config = " + e);
                break;
            // Calling getClass on the cast argument throws on null, which serves as this branch's
            // null check; the Boolean value itself is never read.
            case 26:
                ((Boolean) obj).getClass();
                break;
            case 27:
                BtCloudItem btItem = (BtCloudItem) obj;

                Intrinsics.checkNotNullParameter(btItem, "it");
                break;
            case 28:
                BtItem bt = (BtItem) obj;

                Intrinsics.checkNotNullParameter(bt, "it");
                break;
            default:
                // The default branch saves the marketing info through MarketingStore, then logs
                // the size of its data with an ad prefix.
                final AppMarketingInfo it2 = (AppMarketingInfo) obj;
                Intrinsics.checkNotNullParameter((Object)it2, "it");
                MarketingStore.save(it2);
                ErrorLogger.logCount(it2.getData().size(), "ad it=");
                break;
        }
        return obj3;
    }
}
