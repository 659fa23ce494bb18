// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup): a plain stand-in written for this
// project, not the real library. An AlertDialog with 取消 / 确定; 确定 calls the listener.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    @Override
    protected Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                });
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        return builder.create();
    }
}
