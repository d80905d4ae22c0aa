/*
 * Loads a set of info rows from a gateway and lists them. It then lets the user pick one of two
 * options from a picker, needing a value in tvZfTqZuJ only for the second, and submits the choice
 * to a second gateway call. onCreate binds views, registers the activity as a TextWatcher on
 * tvZfTqChoice and calls RequestData. The RequestData callback builds the list adapter and
 * captures the "grzhye" row into rb_amt. SubMit later appends that row to the second response and
 * opens ZFTQ_SubMitActivity with it. When that child screen returns RESULT_OK, this one finishes
 * too.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.http_json.Json_loanInfo;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_business.classpage.Json_zftq;
import com.melriza.lib_business.classpage.NameInfoAll;

import java.util.ArrayList;
import java.util.List;

public class ZFTQActivity extends BASEActivity implements TextWatcher {
    @BindView(R2.id.lv_zfTq_a)
    NoListview lvZfTqA;
    @BindView(R2.id.tv_zfTq_choice)
    TextView tvZfTqChoice;
    @BindView(R2.id.tv_zfTq_zuJ)
    EditText tvZfTqZuJ;
    @BindView(R2.id.ll_zfTq_gone)
    LinearLayout llZfTqGone;
    @BindView(R2.id.ll_zfTq_zuJ)
    LinearLayout llZfTqZuJ;
    List<NameInfoAll.Result1Bean> data_a;
    CommonAdapter<NameInfoAll.Result1Bean> adapter_a;
    /**
     * Holds the two option labels offered by the picker, zftq_a_a first and then zftq_a_b.
     * afterTextChanged and SubMit both compare the chosen text against zftq_a_a.
     */
    ArrayList<String> data_c;
    /**
     * A copy of the row named "grzhye" from the first response. It is assigned only when such a
     * row arrives, and it is appended to the submit result before that result is passed on.
     */
    NameInfo.ResultBean rb_amt;
    /**
     * The request code used for ZFTQ_SubMitActivity. onActivityResult checks it before finishing.
     */
    int flag = 0x111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_zftq, 1);
        // Binding must run before addTextChangedListener, because tvZfTqChoice is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        SetTitle(getString(R.string.bus_title_b_b));
        // The activity is the watcher, so any text written into tvZfTqChoice runs
        // afterTextChanged.
        tvZfTqChoice.addTextChangedListener(this);
        RequestData();
    }

    void RequestData() {
        data_a = new ArrayList<>();
        data_c = new ArrayList<>();
        data_c.add(getString(R.string.zftq_a_a));
        data_c.add(getString(R.string.zftq_a_b));


        Json_loanInfo loanInfo = new Json_loanInfo(jkhtbh, userid);
        // The request sends two parameters: an encrypted code and the JSON of loanInfo. The
        // callback receives the raw response text.
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1004/gateway", new String[]{aes.encrypt("5001"), GsonUtil.gson().toJson(loanInfo)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                NameInfoAll name = GsonUtil.gson().fromJson(data, NameInfoAll.class);
                // If the response cannot be parsed or either result list is missing, only the
                // server message (if any) is shown and the screen is left unchanged.
                if (name == null || name.getResult1() == null || name.getResult2() == null) {
                    if (name != null && name.getMsg() != null)
                        showToast(name.getMsg());
                    return;
                }
                // The llZfTqGone section becomes visible only after a response with both result
                // lists arrives.
                if (llZfTqGone.getVisibility() == View.GONE) {
                    llZfTqGone.setVisibility(View.VISIBLE);
                }
                //字段处理
                for (int i = 0; i < name.getResult1().size(); i++) {
                    String info = name.getResult1().get(i).getInfo();
                    if (name.getResult1().get(i).getName().equals("zjhm")
                            || name.getResult1().get(i).getName().equals("sjhm")) {
                        name.getResult1().get(i).setInfo(NumberUtils.HideCardNo(info));
                    } else if (name.getResult1().get(i).getName().equals("grzhye")) {
                        rb_amt = new NameInfo.ResultBean();
                        rb_amt.setName(name.getResult1().get(i).getName());
                        rb_amt.setInfo(name.getResult1().get(i).getInfo());
                        rb_amt.setTitle(name.getResult1().get(i).getTitle());
                    } else {
                        if (TextUtils.isEmpty(info)) {
                            name.getResult1().remove(i);
                            i--;
                        }
                    }
                }

                // The adapter wraps name.getResult1() itself, so the list shows the rows as masked
                // and filtered by the loop above.
                adapter_a = new CommonAdapter<NameInfoAll.Result1Bean>(ZFTQActivity.this, name.getResult1(), R.layout.name_info_item) {
                    @Override
                    public void convert(ViewHolder viewHolder, NameInfoAll.Result1Bean item) {
                        bindItem(viewHolder, item);
                    }

                    public void bindItem(ViewHolder viewHolder, NameInfoAll.Result1Bean item) {
                        LinearLayout ll = viewHolder.getView(R.id.name_info_ll);
                        // Only the row at the last position has its background set to white.
                        if (viewHolder.getPosition() == name.getResult1().size() - 1) {
                            ll.setBackgroundResource(R.color.white);
                        }
                        viewHolder.setText(R.id.name_info_name, item.getTitle());
                        viewHolder.setText(R.id.name_info_info, item.getInfo());
                    }
                };
                lvZfTqA.setAdapter(adapter_a);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Choosing zftq_a_a hides the tvZfTqZuJ row, and the other option shows it. Both branches
        // clear the input, so a value typed under one option is not carried into the other.
        if (s.toString().equals(getString(R.string.zftq_a_a))) {
            llZfTqZuJ.setVisibility(View.GONE);
            tvZfTqZuJ.setText("");
        } else {
            llZfTqZuJ.setVisibility(View.VISIBLE);
            tvZfTqZuJ.setText("");
        }
    }


    @OnClick({R2.id.tv_zfTq_choice, R2.id.tv_zfTq_jiSuAn})
    public void onViewClicked(View view) {
        // Both clickable views share this handler and are told apart by id. @OnClick uses R2 ids
        // as ButterKnife needs in library modules, while the runtime check compares against R ids.
        int id = view.getId();
        if (id == R.id.tv_zfTq_choice) {
            new DatePickerUtil().show(this, data_c, tvZfTqChoice, getString(R.string.zftq_a));
        } else if (id == R.id.tv_zfTq_jiSuAn) {
            SubMit();
        }
    }

    /**
     * Validates before submitting. An empty choice shows a toast and stops. zftq_a_a maps to code
     * "01" with no input needed. The other option needs tvZfTqZuJ to be non-empty and maps to code
     * "12".
     */
    void SubMit() {
        String choice = tvZfTqChoice.getText().toString().trim();
        String tvZfTqZuJs = tvZfTqZuJ.getText().toString().trim();
        String zfle = "";
        if (TextUtils.isEmpty(choice)) {
            showToast(getString(R.string.qxc));
            return;
        }
        if (choice.equals(getString(R.string.zftq_a_a))) {
            zfle = "01";
        } else {
            if (TextUtils.isEmpty(tvZfTqZuJs)) {
                showToast(getString(R.string.zftq_hint_b));
                return;
            } else {
                zfle = "12";
            }
        }
        // The grzh value is read from SharedPrefs, with "" as the default. It is sent together
        // with the encrypted, trimmed tvZfTqZuJ text and the encrypted code, and that text is
        // empty when the first option is chosen.
        String grzh = (String) SharedPrefs.getValue(this, "grzh", "");
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1128/gateway", new String[]{aes.encrypt("7049"), gson.toJson(new Json_zftq(grzh, aes.encrypt(tvZfTqZuJs), aes.encrypt(zfle)))}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                NameInfo nameInfo = gson.fromJson(data, NameInfo.class);
                // Only a response whose recode equals Error_Tip.SUCCESS moves on. Any other
                // response silently leaves the user on this screen.
                if (nameInfo != null && Error_Tip.SUCCESS.equals(nameInfo.getRecode())) {
                    // The saved grzhye row is added to the result list, so the next screen
                    // receives it alongside the new rows. The whole NameInfo travels as a
                    // Serializable under the key "Serializable".
                    nameInfo.getResult().add(rb_amt);
                    Intent intent = new Intent(ZFTQActivity.this, ZFTQ_SubMitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Serializable", nameInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, flag);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ViseLog", requestCode + "-" + resultCode);
        // Only RESULT_OK for this screen's own request code closes it. Any other result keeps the
        // user here to choose or submit again.
        if (requestCode == flag && resultCode == RESULT_OK) {
            finish();
        }
    }
}
