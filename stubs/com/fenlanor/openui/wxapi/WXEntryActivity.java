// Stand-in for the maker's UI library (com.fenlanor.openui): a plain screen in place of the WeChat
// answer screen; no WeChat app runs here.
package com.fenlanor.openui.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
}
