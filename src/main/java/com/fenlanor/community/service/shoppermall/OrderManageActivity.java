/*
 * A screen that sets only its title; the view and data steps do nothing.
 */
package com.fenlanor.community.service.shoppermall;

import com.fenlanor.community.R;
import com.fenlanor.openui.base.BaseActivity;

public class OrderManageActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setTitle(R.string.order_management);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
