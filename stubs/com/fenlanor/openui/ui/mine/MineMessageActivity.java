// Stand-in for the maker's UI library (com.fenlanor.openui): a plain screen in place of its
// profile screen.
package com.fenlanor.openui.ui.mine;

import android.app.Activity;

public class MineMessageActivity extends Activity {
}
