/*
 * When invoked, looks up the NamedService registered in ServiceLocator under the stored name, and
 * asks the locator again on every invoke call.
 */
package com.common;

import com.functions.LazyFunction;
import com.di.ServiceLocator;
import com.runtime.LambdaBase;
import com.services.NamedService;

public final class NameLookupProvider extends LambdaBase implements LazyFunction {
    final String name;

    public NameLookupProvider(String str) {
        super(0);
        this.name = str;
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.INSTANCE.get(NamedService.class, this.name);
    }
}
