// Stand-in for the maker's UI library (com.fenlanor.openui): a plain dialog in place of its ad
// service, which can't be had here.
package com.fenlanor.openui.dialog;

import android.app.AlertDialog;

import com.fenlanor.openui.base.BaseActivity;

public class DialogAD {
    private final AlertDialog dialog;

    public DialogAD(BaseActivity activity) {
        dialog = new AlertDialog.Builder(activity).setMessage("广告").create();
    }

    public void showDialog() {
        dialog.show();
    }
}
