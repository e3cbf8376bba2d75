// Stand-in for the maker's UI library (com.fenlanor.openui): the "Mine" page, a menu list with a
// footer below it, rebuilt from addMenuItems on every resume.
package com.fenlanor.openui.ui.main;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fenlanor.openui.R;
import com.fenlanor.openui.beans.MainItemInfo;
import com.fenlanor.openui.utils.ToastUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MineFragment extends Fragment {
    protected View contentView;
    protected View footerView;
    protected BaseAdapter adapter;
    private final List<MainItemInfo> items = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        footerView = contentView.findViewById(R.id.mine_footer);
        ListView listView = contentView.findViewById(R.id.mine_list);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = convertView == null
                        ? new ViewHolder(inflater.inflate(R.layout.item_mine, parent, false))
                        : (ViewHolder) convertView.getTag();
                bindItem(holder, items.get(position), position);
                return holder.getConvertView();
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMenuItemClick(items.get(position).getImgID()));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        items.clear();
        addMenuItems(items);
        adapter.notifyDataSetChanged();
    }

    public abstract void addMenuItems(List<MainItemInfo> infoList);

    public abstract void onMenuItemClick(int imgId);

    protected void bindItem(ViewHolder holder, MainItemInfo item, int position) {
        holder.setImageResource(R.id.mine_icon, item.getImgID());
        holder.setText(R.id.mine_name, item.getName());
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public String getStringByID(int id) {
        return getString(id);
    }
}
