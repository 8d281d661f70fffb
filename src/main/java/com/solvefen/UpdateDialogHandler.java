/*
 * One-argument callback whose kind picks the job. Kind 0 takes an UpdateSession and, unless the
 * activity is finishing, builds and shows an update dialog that back press and outside taps cannot
 * close. Other kinds take an UpdateResult, log its message, and toast it when it is an error. The
 * dialog links the session's download task to a ProgressViewUpdater and the update and ignore
 * buttons to UpdateClickListener. It gives cancel and the alternate link to ActivityClickListener
 * and dismissal to DismissAction kind 0. Views are found by framework ids, and any that are
 * missing are skipped.
 */
package com.solvefen;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import com.c.update.UpdateInfo;
import kotlin.jvm.functions.Function1;
import com.kkdyD20462260831.t030919.R;
import com.ixleza.ActivityClickListener;
import com.torvelia.config.AppLog;
import kotlin.text.StringsKt;

/**
 * 更新对话框处理器
 */
public final class UpdateDialogHandler implements Function1 {
    public final int kind;
    public final AppCompatActivity activity;

    public UpdateDialogHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    UpdateSession agent = (UpdateSession) o;
                    Activity activity = this.activity;
                    // A finishing activity gets no dialog; the callback still returns Unit.
                    if (!activity.isFinishing()) {
                        UpdateDialog dialog = new UpdateDialog(activity);
                        // Closing is left to the buttons wired below.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.update_prompt_view);
                        dialog.init();

                        // 更新内容
                        TextView content = (TextView) dialog.findViewById(android.R.id.message);
                        UpdateInfo info = agent.info;
                        if (content != null) {
                            // Long update notes scroll inside the text view.
                            content.setMovementMethod(new ScrollingMovementMethod());
                            content.setVerticalScrollBarEnabled(true);
                            content.setText(info.getUpdateContent());
                        }

                        // 进度
                        TextView progressPercentage = (TextView) dialog.findViewById(android.R.id.text1);
                        ProgressBar progressBar = (ProgressBar) dialog.findViewById(android.R.id.progress);
                        if (progressBar != null) {
                            // A max of 100 matches the percent values the updater writes.
                            progressBar.setMax(100);
                        }
                        ProgressViewUpdater updater = new ProgressViewUpdater(progressBar, progressPercentage);
                        DownloadTask task = agent.task;
                        // From here on, start and progress events of the task reach these views.
                        task.listeners.add(updater);

                        // 升级
                        TextView updateButton = (TextView) dialog.findViewById(android.R.id.button1);
                        if (updateButton != null) {
                            updateButton.setOnClickListener(new UpdateClickListener(dialog, agent));
                        }

                        // 取消
                        if (!info.isForce()) {
                            View groupView = dialog.findViewById(android.R.id.empty);
                            if (groupView != null) {
                                groupView.setVisibility(View.GONE);
                            }

                            TextView cancelButton = (TextView) dialog.findViewById(android.R.id.button2);
                            if (cancelButton != null) {
                                cancelButton.setVisibility(View.VISIBLE);
                                cancelButton.setOnClickListener(new ActivityClickListener(dialog, 15));
                            }
                        }

                        // 忽略
                        if (!(info.isForce() || !info.isIgnorable())) {
                            TextView ignoreButton = (TextView) dialog.findViewById(android.R.id.button3);
                            if (ignoreButton != null) {
                                ignoreButton.setVisibility(View.VISIBLE);
                                ignoreButton.setOnClickListener(new UpdateClickListener(agent, dialog));
                            }
                        }

                        // 备用下载
                        TextView link = (TextView) dialog.findViewById(android.R.id.hint);
                        if (link != null) {
                            // A blank or whitespace-only web URL hides the link; the click
                            // listener is set either way.
                            link.setVisibility(StringsKt.isBlank(info.getWebUrl()) ? View.GONE : View.VISIBLE);
                            link.setOnClickListener(new ActivityClickListener(info, 16));
                        }
                        // Any dismissal, by cancel, ignore or otherwise, flags the session's
                        // download task as cancelled.
                        dialog.setOnDismissListener(new DismissAction(agent, 0));
                        dialog.show();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UpdateResult result = (UpdateResult) o;
                    // Every result's message is logged; only errors are also shown to the user.
                    AppLog.log(result.getMessage());
                    if (result.isError()) {
                        String message = result.getMessage();
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
