/*
 * A screen that only sets its title; its view and data steps do nothing.
 */
package com.fenlanor.community.mine;

import com.fenlanor.community.R;
import com.fenlanor.openui.base.BaseActivity;

public class ApplicationAdditionActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setTitle(R.string.applicationaddition);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
