/*
 * Carries an activity and a message; when its a() override runs, the message is shown as a toast
 * on that activity through DialogHelper.
 */
package com.ralretro.mainmodule.activity;

import com.ralretro.mainmodule.support.DialogHelper;

class ShowMessageTask extends c.d.a.a.a_2 {
    final LocationActivity activity;
    final String message;

    ShowMessageTask(LocationActivity locationActivity, String message) {
        this.activity = locationActivity;
        this.message = message;
    }

    @Override
    protected void a() {
        DialogHelper.showToast(this.activity, this.message);
    }
}
