/*
 * Implemented by holders that expose the MMKV store behind them.
 */
package com.torvelia.config;

import com.tencent.mmkv.MMKV;

public interface MmkvProvider {
    MMKV getLogStore();
}
