package com.doh;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dns.ClassIdMapper;
import com.router.Checks;
import com.toast.ToastUtil;

/** kind 1: the state view's "切换DOH" button turns DoH on or off and runs the line check again. */
public final class SwitchDohListener implements View.OnClickListener {
    public final int kind;

    public SwitchDohListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean on = ClassIdMapper.getDohId().isEmpty();
        ClassIdMapper.setDohId(on ? "doh" : "");
        ToastUtil.show(view.getContext(), on ? "已开启DOH" : "已关闭DOH");
        Checks.navigate(view.getContext(), Uri.parse("check"), new Bundle(), null);
    }
}
