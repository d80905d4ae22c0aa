package com.melriza.lib_base.expandable;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melriza.lib_base.R;
import com.melriza.lib_base.expandable.bean.BillItem;
import com.melriza.lib_base.expandable.bean.BillYear;

import java.util.ArrayList;

/**
 * Expandable list of records grouped by year. Each group row shows the year and its record
 * count; each child row shows one record's date, amount and its lines.
 * The flag is the mode of the detail screen: 1 deposit records (amount in yuan), 2 loan
 * repayment records (amount in yuan), 3 repayment schedule (the amount part is a period text
 * such as "(12期) ", shown as is).
 */
public class TreeExpandableAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<BillYear> groups;
    private final int flag;

    public TreeExpandableAdapter(Context context, ArrayList<BillYear> groups, int flag) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups == null ? new ArrayList<BillYear>() : groups;
        this.flag = flag;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<BillItem> items = groups.get(groupPosition).getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public BillYear getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public BillItem getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lib_base_tree_group, parent, false);
        }
        BillYear year = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.lib_base_tree_year)).setText(year.getYear() + "年");
        ((TextView) convertView.findViewById(R.id.lib_base_tree_count)).setText("共" + getChildrenCount(groupPosition) + "笔" + (isExpanded ? " ▲" : " ▼"));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lib_base_tree_child, parent, false);
        }
        BillItem item = getChild(groupPosition, childPosition);
        String title = item.getTitle() == null ? "" : item.getTitle();
        String date = title;
        String amount = "";
        // The title is an 8-digit date directly followed by the amount.
        if (title.length() >= 8 && TextUtils.isDigitsOnly(title.substring(0, 8))) {
            date = title.substring(0, 4) + "-" + title.substring(4, 6) + "-" + title.substring(6, 8);
            amount = title.substring(8).trim();
        }
        if ("null".equals(amount)) {
            // A record without an amount row gives the text "null" after the date.
            amount = "";
        } else if (flag != 3 && amount.length() > 0) {
            amount = amount + "元";
        }
        ((TextView) convertView.findViewById(R.id.lib_base_tree_date)).setText(date);
        ((TextView) convertView.findViewById(R.id.lib_base_tree_money)).setText(amount);
        ArrayList<String> lines = item.getLines();
        ((TextView) convertView.findViewById(R.id.lib_base_tree_lines)).setText(lines == null ? "" : TextUtils.join("\n", lines));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
