/*
 * Shows one category of the user's message history. The fragment receives the full history list
 * and a type name in its arguments, and keeps only the entries whose type name matches. Each entry
 * is listed with its title, trimmed time, content and reply status. Tapping the row area of a
 * replied entry opens a one-button dialog with the reply text.
 */
package com.melriza.lib_online;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.CustomDecoration;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_online.classpage.Onl_History;

import java.util.ArrayList;
import java.util.List;

public class OlnFrg extends Fragment {
    @BindView(R.id.history_rec)
    RecyclerView frgRecycler;
    /**
     * Holds only the entries for typeName. It is filled once in setupList and handed to the
     * adapter as its data.
     */
    List<Onl_History.DatasBean> datas;
    CommonAdapterRc<Onl_History.DatasBean> adapter;
    HeaderAndFooterWrapper headerFooterWrapper;
    EmptyWrapper emptyWrapper;
    AES aes;
    /**
     * The category this fragment shows. It defaults to an empty string when ONL_FlG is absent, so
     * only entries with an empty type name would then match.
     */
    String typeName;

    Unbinder unbinder;
    Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_olnfrg, container, false);
        unbinder = ButterKnife.bind(this,convertView);    //绑定
        setupList();
        return convertView;
    }

    private void setupList() {
        aes = new AES();
        arguments = getArguments();
        if (arguments != null) {
            datas = new ArrayList<>();
            typeName = arguments.getString("ONL_FlG","");
            // ONL_DATA must be present, because the loop reads its size without a null check. For
            // example, if five entries arrive and two have type name "A" while typeName is "A",
            // datas ends with those two in their original order.
            List<Onl_History.DatasBean> allEntries = arguments.getParcelableArrayList("ONL_DATA");
            for (int i = 0;i<allEntries.size();i++){
                if (allEntries.get(i).getInfo_desc_json().getType_name().equals(typeName)){
                    datas.add(allEntries.get(i));
                }
            }
        }
        frgRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        frgRecycler.setItemAnimator(new DefaultItemAnimator());
        frgRecycler.addItemDecoration(new CustomDecoration(getContext(), 1, R.drawable.diver, 1));
        frgRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new CommonAdapterRc<Onl_History.DatasBean>(getContext(), R.layout.history_item, datas) {
            @Override
            protected void convert(ViewHolder holder, final Onl_History.DatasBean item, final int position) {
                bindItem(holder, item, position);

            }

            protected void bindItem(ViewHolder holder, final Onl_History.DatasBean dto, int position) {
                holder.setText(R.id.his_item_title, dto.getInfo_desc_json().getTitle());

                String createTime = dto.getCreatetime();
                // Keeps the first 11 characters, so a 19-character timestamp is cut to 11. Shorter
                // strings are shown unchanged.
                if (createTime.length() >= 11) {
                    createTime = createTime.substring(0, 11);
                }
                holder.setText(R.id.his_item_time, createTime);
                holder.setText(R.id.his_item_content, dto.getInformation());
                LinearLayout liner = holder.getView(R.id.his_item_see);
                TextView isreturnView = holder.getView(R.id.his_item_isreturn);
                TextView retimeView = holder.getView(R.id.his_item_retime);
                // Replied entries show "tap to view reply" and the reply time. Unreplied ones show
                // "未回复" (not replied) and clear the time, because recycled holders keep the
                // previous row's text.
                if (dto.isIsreturn()) {
                    isreturnView.setText("点击查看回复 >");
                    retimeView.setText(dto.getReturn_time());
                } else {
                    isreturnView.setText("未回复");
                    retimeView.setText("");
                }
                liner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is set on every row, but only replied entries open the
                        // dialog. The dialog's button listener does nothing further.
                        if (dto.isIsreturn()) {
                            DialogUIUtils.showOnlyOneButtonAlertDialog(OlnFrg.this.getActivity(), "回复内容", dto.getReturn_info(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, false);
                        }

                    }
                });
            }
        };
        headerFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        // When no entries match, the empty wrapper shows kongview instead of a blank list.
        emptyWrapper = new EmptyWrapper<>(headerFooterWrapper);
        emptyWrapper.setEmptyView(R.layout.kongview);
        frgRecycler.setAdapter(emptyWrapper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
