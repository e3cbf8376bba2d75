// Stand-in for the zhy RecyclerView adapter library, which no registry here serves: holds a row's
// view, for a ListView row here.
package com.zhy.adapter.recyclerview.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private final View convertView;

    public ViewHolder(View itemView) {
        convertView = itemView;
        itemView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) convertView.findViewById(viewId)).setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) convertView.findViewById(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        convertView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
