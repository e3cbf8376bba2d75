// Stand-in for the maker's UI library (com.fenlanor.openui): the screens' base class.
package com.fenlanor.openui.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView();
        initView();
        initData();
    }

    public abstract void setRootView();

    public abstract void initView();

    public abstract void initData();
}
